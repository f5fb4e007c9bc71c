// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
/** A listener of a list model's selection. */
public interface aa
{
    void a(int oldIndex, int newIndex);
}
