package sunw.door;

import java.util.Vector;

import sunw.door.tabular.Info;
import sunw.door.tabular.Value;
import sunw.door.tabular.graph;
import sunw.door.tabular.graphDeltas;
import sunw.door.tabular.graphDeltasToo;
import sunw.door.tabular.graphToo;
import sunw.door.tabular.header;
import sunw.door.tabular.hex;
import sunw.door.tabular.hide;
import sunw.door.tabular.relative;
import sunw.door.tabular.vanilla;

/**
 * Support for displaying information in a tabular control.
 * This class maintains a list of information elements
 * which are intended to be displayed in a tabular form.
 */
public class TabularSupport 
{
    /**
     * When needTags is false, every entry's tag is blanked, including header titles.
     */
    public TabularSupport(boolean needTags) {
	super();
	doTags = needTags;
    }

    /**  This method lists the contents of the info vector as 
      * an array of Info objects.
      * @return       An array of Info objects 
      */
    public Info[] list() 
    {
	// Returns a new array in insertion order; later additions do not change it, but the Info
	// elements themselves are shared.
	Info[] result;
	int len = info.size();
	result = new Info[len];
	for (int i = 0; i < len; i++)
	    result[i] = (Info) info.elementAt(i);
	return result;
    }
    
    /** 
     * This method creates a Info object representing a runtime
     * integer 'value' with tag 'tag' to be 
     * rendered as a graph.
     * @param tag    A label of the value
     * @param value  An Integer
     */ 

    public void graph(String tag, int value)
    {
	Value v = Value.createIntValue(value);
	Info ti = new Info(tag, v, graph.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }

    
    /** 
     * This method creates a Info object representing a runtime
     * integer 'value' with tag 'tag' to be 
     * rendered as a second graph.
     * @param tag    A label of the value
     * @param value  An Integer
     */

    public void graphToo(String tag, int value)
    {
	Value v = Value.createIntValue(value);
	// Same as graph except for kind 3, a second graph series.
	Info ti = new Info(tag, v, graphToo.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method adds a Info object containing the int 'value',
     * identified with the label 'tag',
     * to the info array, to be graphed as a delta.
     * @param tag    A label of the value
     * @param value  An Integer
     */

    public void graphDeltas(String tag, int value)
    {
	Value v = Value.createIntValue(value);
	// Kind 4 marks the value to be graphed as a delta.
	Info ti = new Info(tag, v, graphDeltas.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method adds a Info object containing the int 'value',
     * identified with the label 'tag',
     * to the info array, to be graphed as a second delta graph.
     * @param tag    A label of the value
     * @param value  An Integer
     */

    public void graphDeltasToo(String tag, int value)
    {
	Value v = Value.createIntValue(value);
	// Kind 5 is the second delta series.
	Info ti = new Info(tag, v, graphDeltasToo.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method creates a Info object representing a runtime
     * integer 'value' with tag 'tag'.
     * @param tag    A label of the value
     * @param value  An Integer
     */ 

    public void show(String tag, int value)
    {
	Value v = Value.createIntValue(value);
	// Every show overload uses kind 1; only the Value type differs.
	Info ti = new Info(tag, v, vanilla.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method creates a Info object representing a String 
     * 'value' with tag 'tag'.
     * @param tag    A label of the value
     * @param value  A String
     */

    public void show(String tag, String  value)
    {
	Value v = Value.createStringValue(value);
	Info ti = new Info(tag, v, vanilla.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method creates a Info object representing a runtime
     * double 'value' with tag 'tag'.
     * @param tag    A label of the value
     * @param value  A double   
     */

    public void show(String tag, double  value)
    {
	Value v = Value.createRealValue(value);
	Info ti = new Info(tag, v, vanilla.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
     

    /** 
     * This method creates a Info object representing a runtime
     * boolean 'value' with tag 'tag'.
     * @param tag    A label of the value
     * @param value  A boolean   
     */

    public void show(String tag, boolean  value)
    {
	Value v = Value.createBoolValue(value);
	Info ti = new Info(tag, v, vanilla.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    
    /** 
     * This method creates a Info object representing a runtime
     * integer 'value' with tag 'tag' which may be hidden.
     * @param tag    A label of the value
     * @param value  An Integer
     */ 

    public void hide(String tag, int value)
    {
	Value v = Value.createIntValue(value);
	// Every hide overload uses kind 6, so the entry may be hidden.
	Info ti = new Info(tag, v, hide.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method creates a Info object representing a String
     * 'value' with tag 'tag' which may be hidden.
     * @param tag    A label of the value
     * @param value  A String
     */

    public void hide(String tag, String  value)
    {
	Value v = Value.createStringValue(value);
	Info ti = new Info(tag, v, hide.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method creates a Info object representing a runtime
     * double 'value' with tag 'tag' which may be hidden.
     * @param tag    A label of the value
     * @param value  A double   
     */

    public void hide(String tag, double  value)
    {
	Value v = Value.createRealValue(value);
	Info ti = new Info(tag, v, hide.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
     

    /** 
     * This method creates a Info object representing a runtime
     * boolean 'value' with tag 'tag' which may be hidden.
     * @param tag    A label of the value
     * @param value  A boolean   
     */

    public void hide(String tag, boolean  value)
    {
	Value v = Value.createBoolValue(value);
	Info ti = new Info(tag, v, hide.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    
    /** 
     * This method creates a Info object representing a runtime
     * integer 'value' with tag 'tag', which will be rendered as 
     * a hexadecimal value
     * @param tag    A label of the value
     * @param value  An integer
     */ 

    public void hex(String tag, int value)
    {
	Value v = Value.createIntValue(value);
	// Stored as a plain int value; only kind 10 asks for hexadecimal rendering.
	Info ti = new Info(tag, v, hex.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    

    /** 
     * This method adds a header line with 'title' at the current
     * position of the info vector.
     * @param title  A String
     */

    public void header(String title)
    {
	Value v = Value.createVoidValue(0);
	// The title goes into the tag field, so it is blanked when tags are off.
	Info ti = new Info(title, v, header.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    
    /** 
     * This method creates a Info object representing a runtime
     * value which is displayed as information relative to something
     * else.
     * @param tag    A label of the value
     * @param value  A String
     */
    public void relative(String tag, String  value)
    {
	Value v = Value.createStringValue(value);
	// Kind 12 shows the string as relative information.
	Info ti = new Info(tag, v, relative.value);
	if (!doTags)
	    ti.tag = emptyString;
	info.addElement(ti);
    }
    


    private boolean doTags = false;
 
    /**
     * Entries only accumulate; nothing here removes them, so each call grows the list.
     */
    private Vector info = new Vector();

    private String emptyString =  "";

}
