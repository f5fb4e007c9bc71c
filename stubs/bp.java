// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * A resource file of themes. Themes are looks that lcdui has no counterpart for: the file counts
 * as one empty theme named by its path.
 */
public class bp
{
    private final String path;
    private bp(String path)
    {
        this.path = path;
    }
    /** Opens the resource file; throws IOException when it is missing. */
    public static bp a(String path) throws IOException
    {
        InputStream in = bp.class.getResourceAsStream(path);
        if (in == null) throw new IOException(path + " not found");
        in.close();
        return new bp(path);
    }
    public String[] a_2()
    {
        return new String[] {path};
    }
    public Hashtable a_4(String name)
    {
        return new Hashtable();
    }
}
