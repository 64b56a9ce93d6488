/*
 * Server-side view of the named operations, which hold only wrap.
 */
package sunw.door.naming;

public
interface NamedServant
  extends NamedOperations
{
}
