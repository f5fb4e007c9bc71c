// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import java.util.Hashtable;

/** The UI manager. Themes are looks that lcdui has no counterpart for: one is taken and left unused. */
public class af
{
    private static final af manager = new af();
    public static af a()
    {
        return manager;
    }
    public void a(Hashtable theme) {}
}
