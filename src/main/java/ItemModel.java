/*
 * Holds an ordered list of objects in a Vector together with a selected index. get() and size()
 * read the Vector, the add and remove methods pass k and aa objects to the two bj fields, and
 * setSelectedIndex() hands the old and new index to selectionListeners.
 */
import java.util.Vector;

public class ItemModel
{
    private Vector items;
    private bj listeners = new bj();
    private bj selectionListeners = new bj();
    private int selectedIndex = 0;
    /**
     * An index that is negative or at least size() returns null instead of throwing.
     */
    public Object get(int index)
    {
        if(index < size() && index >= 0)
        {
            return items.elementAt(index);
        }
        else
        {
            return null;
        }
    }
    public int size()
    {
        return(items.size());
    }
    public int getSelectedIndex()
    {
        return selectedIndex;
    }
    /**
     * Any int is stored without a range check, and selectionListeners.b gets both values even when
     * they are equal.
     */
    public void setSelectedIndex(int index)
    {
        int oldValue = selectedIndex;
        selectedIndex = index;
        selectionListeners.b(oldValue, selectedIndex);    
    }
    public void addListener(k listener)
    {
        listeners.a(listener);
    }
    public void removeListener(k listener)
    {
        listeners.b(listener);
    }
    public void addSelectionListener(aa listener)
    {
        selectionListeners.a(listener);
    }
    public void removeSelectionListener(aa listener)
    {
        selectionListeners.b(listener);
    }
    public ItemModel()
    {
        items = new Vector();
    }   
    /**
     * Keeps the caller's Vector itself, so later changes to it show through get() and size().
     */
    public ItemModel(Vector vector)
    {
        items = vector;
    }
    /**
     * A null array gives an empty model.
     */
    public ItemModel(Object[] items)
    {
        this.items = toVector(items);
    }
    private static Vector toVector(Object []objArray)
    {
        if(objArray == null)
            objArray = new Object[0];
        Vector vector = new Vector(objArray.length);
        for(int iter = 0 ; iter < objArray.length ; iter++)
        {
            vector.addElement(objArray[iter]);
        }
        return vector;
    }
}
