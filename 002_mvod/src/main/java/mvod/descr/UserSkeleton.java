/*
 * Serves remote reads of a User object in the same way as the Session skeleton. createRef
 * registers a skeleton around the servant with a server and returns a stub reference. invoke maps
 * an operation index to one of eight string getters and writes the result into the reply buffer.
 * The servant reference and the two static tables are the only state.
 */
package mvod.descr;

import sunw.corba.BadOperationException;
import sunw.corba.SystemException;
import sunw.corba.UnknownException;
import sunw.corba.UserException;
import sunw.door.SingletonServer;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class UserSkeleton implements Skeleton {
    /**
     * Entry positions match the case numbers in invoke, from 0 (getId) to 7 (getHost), so both
     * must change together. Only getters are listed, so setters on a servant such as User cannot
     * be called through this skeleton.
     */
    private static OperationDescriptor operations[] = {
	UserStub.__getIdOperationDescriptorInstance,
	UserStub.__getNameOperationDescriptorInstance, 
	UserStub.__getGroupOperationDescriptorInstance, 
	UserStub.__getEmailOperationDescriptorInstance, 
	UserStub.__getRightsOperationDescriptorInstance, 
	UserStub.__getPhoneOperationDescriptorInstance, 
	UserStub.__getTtlOperationDescriptorInstance, 
	UserStub.__getHostOperationDescriptorInstance
    };

    /**
     * Only the User type is listed, matching UserServant, which extends only UserOperations.
     */
    private static String typeStrings[] = {
        "IDL:mvod/descr/User:1.0",
    };

    private UserOperations theServant;

    protected UserSkeleton(UserOperations servant) {
        this.theServant = servant;
    }

    /**
     * Each call creates a new SingletonServer for the servant.
     */
    public static UserRef createRef(UserServant servant) {
        Server server = new SingletonServer();
        return createRef(server, servant);
    }

    /**
     * Registers a new skeleton with the server's dispatch table and type ids, then builds the
     * client reference from the server's representation.
     */
    public static UserRef createRef(Server server, UserServant servant) {
        UserSkeleton skeleton = new UserSkeleton(servant);
        server.setSkeleton(skeleton, operations, typeStrings);
        UserRef result =
            UserStub.createRef(server.getRepresentation());
        return result;
    }


    /**
     * Every case resets mb, reads one String from the servant and writes it with putString; no
     * arguments are read from the buffer. Index 6, for example, returns the ttl, which is "15" for
     * a servant that is a freshly built User.
     */
    public void invoke(MarshalBuffer mb, int opIndex) 
        throws SystemException, UserException 
    {
        try {
            switch (opIndex) {
              case 0: { //  User::getId
                String result;
                mb.reset();
                result = theServant.getId();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 1: { //  User::getName
                String result;
                mb.reset();
                result = theServant.getName();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 2: { //  User::getGroup
                String result;
                mb.reset();
                result = theServant.getGroup();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 3: { //  User::getEmail
                String result;
                mb.reset();
                result = theServant.getEmail();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 4: { //  User::getRights
                String result;
                mb.reset();
                result = theServant.getRights();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 5: { //  User::getPhone
                String result;
                mb.reset();
                result = theServant.getPhone();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 6: { //  User::getTtl
                String result;
                mb.reset();
                result = theServant.getTtl();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 7: { //  User::getHost
                String result;
                mb.reset();
                result = theServant.getHost();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              default:
                // Indexes outside 0 to 7 are rejected as unknown operations.
                throw new BadOperationException(0, 2);
            }
            return;
        } catch (SystemException ex) {
                // System exceptions pass through unchanged; ORB errors are converted below.
                throw ex;
        } catch (ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch (Exception e) {
            // Any other failure, such as a runtime error in the servant, is reported only as
            // UnknownException.
            throw new UnknownException(0, 2);
        }
    }

}
