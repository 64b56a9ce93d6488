/*
 * Abstract serializable base for description servants; each subclass supplies its id.
 */
package mvod.descr;

import java.io.Serializable;

public abstract class Description implements DescriptionServant,Serializable{


    public abstract String getId();

}
