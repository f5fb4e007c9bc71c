// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

/**
 * A form, shown as an lcdui Form. Components stand top to bottom in the order of their
 * constraints North, West, Center, East, South, and in the order they were added. Its commands and
 * those of its buttons reach the listener as an aj. Layouts and transitions are looks that lcdui
 * has no counterpart for: they are taken and left unused.
 */
public class bs implements CommandListener, ItemCommandListener
{
    private static final String PLACES = "North West Center East South";
    private final Form form;
    private final Vector places = new Vector();
    private be listener;
    public bs()
    {
        this("");
    }
    public bs(String title)
    {
        form = new Form(title);
        form.setCommandListener(this);
    }
    public void a_25(String title)
    {
        form.setTitle(title);
    }
    public void a(bu layout) {}
    public void a(ca layout) {}
    public void b(bn transition) {}
    public void a(Object constraint, ai component)
    {
        int place = PLACES.indexOf(String.valueOf(constraint));
        int at = places.size();
        while (at > 0 && ((Integer) places.elementAt(at - 1)).intValue() > place) at--;
        places.insertElementAt(new Integer(place), at);
        form.insert(at, component.item(this));
    }
    /** Adds a component without a constraint, after those added before it. */
    public void a_16(ai component)
    {
        a(null, component);
    }
    public void f(av command)
    {
        form.addCommand(command);
    }
    public void a(be listener)
    {
        this.listener = listener;
    }
    public void z()
    {
        z.show(form);
    }
    public void commandAction(Command command, Displayable displayable)
    {
        listener.actionPerformed(new aj((av) command));
    }
    public void commandAction(Command command, Item item)
    {
        listener.actionPerformed(new aj((av) command));
    }
}
