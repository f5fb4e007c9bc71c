// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * A text area: an lcdui TextField while it is editable, a StringItem once a(false) is called. It
 * holds up to 65535 characters. Rows, columns and the single-line mode are looks that lcdui has no
 * counterpart for: they are taken and left unused.
 */
public class au extends ai
{
    private String text;
    private int constraint;
    private boolean editable = true;
    private TextField field;
    public au(int rows, int columns, int constraint)
    {
        this("");
        this.constraint = constraint;
    }
    public au(String text)
    {
        this.text = text;
    }
    public void a(boolean editable)
    {
        this.editable = editable;
    }
    public void c(boolean singleLine) {}
    public void a_13(String text)
    {
        this.text = text;
        if (field != null) field.setString(text);
    }
    public String d_6()
    {
        return field != null ? field.getString() : text;
    }
    Item item(bs form)
    {
        if (!editable) return new StringItem(null, text);
        field = new TextField(null, text, 65535, constraint);
        return field;
    }
}
