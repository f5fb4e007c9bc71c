// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * A dialog, shown as an lcdui Alert whose text is that of the text area put in it. z shows it for
 * its timeout, or with timeout 0 until B() or another screen replaces it; its dismiss command (OK) ends it
 * early. Layouts, transitions and m(int) are looks that lcdui has no counterpart for: they are
 * taken and left unused.
 */
public class bv implements CommandListener, Runnable
{
    final Alert alert;
    long timeout;
    public bv(String title)
    {
        alert = new Alert(title);
        alert.setTimeout(Alert.FOREVER);
        alert.setCommandListener(this);
    }
    public void a(bu layout) {}
    public void a(bn transition) {}
    public void m(int style) {}
    public void a(Object constraint, ai component)
    {
        alert.setString(((au) component).d_6());
    }
    public void a(long timeout)
    {
        this.timeout = timeout;
    }
    public void z()
    {
        z.show(this);
    }
    public void B()
    {
        z.hide(this);
    }
    public void commandAction(Command command, Displayable displayable)
    {
        z.hide(this);
    }
    /** Waits out the timeout, then ends the dialog. */
    public void run()
    {
        try
        {
            Thread.sleep(timeout);
        }
        catch (InterruptedException ex)
        {
        }
        z.next(this);
    }
}
