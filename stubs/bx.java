// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import java.io.IOException;

import javax.microedition.lcdui.Image;

/** An image, over an lcdui Image. */
public class bx
{
    final Image image;
    private bx(Image image)
    {
        this.image = image;
    }
    /** Loads a resource image; throws IOException when it is missing. */
    public static bx a(String path) throws IOException
    {
        return new bx(Image.createImage(path));
    }
    public static bx b(Image image)
    {
        return new bx(image);
    }
}
