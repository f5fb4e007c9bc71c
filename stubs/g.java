// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

/** A button for a command, showing its image or else its text; pressing it fires the command. */
public class g extends ai
{
    private final av command;
    private bx image;
    private String text;
    public g(av command)
    {
        this.command = command;
    }
    public void a(bx image)
    {
        this.image = image;
    }
    public void a_12(String text)
    {
        this.text = text;
    }
    Item item(bs form)
    {
        Item button = image != null
                ? (Item) new ImageItem(null, image.image, Item.LAYOUT_DEFAULT, text, Item.BUTTON)
                : new StringItem(null, text, Item.BUTTON);
        button.setDefaultCommand(command);
        button.setItemCommandListener(form);
        return aligned(button);
    }
}
