// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
/** The listener of a form's commands. */
public interface be
{
    void actionPerformed(aj event);
}
