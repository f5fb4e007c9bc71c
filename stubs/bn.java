// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
/** A transition between screens: a look that lcdui has no counterpart for, taken and left unused. */
public class bn
{
    public static bn a(int milliseconds)
    {
        return new bn();
    }
    public static bn b(int type, boolean forward, int milliseconds)
    {
        return new bn();
    }
}
