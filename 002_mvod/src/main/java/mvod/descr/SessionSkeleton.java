/*
 * Serves remote reads of a Session object. createRef wraps a servant in this skeleton and
 * registers it with a server, together with the operation table and the IDL type names. It then
 * hands back a stub reference built from the server's representation. Incoming calls arrive at
 * invoke with a buffer and an operation index; the index picks one read-only getter on the
 * servant, and its result is written into the same buffer as the reply. The only state is the
 * servant held by each skeleton and the two static tables that all skeletons share. Failures are
 * mapped to CORBA system exceptions before they leave invoke.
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
import sunw.orb.RemoteObjectRef;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class SessionSkeleton implements Skeleton {
    /**
     * Operation table passed to the server. Each entry's position equals the case number in invoke
     * that serves it, so adding, removing or reordering an entry needs the matching change in the
     * switch. Index 0 is the Description getId; the rest are Session getters.
     */
    private static OperationDescriptor operations[] = {
        DescriptionStub.__getIdOperationDescriptorInstance,
        SessionStub.__getNameOperationDescriptorInstance, 
        SessionStub.__getOwnerOperationDescriptorInstance, 
        SessionStub.__getGroupOperationDescriptorInstance, 
        SessionStub.__getRightsOperationDescriptorInstance, 
        SessionStub.__getAnOperationDescriptorInstance, 
        SessionStub.__getRecordDateOperationDescriptorInstance,
        SessionStub.__getLastChangedOperationDescriptorInstance, 
        SessionStub.__getAddressChangedOperationDescriptorInstance,
        SessionStub.__getTmpOwnerOperationDescriptorInstance, 
        SessionStub.__getParticipantsOperationDescriptorInstance, // 10
        SessionStub.__getStatusOperationDescriptorInstance, 
        SessionStub.__getTimeOperationDescriptorInstance, 
        SessionStub.__getStartDateOperationDescriptorInstance, 
        SessionStub.__getStopDateOperationDescriptorInstance, 
        SessionStub.__getLengthOperationDescriptorInstance, 
        SessionStub.__getLoopModeOperationDescriptorInstance, 
        SessionStub.__getRecModeOperationDescriptorInstance, 
        SessionStub.__getRecTimeoutOperationDescriptorInstance, 
        SessionStub.__getBlankSkipMediaOperationDescriptorInstance, 
        SessionStub.__getBlankSkipTimeoutOperationDescriptorInstance, 
        SessionStub.__getMutedMediaOperationDescriptorInstance, 
    };

    /**
     * Repository ids this object answers to: its own Session type first, then Description,
     * matching SessionServant extending DescriptionServant.
     */
    private static String typeStrings[] = {
        "IDL:mvod/descr/Session:1.0",
        "IDL:mvod/descr/Description:1.0",
    };

    /**
     * Target of every call made by invoke; it is set once in the constructor and never replaced.
     */
    private SessionOperations theServant;

    protected SessionSkeleton(SessionOperations servant) {
        this.theServant = servant;
    }

    /**
     * Convenience form that gives each servant its own new SingletonServer, so calling it twice
     * for one servant yields two separate servers.
     */
    public static SessionRef createRef(SessionServant servant) {
        Server server = new SingletonServer();
        return createRef(server, servant);
    }

    /**
     * Ties a fresh skeleton for this servant to the given server, then reads the server's
     * representation to build the client-side reference returned to the caller. Registration comes
     * before the representation is read.
     */
    public static SessionRef createRef(Server server, SessionServant servant) {
        SessionSkeleton skeleton = new SessionSkeleton(servant);
        server.setSkeleton(skeleton, operations, typeStrings);
        SessionRef result =
            SessionStub.createRef(server.getRepresentation());
        return result;
    }


    /**
     * Dispatches one call. No case takes arguments from mb; each one resets it, calls one getter
     * and writes the result with the put method for its type: putString, putLong, putInt,
     * putBoolean, or a sequence preamble followed by the elements. For example, index 5 (getAn)
     * writes one object reference.
     */
    public void invoke(MarshalBuffer mb, int opIndex) 
        throws SystemException, UserException 
    {
        try {
            switch (opIndex) {
              case 0: { //  Description::getId
                String result;
                mb.reset();
                // getId comes from the Description side, so the servant is cast to
                // DescriptionOperations. A servant that does not implement it fails with
                // ClassCastException, which the final catch turns into UnknownException.
                result = ((DescriptionOperations)theServant).getId();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 1: { //  Session::getName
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
              case 2: { //  Session::getOwner
                String result;
                mb.reset();
                result = theServant.getOwner();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 3: { //  Session::getGroup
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
              case 4: { //  Session::getRights
                String result[];
                mb.reset();
                result = theServant.getRights();
                { int index;
                  // A sequence is written as its length and then each element in order; rights
                  // {"a","b"} gives preamble 2, then "a", then "b". If the servant returns a null
                  // array, result.length throws NullPointerException, and the final catch reports
                  // it as UnknownException.
                  mb.putSequencePreamble(result.length);
                  for (index = 0; index < result.length; index++)
                  {
                  { if (result[index] != null)
                    { int at;
                      for (at=0; at < result[index].length(); at++)
                        result[index].charAt(at);
                    }
                    mb.putString(result[index]);
                  }
                }}
                break;
              }
              case 5: { //  Session::getAn
                AnnouncementRef result;
                mb.reset();
                result = theServant.getAn();
                // A null Announcement is replaced by a reference from AnnouncementStub.createRef()
                // called with no arguments, so a reference is still marshalled when the servant
                // has none.
                if (result == null)
                {
                  AnnouncementRef nullAnnouncement = AnnouncementStub.createRef();
                  ((RemoteObjectRef)nullAnnouncement).marshalDuplicate(mb);
                } else
                  ((RemoteObjectRef) result).marshalDuplicate(mb);
                break;
              }
              case 6: { //  Session::getRecordDate
                long result;
                mb.reset();
                result = theServant.getRecordDate();
                // Dates and times travel as raw long values; no conversion is applied here.
                mb.putLong(result);
                break;
              }
              case 7: { //  Session::getLastChanged
                long result;
                mb.reset();
                result = theServant.getLastChanged();
                mb.putLong(result);
                break;
              }
              case 8: { //  Session::getAddressChanged
                boolean result;
                mb.reset();
                result = theServant.getAddressChanged();
                mb.putBoolean(result);
                break;
              }
              case 9: { //  Session::getTmpOwner
                String result;
                mb.reset();
                result = theServant.getTmpOwner();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 10: { //  Session::getParticipants
                ParticipantRef result[];
                mb.reset();
                result = theServant.getParticipants();
                { int index;
                  // Same layout as getRights, but each element is an object reference. Null slots
                  // get a fresh ParticipantStub.createRef() reference, so three participants with
                  // the middle one null give preamble 3, a reference, a fresh default reference,
                  // and a reference.
                  mb.putSequencePreamble(result.length);
                  for (index = 0; index < result.length; index++)
                  {
                  { if (result[index] == null)
                    {
                      ParticipantRef nullParticipant =
                          ParticipantStub.createRef();
                      ((RemoteObjectRef)nullParticipant).marshalDuplicate(mb);
                    } else
                      ((RemoteObjectRef) result[index]).marshalDuplicate(mb);
                  }
                }}
                break;
              }
              case 11: { //  Session::getStatus
                int result;
                mb.reset();
                result = theServant.getStatus();
                mb.putInt(result);
                break;
              }
              case 12: { //  Session::getTime
                long result;
                mb.reset();
                result = theServant.getTime();
                mb.putLong(result);
                break;
              }
              case 13: { //  Session::getStartDate
                long result;
                mb.reset();
                result = theServant.getStartDate();
                mb.putLong(result);
                break;
              }
              case 14: { //  Session::getStopDate
                long result;
                mb.reset();
                result = theServant.getStopDate();
                mb.putLong(result);
                break;
              }
              case 15: { //  Session::getLength
                long result;
                mb.reset();
                result = theServant.getLength();
                mb.putLong(result);
                break;
              }
              case 16: { //  Session::getLoopMode
                int result;
                mb.reset();
                result = theServant.getLoopMode();
                mb.putInt(result);
                break;
              }
              case 17: { //  Session::getRecMode
                int result;
                mb.reset();
                result = theServant.getRecMode();
                mb.putInt(result);
                break;
              }
              case 18: { //  Session::getRecTimeout
                int result;
                mb.reset();
                result = theServant.getRecTimeout();
                mb.putInt(result);
                break;
              }
              case 19: { //  Session::getBlankSkipMedia
                String result;
                mb.reset();
                result = theServant.getBlankSkipMedia();
                if (result != null)
                { int at;
                  for (at=0; at < result.length(); at++)
                    result.charAt(at);
                }
                mb.putString(result);
                break;
              }
              case 20: { //  Session::getBlankSkipTimeout
                int result;
                mb.reset();
                result = theServant.getBlankSkipTimeout();
                mb.putInt(result);
                break;
              }
              case 21: { //  Session::getMutedMedia
                String result[];
                mb.reset();
                result = theServant.getMutedMedia();
                { int index;
                  mb.putSequencePreamble(result.length);
                  for (index = 0; index < result.length; index++)
                  {
                  { if (result[index] != null)
                    { int at;
                      for (at=0; at < result[index].length(); at++)
                        result[index].charAt(at);
                    }
                    mb.putString(result[index]);
                  }
                }}
                break;
              }
              default:
                // Any index outside 0 to 21 is rejected as an unknown operation.
                throw new BadOperationException(0, 2);
            }
            return;
        } catch (SystemException ex) {
                // System exceptions thrown by the servant or the buffer pass through unchanged.
                throw ex;
        } catch (ORBException ex) {
                // ORB-level errors are converted to their system-exception form, so callers only
                // see CORBA exceptions.
                throw SystemException.fromORBException(ex);
        } catch (Exception e) {
            // Any other exception, including a runtime error in the servant, becomes
            // UnknownException, and its original type and message are not reported.
            throw new UnknownException(0, 2);
        }
    }

}
