/*
 * Pairs an object with a name, id and selected flag; SortVector finds entries by name.
 */
package mvod.tools;

public class VectorElement {
  public Object	obj;
  public String name;
  public String id;
  public boolean selected;

  public VectorElement(Object obj, String name, String id, boolean selected) {
	this.obj = obj;
	this.name = name;
	this.id = id;
	this.selected = selected;
  }

}
