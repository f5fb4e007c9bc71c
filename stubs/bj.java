// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import java.util.Vector;

/** ItemModel's dispatcher: keeps listeners and tells selection listeners of a change. */
public class bj
{
    private final Vector listeners = new Vector();
    public void a(Object listener)
    {
        listeners.addElement(listener);
    }
    public void b(Object listener)
    {
        listeners.removeElement(listener);
    }
    public void b(int oldIndex, int newIndex)
    {
        for (int i = 0; i < listeners.size(); i++)
        {
            ((aa) listeners.elementAt(i)).a(oldIndex, newIndex);
        }
    }
}
