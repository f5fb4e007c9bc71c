// Stand-in for the UI toolkit (the original is obfuscated and not to be had), written from its callers.
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

/**
 * A list over an ItemModel, shown as an lcdui exclusive ChoiceGroup of model.get(i) for each i
 * below model.size(). The user's choice goes to the model's selection.
 */
public class bm extends ai
{
    private final ItemModel model;
    private ChoiceGroup choices;
    public bm(ItemModel model)
    {
        this.model = model;
    }
    /** The chosen index. */
    public int b()
    {
        if (choices != null) model.setSelectedIndex(choices.getSelectedIndex());
        return model.getSelectedIndex();
    }
    Item item(bs form)
    {
        choices = new ChoiceGroup(null, Choice.EXCLUSIVE);
        for (int i = 0; i < model.size(); i++)
        {
            choices.append(String.valueOf(model.get(i)), null);
        }
        return choices;
    }
}
