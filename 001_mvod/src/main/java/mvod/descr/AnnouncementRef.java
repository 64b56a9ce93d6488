/*
 * Client-side reference type joining an ORB object reference with announcement operations.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface AnnouncementRef extends ObjectRef, DescriptionRef  , AnnouncementOperations {
}
