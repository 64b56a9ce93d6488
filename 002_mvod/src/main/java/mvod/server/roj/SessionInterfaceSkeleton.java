/*
 * Dispatches incoming remote calls for the session interface to a local servant object. createRef
 * wraps a servant in this skeleton and registers it with a Server, passing the operation table and
 * the type id. It then builds a client reference from the server's representation. invoke receives
 * a marshal buffer and an operation index matching a position in that table. Each case reads its
 * arguments from the buffer, resets it, calls the servant and writes any result back into the same
 * buffer.
 */
package mvod.server.roj;

import mvod.descr.AnnouncementRef;
import mvod.descr.AnnouncementStub;
import mvod.descr.SessionRef;
import mvod.descr.SessionStub;
import mvod.rdcp.RdcpReturnRef;
import mvod.rdcp.RdcpReturnStub;
import mvod.rdcp.RdcpStreamCtrlCmdRef;
import mvod.rdcp.RdcpStreamCtrlCmdStub;

import sunw.corba.BadOperationException;
import sunw.corba.ObjectRef;
import sunw.corba.SystemException;
import sunw.corba.UnknownException;
import sunw.corba.UserException;
import sunw.door.SingletonServer;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.RemoteObjectRef;
import sunw.orb.SequenceHeader;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class SessionInterfaceSkeleton implements Skeleton {

  /**
   * The switch in invoke uses an entry's position here as its operation index, so case 0 is getSe
   * and case 12 is isReadable; reordering this array without the cases would send calls to the
   * wrong servant method.
   */
  private static OperationDescriptor[] operations = {
    SessionInterfaceStub.__getSeOperationDescriptorInstance,
    SessionInterfaceStub.__setAnnouncementOperationDescriptorInstance,
    SessionInterfaceStub.__setRightsOperationDescriptorInstance,
    SessionInterfaceStub.__setSessionOperationDescriptorInstance,
    SessionInterfaceStub.__rdcpCtrlOperationDescriptorInstance,
    SessionInterfaceStub.__cancelOperationDescriptorInstance,
    SessionInterfaceStub.__deleteOperationDescriptorInstance,
    SessionInterfaceStub.__exitOperationDescriptorInstance,
    SessionInterfaceStub.__isRecordableOperationDescriptorInstance,
    SessionInterfaceStub.__setRecordableOperationDescriptorInstance,
    SessionInterfaceStub.__isWritableOperationDescriptorInstance,
    SessionInterfaceStub.__isDeletableOperationDescriptorInstance,
    SessionInterfaceStub.__isReadableOperationDescriptorInstance
  };

    /**
     * The single type id registered alongside the operation table in createRef.
     */
    private static String[] typeStrings = {
    "IDL:mvod/server/roj/SessionInterface:1.0"
  };
  
  /**
   * Set once by the constructor; every case in invoke calls this object.
   */
  private SessionInterfaceOperations theServant;

  protected SessionInterfaceSkeleton(SessionInterfaceOperations theServant) {
    this.theServant = theServant;
  }    

  /**
   * Creates a new SingletonServer on each call and delegates to the two-argument overload.
   */
  public static SessionInterfaceRef createRef(SessionInterfaceServant theServant) {
    Server server = new SingletonServer();
    return createRef(server, theServant);
  }  

  public static SessionInterfaceRef createRef(Server server,
                                              SessionInterfaceServant theServant) {
    SessionInterfaceSkeleton skeleton = 
      new SessionInterfaceSkeleton(theServant);
    // Registration comes before getRepresentation so the returned stub reference points at a
    // server that already has this skeleton and its operations.
    server.setSkeleton(skeleton, operations, typeStrings);
    SessionInterfaceRef result = 
      SessionInterfaceStub.createRef(server.getRepresentation());
    return result;        
  }

  public void invoke(MarshalBuffer _mb, int _opIndex)
    throws SystemException, UserException {

    try {

      switch(_opIndex) {

      case 0: {//getSe


        // The same buffer carries request and reply, so each case reads all its arguments before
        // reset and writes its result only after it.
        _mb.reset();


        SessionRef _result = theServant.getSe();
        // A null result is replaced by a freshly created stub reference, so the reply always
        // carries a marshalled reference rather than nothing.
        if (_result == null) {
          SessionRef _nullref =  SessionStub.createRef();
          ((RemoteObjectRef)_nullref).marshalDuplicate(_mb);

        } else {
          ((RemoteObjectRef)_result).marshalDuplicate(_mb);

        }

        break;
      }

      case 1: {//setAnnouncement

        AnnouncementRef an = AnnouncementStub.createRef();
        ((RemoteObjectRef)an).unmarshal(_mb);
        // A nil reference read off the wire reaches the servant as a Java null.
        if (((ObjectRef)an).isNil()) {
          an = null;

        }
        // Arguments must be read in wire order: the announcement reference first, then the int
        // mode.
        int mode = _mb.getInt();


        _mb.reset();


        theServant.setAnnouncement(an, mode);


        break;
      }

      case 2: {//setRights

        // The sequence header supplies the element count; a length of 3 means three getString
        // reads fill rights before group is read.
        SequenceHeader _sh1 = _mb.getSequencePreamble();

        String[] rights = new String[_sh1.length()];
        for(int i1 = 0; i1 < rights.length; i1++) {
          rights[i1] = _mb.getString();

          if (rights[i1] == null) {



          } else {
            for(int i2 = 0; i2 < rights[i1].length(); i2++) {
              char i;
              i = (char)rights[i1].charAt(i2);

            }
          }

        }
        String group = _mb.getString();

        if (group == null) {



        } else {
          for(int i3 = 0; i3 < group.length(); i3++) {
            char i;
            i = (char)group.charAt(i3);

          }
        }


        _mb.reset();


        theServant.setRights(rights, group);


        break;
      }

      case 3: {//setSession

        // The wire layout is the setAnnouncement reference, then the setRights sequence and group,
        // then mode last.
        AnnouncementRef an = AnnouncementStub.createRef();
        ((RemoteObjectRef)an).unmarshal(_mb);
        if (((ObjectRef)an).isNil()) {
          an = null;

        }
        SequenceHeader _sh1 = _mb.getSequencePreamble();

        String[] rights = new String[_sh1.length()];
        for(int i1 = 0; i1 < rights.length; i1++) {
          rights[i1] = _mb.getString();

          if (rights[i1] == null) {



          } else {
            for(int i2 = 0; i2 < rights[i1].length(); i2++) {
              char i;
              i = (char)rights[i1].charAt(i2);

            }
          }

        }
        String group = _mb.getString();

        if (group == null) {



        } else {
          for(int i3 = 0; i3 < group.length(); i3++) {
            char i;
            i = (char)group.charAt(i3);

          }
        }

        int mode = _mb.getInt();


        _mb.reset();


        theServant.setSession(an, rights, group, mode);


        break;
      }

      case 4: {//rdcpCtrl

        RdcpStreamCtrlCmdRef cmd = RdcpStreamCtrlCmdStub.createRef();
        ((RemoteObjectRef)cmd).unmarshal(_mb);
        if (((ObjectRef)cmd).isNil()) {
          cmd = null;

        }

        _mb.reset();

        RdcpReturnRef _result = theServant.rdcpCtrl(cmd);

        // As in getSe, a null servant result is sent as a new stub reference.
        if (_result == null) {
          RdcpReturnRef _nullref =  RdcpReturnStub.createRef();
          ((RemoteObjectRef)_nullref).marshalDuplicate(_mb);

        } else {
          ((RemoteObjectRef)_result).marshalDuplicate(_mb);

        }


        break;
      }

      case 5: {//cancel


        _mb.reset();


        // No arguments and no result, so the buffer is only reset before the call.
        theServant.cancel();

        break;
      }

      case 6: {//delete


        _mb.reset();


        theServant.delete();

        break;
      }

      case 7: {//exit


        _mb.reset();


        theServant.exit();

        break;
      }

      case 8: {//isRecordable


        _mb.reset();

        boolean _result = theServant.isRecordable();

        // The boolean reply is written after reset, so it is the only content of the reply.
        _mb.putBoolean(_result);


        break;
      }

      case 9: {//setRecordable

        // Read before reset because the flag is the only request argument.
        boolean recordable = _mb.getBoolean();


        _mb.reset();


        theServant.setRecordable(recordable);


        break;
      }

      case 10: {//isWritable


        _mb.reset();

        boolean _result = theServant.isWritable();

        _mb.putBoolean(_result);


        break;
      }

      case 11: {//isDeletable


        _mb.reset();

        boolean _result = theServant.isDeletable();

        _mb.putBoolean(_result);


        break;
      }

      case 12: {//isReadable


        _mb.reset();

        boolean _result = theServant.isReadable();

        _mb.putBoolean(_result);


        break;
      }

      default: {
        // Any index outside 0 to 12 has no operation entry and is rejected here.
        throw new BadOperationException(0, 2);
      }

      } // switch


    } catch (UserException _ex) {
      // User and system exceptions pass through unchanged so the caller sees the servant's own
      // error.
      throw _ex;
    } catch (SystemException _ex) {
      throw _ex;
    } catch (ORBException _ex) {
      // ORB-level failures, such as unmarshalling errors, are converted into a SystemException.
      throw SystemException.fromORBException(_ex);
    } catch (Exception _ex) {
      // Any other exception, from the servant or from reading arguments, is replaced by
      // UnknownException, and the original exception is not passed on.
      throw new UnknownException(0, 2);
    } // try

  } // invoke


} // class
