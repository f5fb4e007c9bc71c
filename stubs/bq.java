// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

/** A label with an image. */
public class bq extends ai
{
    private final bx image;
    public bq(bx image)
    {
        this.image = image;
    }
    Item item(bs form)
    {
        return aligned(new ImageItem(null, image.image, Item.LAYOUT_DEFAULT, null));
    }
}
