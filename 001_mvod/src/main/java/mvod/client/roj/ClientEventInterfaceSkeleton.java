/*
 * Server-side dispatcher for the event interface. createRef wraps a servant in a skeleton,
 * registers it with a server along with the operation descriptors and type IDs, and returns a
 * client stub over the server's representation. Requests reach invoke with an index into the
 * operations table. invoke reads the arguments from the buffer, resets the buffer, calls the
 * servant, and writes any result back into that same buffer.
 */
package mvod.client.roj;

import mvod.rdcp.RdcpEventRef;
import mvod.rdcp.RdcpEventStub;
import mvod.rdcp.RdcpStreamCtrlCmdRef;
import mvod.rdcp.RdcpStreamCtrlCmdStub;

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

public class ClientEventInterfaceSkeleton implements Skeleton {
    /**
     * The order here is the dispatch contract: each descriptor's position must equal its case
     * number in invoke (0 alive through 4 getId). Reordering one without the other routes requests
     * to the wrong method.
     */
    private static OperationDescriptor[] operations = {
               ClientEventInterfaceStub.__aliveOperationDescriptorInstance, 
               ClientEventInterfaceStub.__eventOperationDescriptorInstance, 
               ClientEventInterfaceStub.__cmdOperationDescriptorInstance, 
               ClientEventInterfaceStub.__forceLogoutOperationDescriptorInstance, 
               ClientEventInterfaceStub.__getIdOperationDescriptorInstance
    };
    private static String[] typeStrings = {
                "IDL:mvod/client/roj/ClientEventInterface:1.0"
    };
    private ClientEventInterfaceOperations theServant;
    protected ClientEventInterfaceSkeleton(ClientEventInterfaceOperations servant) {
        theServant = servant;
    }
    /**
     * Each call creates its own SingletonServer for this servant; use the two-argument form to
     * register on an existing server.
     */
    public static ClientEventInterfaceRef createRef(ClientEventInterfaceServant servant) {
        Server server = new SingletonServer();
        return createRef(server, servant);
    }
    public static ClientEventInterfaceRef createRef(Server server,
                                 ClientEventInterfaceServant servant) {
        ClientEventInterfaceSkeleton s = new ClientEventInterfaceSkeleton(servant);
        server.setSkeleton(s, operations, typeStrings);
        ClientEventInterfaceRef result = ClientEventInterfaceStub.createRef(server.
                                                                 getRepresentation());
        return result;
    }
    public void invoke(MarshalBuffer mb, int opIndex) throws SystemException, UserException {
        try {
            RdcpEventRef ev;
            RdcpStreamCtrlCmdRef cmd;
            String id;
            String __result;
            switch (opIndex) {
            case 0:
                // Every case resets only after its arguments are read, so the same buffer can
                // carry the reply, as getId's putString relies on.
                mb.reset();
                theServant.alive();
                break;
            case 1:
                ev = null;
                ev = RdcpEventStub.createRef();
                ev.unmarshal(mb);
                // The stub sends a nil reference for a null argument, and this hands it to the
                // servant as null again.
                if (ev.isNil()) {
                    ev = null;
                }
                mb.reset();
                theServant.event(ev);
                break;
            case 2:
                cmd = null;
                cmd = RdcpStreamCtrlCmdStub.createRef();
                cmd.unmarshal(mb);
                if (cmd.isNil()) {
                    cmd = null;
                }
                id = null;
                // Read after cmd, the same order the stub writes them.
                id = mb.getString();
                if (id != null) {
                    for (int __at = 0; __at < id.length(); __at++) {
                        id.charAt(__at);
                    }
                }
                mb.reset();
                theServant.cmd(cmd, id);
                break;
            case 3:
                mb.reset();
                theServant.forceLogout();
                break;
            case 4:
                mb.reset();
                __result = theServant.getId();
                if (__result != null) {
                    for (int __at = 0; __at < __result.length(); __at++) {
                        __result.charAt(__at);
                    }
                }
                // Written after the reset, into the buffer that carries the reply back.
                mb.putString(__result);
                break;
            default:
                // An index outside 0 to 4 has no entry in operations and is rejected.
                throw new BadOperationException(0, 2);
            }
            return;
        } catch (UserException ex){
            throw ex;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new UnknownException(0, 2);
        }
    }
}
