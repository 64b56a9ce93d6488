/*
 * Names the User operations as the type User servants implement.
 */
package mvod.descr;

public interface UserServant extends UserOperations {
}
