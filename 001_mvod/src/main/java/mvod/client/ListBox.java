package mvod.client;

import java.awt.List;
import java.util.Vector;

import mvod.tools.VectorElement;

/**
 An enhanced version of java.awt.List providing functions
 to administrate two parallel lists (besides the displaying list)
 <ul>
 <li>the sorted list (displayed to user)</li>
 <li>the unsorted list (to the sorted list indexes is mapped to the correspondent, unsorted indexes)</li>
 </ul>
 @see java.awt.List
 */
public class ListBox extends List {

 // object variable
 Vector indexVector = new Vector(100, 50); // used to sort the list fitting to
                                           // the unsorted charing vector

 /**
  * Creates a new scrolling list.<p>
  * All items are now selectable.
  * <p>
  */
 public ListBox() {
	 super();
 }


 /**
  * Creates a new scrolling list initialized with the specified number of 
  * visible lines.
  */
 public ListBox(int rows,boolean multipleSelections) {
	 super(rows,multipleSelections);
 }


 /**
  * Fills this list by the unsorted vector content.<br>
  * With this method a "normal" list can be made out of 
  * a <i>CharingVector</i>.
  *
  * @param fillVector the vector to fill the list.
  */
 synchronized public void fillList(Vector fillVector) {
   // Locking fillVector keeps its size and elements stable while they are copied, provided writers
   // also lock it, as ListReceiver does.
   synchronized(fillVector) {
  	 int VectorSize = fillVector.size();
  	 this.removeAll();
			
  	 if(fillVector.size()!=0)  {             
  	   for (int x=0; x<VectorSize; x++) {       
  		   this.add(((VectorElement)fillVector.elementAt(x)).name);
  	   }
  	 }
   }
 }

 /**
  * Fills this list by the CharingVector content.<br>
  * With this method a two "normal" list with like alphabetically charing can be
  * made out of a <i>CharingVector</i>: the one holding the items index in
  * the lists, the other the items.
  *
  * @param fillVector the vector to fill the list.
  */
 synchronized public void fillSortList(Vector fillVector) {
   synchronized(fillVector) {

     int VectorSize = fillVector.size();
     this.removeAll();
     // fillSortList starts a fresh index mapping, with 30 spare slots beyond the current size.
     indexVector = new Vector(VectorSize +30, 50);
			
     if(fillVector.size()!=0)  {
       for (int x=0; x<VectorSize; x++) {       
         this.addSortItem(((VectorElement)fillVector.elementAt(x)).name);
       }
     }
   }
 }

 /**
  * This method enables an sorted insertion of a item to the list.<br>
  * This is done by inserting the name of the item depending on the
  * elements alphabetical sort.
  * Moreover the index of the item in its place in a unsorted vector will
  * be added to the IndexVector.
  * @param s the name of the item.
  */
 synchronized public void addSortItem(String s) {
  	int itemCount = this.getItemCount();
 		
  	int i;
  	for(i=0; i < itemCount;i++) {
  		// The comparison ignores case. The new name goes before the first item that is not
  		// smaller, so among equal names the newest is listed first.
  		if(s.toUpperCase().compareTo(this.getItem(i).toUpperCase()) <= 0) {
  			// The stored value is the item count before insertion, i.e. the new item's position in
  			// the unsorted vector. This assumes items are added in vector order. Adding "c" to
  			// "b","d" turns the mapping [0,1] into [0,2,1].
  			indexVector.insertElementAt(new Integer(itemCount), i);
  			this.add(s,i);
  			break;
  		} // end if
  	} // end for
  	if(i==itemCount) {
  		indexVector.insertElementAt(new Integer(itemCount), i);
  		this.add(s);
  	}
 } // end addSortItem(String s)


 /**
  * Searches for element with the given name in this list
  * and returns the corresponding index of this item.
  * @param name the name to search for
  * @return the list index of this item.
  */
 synchronized public int getIndexByName(String name) {
  	int itemCount = this.getItemCount();
 		
  	for(int i=0; i < itemCount;i++) {
  		if(name.equals(this.getItem(i))) {
  			return(i);
  		}
  	}
  	// A missing name returns 0, which cannot be told apart from the first item.
  	return(0); // to avoid runtime errors
 } // end getIndexByName(String name)


 /**
  * With this functions the index of a list item is mapped to the index of the 
  * correspondent item of a unsorted vector which's vector elements are components of this list.<br>
  * This functionality is provided by the Vector <i>IndexVector</i> which organise
  * the mapping whenever a item is added or removed from the list.
  *
  * @param listIndex the index of the item in the list to be mapped.
  * @return the appropriately index in the vector.
  */
 synchronized public int getVectorIndexOf(int listIndex) {
  	try {
  		return(((Integer)indexVector.elementAt(listIndex)).intValue()); }
  	catch(ArrayIndexOutOfBoundsException e) {
  		// A list index with no mapping returns 0, the same as the first entry.
  		return(0); }
 } // end getVectorIndexOf(int listIndex)


 /**
  * Gives the real index of an item in a unsorted vector.
  * The given parameter will be mapped to a new index which is the real index.<br>
  * This is done using the indexVector.
  *
  * @param vectorIndex the index of the item in the unsorted vector.
  * @return integer representing the list index of this element.
  */
 synchronized public int getRealIndexOf(int vectorIndex) {
  	// This is a linear search of the mapping. A vector index that is not present yields 0.
  	for(int i=0; i < indexVector.size();i++) {
  		if(((Integer)indexVector.elementAt(i)).intValue() == vectorIndex) {
  			return(i);
  		}
  	}
  	return(0);
 }


 /**
  * Completely remove the item, both from the list and the indexVector.<br>
  * The vectorIndex parameter is used to correspond the second "real" vector index
  * to be removed with the item from sorted list.
  *
  * @param vectorIndex the index of the item in the unsorted vector.
  */
 synchronized public void removeVectorIndex(int vectorIndex) {
  	// An out-of-range position ends in ArrayIndexOutOfBoundsException, which is caught and
  	// ignored, e.g. when the list is empty.
  	try {
      synchronized(indexVector) {
       int ri = indexVector.indexOf(new Integer(vectorIndex));
       if(ri >= 0) {
  	     this.remove(ri);
  	     indexVector.removeElementAt(ri);
       }
  	   // the vector elements behind the removed one have moved down by one
  	   for(int i=0; i < indexVector.size();i++)
  	     if(((Integer)indexVector.elementAt(i)).intValue() > vectorIndex)
  	       indexVector.setElementAt(new Integer(((Integer)indexVector.elementAt(i)).intValue()-1), i);
      }
    } catch(ArrayIndexOutOfBoundsException e) {}
 } // end removeVectorIndex(int vectorIndex)

} // end class ListBox
