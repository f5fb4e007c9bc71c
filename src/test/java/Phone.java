import java.io.File;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs VVSNotePad in MicroEmulator's headless mode, in this JVM, with its home in target/phone,
 * and works its screens as the soft keys do.
 */
final class Phone
{
    /**
     * MicroEmulator's storage lives under this folder, so wipe() and the file roots below depend
     * on it.
     */
    static final File HOME = new File("target/phone").getAbsoluteFile();
    /**
     * Set when Phone is first used, before MicroEmulator starts. Headless mode needs no display,
     * and user.home decides where the record stores and file roots go.
     */
    static
    {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("user.home", HOME.getPath());
    }
    private Phone() {}
    /** Removes the record stores and the files under the file roots. */
    static void wipe()
    {
        delete(new File(HOME, ".microemulator"));
    }
    private static void delete(File file)
    {
        File[] inside = file.listFiles();
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        // Children go first, so each folder is empty by the time it is deleted.
        for (int i = 0; inside != null && i < inside.length; i++) delete(inside[i]);
        file.delete();
    }
    /** Starts the MIDlet with the given ad setting, as the phone does, and waits until it runs. */
    static void start(String adMode) throws Exception
    {
        // The ad loader reads this each time the MIDlet asks for an ad.
        System.setProperty("ad.mode", adMode);
        // Taken before the start so the wait below ignores a MIDlet left from an earlier start in
        // this JVM.
        final MIDlet before = MIDletBridge.getCurrentMIDlet();
        // Headless.main runs on its own thread so this one can go on polling.
        new Thread()
        {
            public void run()
            {
                Headless.main(new String[] {"--rms", "file", "--appclassloader", "system",
                        "--impl", "org.microemu.cldc.file.FileSystem", "VVSNotePad"});
            }
        }.start();
        // Waits at most 100 x 100 ms = 10 s and returns quietly on timeout, so a failed start
        // shows up later in waitFor.
        for (int i = 0; i < 100 && (MIDletBridge.getCurrentMIDlet() == before || ended()); i++) Thread.sleep(100);
    }
    static boolean ended()
    {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        // Also true while no MIDlet is current, since null is not an instance of VVSNotePad.
        return !(midlet instanceof VVSNotePad) || MIDletBridge.getMIDletContext(midlet) == null;
    }
    private static Display display()
    {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
    }
    /** The current screen: its title, the text of each item, then each command as [label]. */
    static String screen() throws Exception
    {
        Displayable current = display().getCurrent();
        // With nothing on show there is no text, and waitFor keeps polling.
        if (current == null) return "";
        // String.valueOf turns a missing title into "null" rather than failing.
        StringBuilder text = new StringBuilder(String.valueOf(current.getTitle()));
        if (current instanceof Alert) text.append('\n').append(((Alert) current).getString());
        for (int i = 0; current instanceof Form && i < ((Form) current).size(); i++)
        {
            Item item = ((Form) current).get(i);
            if (item instanceof StringItem) text.append('\n').append(((StringItem) item).getText());
            if (item instanceof TextField) text.append('\n').append(((TextField) item).getString());
            for (int j = 0; item instanceof ChoiceGroup && j < ((ChoiceGroup) item).size(); j++)
            {
                text.append('\n').append(((ChoiceGroup) item).getString(j));
            }
        }
        text.append('\n');
        // lcdui offers no public getter for a screen's commands, so they are read by reflection.
        for (Object command : (Vector) call(current, "getCommands"))
        {
            text.append('[').append(((Command) command).getLabel()).append(']');
        }
        return text.toString();
    }
    private static Object call(Displayable displayable, String method) throws Exception
    {
        // getDeclaredMethod finds only methods that Displayable itself declares.
        Method reach = Displayable.class.getDeclaredMethod(method);
        reach.setAccessible(true);
        return reach.invoke(displayable);
    }
    /** Waits until the screen shows the given text, and returns the screen. */
    static String waitFor(String part) throws Exception
    {
        String shown = "";
        // Polls at most 150 x 100 ms = 15 s. It sleeps before the first look so that a press has
        // time to change the screen.
        for (int i = 0; i < 150 && !shown.contains(part); i++)
        {
            Thread.sleep(100);
            shown = screen();
        }
        if (!shown.contains(part)) throw new AssertionError("no " + part + " in:\n" + shown);
        return shown;
    }
    /** Presses the current screen's command with this label on MicroEmulator's event thread. */
    static void press(String label) throws Exception
    {
        final Displayable current = display().getCurrent();
        final CommandListener listener = (CommandListener) call(current, "getCommandListener");
        for (Object each : (Vector) call(current, "getCommands"))
        {
            final Command command = (Command) each;
            // Only the first command with this label is pressed.
            if (!command.getLabel().equals(label)) continue;
            final CountDownLatch done = new CountDownLatch(1);
            // The handler runs on the event thread as a real key press would. The latch holds this
            // thread until the handler returns, so the next step sees its effects; a handler that
            // never returns blocks the test.
            display().callSerially(new Runnable()
            {
                public void run()
                {
                    listener.commandAction(command, current);
                    done.countDown();
                }
            });
            done.await();
            return;
        }
        throw new AssertionError("no command " + label + " in:\n" + screen());
    }
    /** Types into the current screen's text field, replacing what it holds. */
    static void type(String text)
    {
        Form form = (Form) display().getCurrent();
        for (int i = 0; i < form.size(); i++)
        {
            // Every text field on the form gets the same text.
            if (form.get(i) instanceof TextField) ((TextField) form.get(i)).setString(text);
        }
    }
    /** Chooses an entry of the current screen's list. */
    static void choose(int index)
    {
        Form form = (Form) display().getCurrent();
        for (int i = 0; i < form.size(); i++)
        {
            // Every choice group on the form gets this index; lcdui throws when the index is out
            // of range.
            if (form.get(i) instanceof ChoiceGroup) ((ChoiceGroup) form.get(i)).setSelectedIndex(index, true);
        }
    }
}
