package mvod.admintool;

import java.awt.List;

/**
 * This simple class just overrides the basic List component (from AWT) to
 * provide a sorted list of items. By simply using the addItemSorted() method,
 * you can be ensured of having the list alphabeticaly sorted.
 * 
 */
public class SortedList extends List
{
  public SortedList()
  {
    super();
  }

  public SortedList(int rows, boolean multipleSelections)
  {
    super(rows, multipleSelections);
  }

  /**
   * Add an item in the proper position, leaving the list alphabeticaly sorted.
   * 
   * @param item
   *          The new item to be added.
   */

  public void addItemSorted(String item)
  {
    // Inserts before the first item that compares greater, so an equal item goes after its
    // existing duplicates. String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
    // Order holds only if every addition uses this method.
    int size = super.getItemCount();
    boolean added = false;
    if (size != 0)
    {
      for (int j = 0; j < size; j++)
        if (item.compareTo(super.getItem(j)) < 0)
        {
          super.addItem(item, j);
          added = true;
          break;
        }
      if (!added)
        super.addItem(item);
    }
    else
      // this is the first item
      super.addItem(item);
  }
}
