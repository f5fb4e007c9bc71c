// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import javax.microedition.lcdui.Command;

/** A command with a label, an lcdui Command; handlers tell commands apart by identity. */
public class av extends Command
{
    public av(String label)
    {
        super(label, Command.SCREEN, 1);
    }
}
