// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
/** A box layout: a look that lcdui has no counterpart for, taken and left unused. */
public class ca
{
    public ca(int axis) {}
}
