/*
 * Declares the single remote attribute shared by descriptions: their id string.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface DescriptionOperations {
    public String getId() throws SystemException;
}
