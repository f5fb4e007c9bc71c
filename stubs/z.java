// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Binds the toolkit to the MIDlet's lcdui Display and shows its forms and dialogs there. A dialog
 * with a timeout is modal: dialogs show one after another, each for its time, and then the screen
 * that was shown last. MicroEmulator paints nothing while a command handler runs, so there the
 * dialogs wait their turn in a queue; on the thread that started the MIDlet, z() also waits out
 * the dialog's time before it returns.
 */
public class z
{
    private static Display display;
    private static Thread starter;
    private static Vector queue;
    private static bv showing;
    private static Displayable screen;
    private static Displayable shown;
    public static synchronized void a(MIDlet midlet)
    {
        display = Display.getDisplay(midlet);
        starter = Thread.currentThread();
        queue = new Vector();
        showing = null;
        screen = null;
        shown = null;
    }
    static synchronized void show(Displayable form)
    {
        screen = form;
        if (showing == null) put(form);
    }
    static void show(bv dialog)
    {
        synchronized (z.class)
        {
            if (dialog.timeout == 0)
            {
                put(dialog.alert);
                return;
            }
            queue.addElement(dialog);
            if (showing == null) next(null);
        }
        if (Thread.currentThread() == starter)
        {
            try
            {
                Thread.sleep(dialog.timeout);
            }
            catch (InterruptedException ex)
            {
            }
        }
    }
    /** Ends the dialog on show, if it is the given one, and shows the next dialog or the screen. */
    static synchronized void next(bv ended)
    {
        if (ended != showing) return;
        showing = queue.isEmpty() ? null : (bv) queue.elementAt(0);
        if (showing == null)
        {
            put(screen);
            return;
        }
        queue.removeElementAt(0);
        put(showing.alert);
        new Thread(showing).start();
    }
    static synchronized void hide(bv dialog)
    {
        queue.removeElement(dialog);
        if (dialog == showing) next(dialog);
        else if (shown == dialog.alert) put(screen);
    }
    private static void put(Displayable displayable)
    {
        shown = displayable;
        if (displayable != null) display.setCurrent(displayable);
    }
}
