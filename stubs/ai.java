// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import javax.microedition.lcdui.Item;

/** The component type that forms and dialogs take; each shows as one lcdui Item. */
public abstract class ai
{
    private int alignment;
    /** Sets the alignment: 4 centres the component on a line of its own. */
    public void d(int alignment)
    {
        this.alignment = alignment;
    }
    /** The lcdui Item that shows this component on the given form. */
    abstract Item item(bs form);
    Item aligned(Item item)
    {
        if (alignment == 4)
        {
            item.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);
        }
        return item;
    }
}
