/*
 * Combines Description and Session operations into the type Session servants implement.
 */
package mvod.descr;

public interface SessionServant
        extends DescriptionServant, SessionOperations {
}
