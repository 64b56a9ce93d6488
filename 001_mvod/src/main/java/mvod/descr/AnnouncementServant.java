/*
 * Server-side type an announcement implementation must satisfy to back remote references.
 */
package mvod.descr;

public interface AnnouncementServant extends DescriptionServant, AnnouncementOperations {
}
