/*
 * The naming operations a server-side object implements so that ContextSkeleton can wrap it.
 */
package sunw.door.naming;

public
interface ContextServant
  extends ContextOperations
{
}
