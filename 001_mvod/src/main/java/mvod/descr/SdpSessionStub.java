/*
 * Acts as the client proxy for a remote SdpSession object: every getter reads one attribute
 * through the Representation held by the ObjectImpl base and decodes the reply from a
 * MarshalBuffer. Each getter makes the same calls in the same order: take a buffer, run
 * invokePreamble, then invoke with that attribute's static OperationDescriptor, read the reply,
 * and release the buffer before returning. String attributes come back as a single string. List
 * attributes come back as a sequence header followed by that many strings. The static narrow,
 * duplicate and createRef factories build new stubs around a Representation, and ORBException
 * failures become SystemException throughout.
 */
package mvod.descr;

import sunw.corba.NarrowCoercionException;
import sunw.corba.ObjectImpl;
import sunw.corba.ObjectRef;
import sunw.corba.SystemException;
import sunw.orb.ExceptionDescriptor;
import sunw.orb.InterfaceNameDescriptor;
import sunw.orb.MarshalBuffer;
import sunw.orb.Null;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.Representation;
import sunw.orb.SequenceHeader;

/**
 * Client-side stub for the SdpSession interface; each accessor fetches its value through the ORB.
 */
public class SdpSessionStub extends ObjectImpl implements SdpSessionRef {
  /**
   * Builds a stub over a new Null representation instead of one taken from an existing reference;
   * createRef() uses this form. Being protected, it is reached from outside the package or
   * subclasses only through the static factories.
   */
  protected SdpSessionStub() {
    this(new Null());
  }

  /**
   * Hands rep to the ObjectImpl base, and every later getter reaches the remote side through
   * representation(), so this object decides where each call goes. narrow and duplicate pass a
   * duplicated representation here, while createRef(Representation) passes its argument as is.
   */
  protected SdpSessionStub(Representation rep) {
    super(rep);
  }

  // Description::Id
  public  String getId()
      throws SystemException {
    try {
      // The buffer is borrowed for this single call; the reply is read out of the same buffer
      // after invoke, so it must not be released or reused until the read below is done.
      MarshalBuffer __mb = representation().getMarshalBuffer();
      // The preamble must run before invoke and with the same descriptor. The getter has no
      // parameters, so nothing is marshalled between the two calls.
      representation().invokePreamble(__mb, __getIdOperationDescriptorInstance);
      // Performs the remote call named by the descriptor; once it returns, __mb holds the reply
      // that the following reads decode.
      representation().invoke(__mb, __getIdOperationDescriptorInstance);
      {
        String __result;
        // getString may give null; the check below keeps length() from being called on it, and a
        // null reply is returned to the caller unchanged.
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        // Release comes only after the reply string has been taken out, because handing the buffer
        // back first would give up the data still being read.
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      // A SystemException raised by the ORB calls passes through unchanged, which is what the
      // throws clause promises.
      throw __ex;
    } catch (ORBException __ex) {
      // Other ORB failures are converted with fromORBException, so callers of the getter only need
      // to handle SystemException.
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      // Any other exception, for example a runtime exception thrown while decoding, is wrapped in
      // an Error whose message includes the exception text, so callers see it as an Error rather
      // than as an Exception.
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  /**
   * Empty array: no exception descriptors are listed for this operation. It must stay declared
   * above the descriptor that uses it, since Java rejects a forward reference by simple name in a
   * static field initializer.
   */
  private static ExceptionDescriptor[] __getIdExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * Names the operation three ways: scoped name, short operation name and repository identifier.
   * Id is scoped under Description, the connection and attribute getters under Sdp, and the rest
   * under SdpSession, so each descriptor keeps the scope written here. It is public and static so
   * other code can use the same instance, and the final argument is false for every operation in
   * this stub.
   */
  public static OperationDescriptor __getIdOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Description::_get_Id",
      "_get_Id",
      "IDL:mvod/descr/Description/_get_Id:1.0",
      __getIdExceptionDescriptorInstance,
      false
    );

  // Sdp::ConnectionNetworkType
  public  String getConnectionNetworkType()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getConnectionNetworkTypeOperationDescriptorInstance);
      // invokePreamble and invoke take the same descriptor as each other, and it belongs to this
      // attribute. Pairing a getter with another attribute's descriptor would fetch that other
      // attribute instead.
      representation().invoke(__mb, __getConnectionNetworkTypeOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getConnectionNetworkTypeExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * First of the descriptors scoped under Sdp rather than Description or SdpSession; its three
   * name strings must agree with one another in operation name.
   */
  public static OperationDescriptor __getConnectionNetworkTypeOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Sdp::_get_ConnectionNetworkType",
      "_get_ConnectionNetworkType",
      "IDL:mvod/descr/Sdp/_get_ConnectionNetworkType:1.0",
      __getConnectionNetworkTypeExceptionDescriptorInstance,
      false
    );

  // Sdp::ConnectionAddressType
  public  String getConnectionAddressType()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getConnectionAddressTypeOperationDescriptorInstance);
      representation().invoke(__mb, __getConnectionAddressTypeOperationDescriptorInstance);
      {
        String __result;
        // The reply is a single string. An empty string and null are both handed back exactly as
        // read.
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getConnectionAddressTypeExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * Like the other Sdp-scoped descriptors, it has an empty exception list, so any failure of this
   * call reaches the caller only through the catch clauses of the getter.
   */
  public static OperationDescriptor __getConnectionAddressTypeOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Sdp::_get_ConnectionAddressType",
      "_get_ConnectionAddressType",
      "IDL:mvod/descr/Sdp/_get_ConnectionAddressType:1.0",
      __getConnectionAddressTypeExceptionDescriptorInstance,
      false
    );

  // Sdp::ConnectionConnectionAddress
  public  String getConnectionConnectionAddress()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getConnectionConnectionAddressOperationDescriptorInstance);
      representation().invoke(__mb, __getConnectionConnectionAddressOperationDescriptorInstance);
      {
        String __result;
        // Decoded the same way as the other single-string replies; the stub keeps no copy, so a
        // second call makes a second remote round trip.
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getConnectionConnectionAddressExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getConnectionConnectionAddressOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Sdp::_get_ConnectionConnectionAddress",
      "_get_ConnectionConnectionAddress",
      "IDL:mvod/descr/Sdp/_get_ConnectionConnectionAddress:1.0",
      __getConnectionConnectionAddressExceptionDescriptorInstance,
      false
    );

  // Sdp::ConnectionTtl
  public  String getConnectionTtl()
      throws SystemException {
    // The value arrives as a String, not a number; any numeric parsing is left to the caller.
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getConnectionTtlOperationDescriptorInstance);
      representation().invoke(__mb, __getConnectionTtlOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getConnectionTtlExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * Static initialisation builds this descriptor once per class, before any stub can call
   * getConnectionTtl.
   */
  public static OperationDescriptor __getConnectionTtlOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Sdp::_get_ConnectionTtl",
      "_get_ConnectionTtl",
      "IDL:mvod/descr/Sdp/_get_ConnectionTtl:1.0",
      __getConnectionTtlExceptionDescriptorInstance,
      false
    );

  // Sdp::Bandwith
  public  String getBandwith()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getBandwithOperationDescriptorInstance);
      // Same call order as the other string getters; only the descriptor differs, so changing the
      // attribute read means changing both descriptor arguments together.
      representation().invoke(__mb, __getBandwithOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getBandwithExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * The operation name appears in all three strings and must read the same in each.
   */
  public static OperationDescriptor __getBandwithOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Sdp::_get_Bandwith",
      "_get_Bandwith",
      "IDL:mvod/descr/Sdp/_get_Bandwith:1.0",
      __getBandwithExceptionDescriptorInstance,
      false
    );

  // Sdp::EncryptionKey
  public  String getEncryptionKey()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getEncryptionKeyOperationDescriptorInstance);
      // After invoke, the value is decoded as an ordinary string like the other attributes; the
      // stub applies no further processing to it.
      representation().invoke(__mb, __getEncryptionKeyOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getEncryptionKeyExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getEncryptionKeyOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Sdp::_get_EncryptionKey",
      "_get_EncryptionKey",
      "IDL:mvod/descr/Sdp/_get_EncryptionKey:1.0",
      __getEncryptionKeyExceptionDescriptorInstance,
      false
    );

  // Sdp::SdpAttributes
  public  String[] getSdpAttributes()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getSdpAttributesOperationDescriptorInstance);
      // This attribute is a list, so the reply is decoded as a sequence instead of a single
      // string.
      representation().invoke(__mb, __getSdpAttributesOperationDescriptorInstance);
      {
        SequenceHeader __header;
        String[] __result;
        // A sequence reply starts with a header giving the element count, which is read before any
        // element.
        __header = __mb.getSequencePreamble();
        // The array is sized from the header count. A count of 0 gives an empty array and no
        // further reads. A negative count makes the allocation throw NegativeArraySizeException,
        // which the final catch clause turns into an Error.
        __result = new String[__header.length()];
        for (int __index = 0; __index < __result.length; __index++) {
            // Elements are read in order, one getString per slot. For a header length of 3, slots
            // 0, 1 and 2 are filled by three successive reads. A null element stays null in the
            // array.
            __result[__index] = __mb.getString();
            if (__result[__index] != null) {
                for (int __at=0;__at < __result[__index].length(); __at++) {
                    __result[__index].charAt(__at);
                }
            }
        }
        // Released only after every element has been read, since each getString reads from this
        // same buffer.
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getSdpAttributesExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * The last Sdp-scoped descriptor; the descriptors that follow use the SdpSession scope.
   */
  public static OperationDescriptor __getSdpAttributesOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::Sdp::_get_SdpAttributes",
      "_get_SdpAttributes",
      "IDL:mvod/descr/Sdp/_get_SdpAttributes:1.0",
      __getSdpAttributesExceptionDescriptorInstance,
      false
    );

  // SdpSession::ProtocolVersion
  public  String getProtocolVersion()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getProtocolVersionOperationDescriptorInstance);
      // From here on, each operation is scoped under SdpSession, the same interface that
      // __interfaceNameInstance names.
      representation().invoke(__mb, __getProtocolVersionOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getProtocolVersionExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * Its scoped name and repository identifier both name SdpSession and ProtocolVersion, keeping
   * the three strings consistent.
   */
  public static OperationDescriptor __getProtocolVersionOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_ProtocolVersion",
      "_get_ProtocolVersion",
      "IDL:mvod/descr/SdpSession/_get_ProtocolVersion:1.0",
      __getProtocolVersionExceptionDescriptorInstance,
      false
    );

  // SdpSession::OriginUsername
  public  String getOriginUsername()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getOriginUsernameOperationDescriptorInstance);
      // Each origin field is its own remote call. Reading all origin fields takes six separate
      // invokes, since the stub holds no cached values.
      representation().invoke(__mb, __getOriginUsernameOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getOriginUsernameExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * Shares the empty-exception-list pattern, so the ORB reports no declared exceptions for this
   * read.
   */
  public static OperationDescriptor __getOriginUsernameOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_OriginUsername",
      "_get_OriginUsername",
      "IDL:mvod/descr/SdpSession/_get_OriginUsername:1.0",
      __getOriginUsernameExceptionDescriptorInstance,
      false
    );

  // SdpSession::OriginSessionId
  public  String getOriginSessionId()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getOriginSessionIdOperationDescriptorInstance);
      // Same read and release order as the other string getters; a null session id is returned as
      // null.
      representation().invoke(__mb, __getOriginSessionIdOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getOriginSessionIdExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getOriginSessionIdOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_OriginSessionId",
      "_get_OriginSessionId",
      "IDL:mvod/descr/SdpSession/_get_OriginSessionId:1.0",
      __getOriginSessionIdExceptionDescriptorInstance,
      false
    );

  // SdpSession::OriginVersion
  public  String getOriginVersion()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getOriginVersionOperationDescriptorInstance);
      // Only the descriptor separates this getter from its neighbours; the decoding is identical.
      representation().invoke(__mb, __getOriginVersionOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getOriginVersionExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getOriginVersionOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_OriginVersion",
      "_get_OriginVersion",
      "IDL:mvod/descr/SdpSession/_get_OriginVersion:1.0",
      __getOriginVersionExceptionDescriptorInstance,
      false
    );

  // SdpSession::OriginNetworkType
  public  String getOriginNetworkType()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getOriginNetworkTypeOperationDescriptorInstance);
      // The reply is a plain string read with getString, so no sequence header is expected here.
      representation().invoke(__mb, __getOriginNetworkTypeOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getOriginNetworkTypeExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * Descriptor names must match the attribute read by the getter above it, since the getter passes
   * this exact instance to both invoke calls.
   */
  public static OperationDescriptor __getOriginNetworkTypeOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_OriginNetworkType",
      "_get_OriginNetworkType",
      "IDL:mvod/descr/SdpSession/_get_OriginNetworkType:1.0",
      __getOriginNetworkTypeExceptionDescriptorInstance,
      false
    );

  // SdpSession::OriginAddressType
  public  String getOriginAddressType()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getOriginAddressTypeOperationDescriptorInstance);
      // Like every getter here, it throws only SystemException or Error, never a raw ORBException.
      representation().invoke(__mb, __getOriginAddressTypeOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getOriginAddressTypeExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getOriginAddressTypeOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_OriginAddressType",
      "_get_OriginAddressType",
      "IDL:mvod/descr/SdpSession/_get_OriginAddressType:1.0",
      __getOriginAddressTypeExceptionDescriptorInstance,
      false
    );

  // SdpSession::OriginAddress
  public  String getOriginAddress()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getOriginAddressOperationDescriptorInstance);
      // Returns whatever string the reply holds; the stub does not check or reformat it.
      representation().invoke(__mb, __getOriginAddressOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getOriginAddressExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getOriginAddressOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_OriginAddress",
      "_get_OriginAddress",
      "IDL:mvod/descr/SdpSession/_get_OriginAddress:1.0",
      __getOriginAddressExceptionDescriptorInstance,
      false
    );

  // SdpSession::SessionName
  public  String getSessionName()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getSessionNameOperationDescriptorInstance);
      // The session name is read as a single string and may come back empty or null.
      representation().invoke(__mb, __getSessionNameOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getSessionNameExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getSessionNameOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_SessionName",
      "_get_SessionName",
      "IDL:mvod/descr/SdpSession/_get_SessionName:1.0",
      __getSessionNameExceptionDescriptorInstance,
      false
    );

  // SdpSession::SessionDescription
  public  String getSessionDescription()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getSessionDescriptionOperationDescriptorInstance);
      // Same single-string decode. Any text the reply carries is returned in one String.
      representation().invoke(__mb, __getSessionDescriptionOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getSessionDescriptionExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getSessionDescriptionOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_SessionDescription",
      "_get_SessionDescription",
      "IDL:mvod/descr/SdpSession/_get_SessionDescription:1.0",
      __getSessionDescriptionExceptionDescriptorInstance,
      false
    );

  // SdpSession::Uri
  public  String getUri()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getUriOperationDescriptorInstance);
      // Decoded as one string and returned without change; any check of its form is left to the
      // caller.
      representation().invoke(__mb, __getUriOperationDescriptorInstance);
      {
        String __result;
        __result = __mb.getString();
        if (__result != null) {
            for (int __at=0;__at < __result.length(); __at++) {
                __result.charAt(__at);
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getUriExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getUriOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_Uri",
      "_get_Uri",
      "IDL:mvod/descr/SdpSession/_get_Uri:1.0",
      __getUriExceptionDescriptorInstance,
      false
    );

  // SdpSession::EmailAddress
  public  String[] getEmailAddress()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getEmailAddressOperationDescriptorInstance);
      // A list attribute; the decode below is the same header-then-elements pattern as
      // getSdpAttributes.
      representation().invoke(__mb, __getEmailAddressOperationDescriptorInstance);
      {
        SequenceHeader __header;
        String[] __result;
        __header = __mb.getSequencePreamble();
        // If the header reports 2, the array has two slots and exactly two strings are read; the
        // buffer position after the loop is the end of the reply.
        __result = new String[__header.length()];
        for (int __index = 0; __index < __result.length; __index++) {
            __result[__index] = __mb.getString();
            if (__result[__index] != null) {
                for (int __at=0;__at < __result[__index].length(); __at++) {
                    __result[__index].charAt(__at);
                }
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getEmailAddressExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * Descriptor for a sequence-valued attribute; nothing in it differs in form from the
   * single-string descriptors, because the element type is handled only by the decode code in the
   * getter.
   */
  public static OperationDescriptor __getEmailAddressOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_EmailAddress",
      "_get_EmailAddress",
      "IDL:mvod/descr/SdpSession/_get_EmailAddress:1.0",
      __getEmailAddressExceptionDescriptorInstance,
      false
    );

  // SdpSession::PhoneNumber
  public  String[] getPhoneNumber()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getPhoneNumberOperationDescriptorInstance);
      representation().invoke(__mb, __getPhoneNumberOperationDescriptorInstance);
      {
        SequenceHeader __header;
        String[] __result;
        __header = __mb.getSequencePreamble();
        // The sequence length comes from the reply, not from the caller, so the array size can
        // differ on every call.
        __result = new String[__header.length()];
        for (int __index = 0; __index < __result.length; __index++) {
            // A null element from getString is kept in its slot rather than skipped, so the array
            // length always equals the header count.
            __result[__index] = __mb.getString();
            if (__result[__index] != null) {
                for (int __at=0;__at < __result[__index].length(); __at++) {
                    __result[__index].charAt(__at);
                }
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getPhoneNumberExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getPhoneNumberOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_PhoneNumber",
      "_get_PhoneNumber",
      "IDL:mvod/descr/SdpSession/_get_PhoneNumber:1.0",
      __getPhoneNumberExceptionDescriptorInstance,
      false
    );

  // SdpSession::Times
  public  String[] getTimes()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getTimesOperationDescriptorInstance);
      representation().invoke(__mb, __getTimesOperationDescriptorInstance);
      {
        SequenceHeader __header;
        String[] __result;
        // Header first, then one string per entry; an empty list on the remote side gives a
        // zero-length array, not null.
        __header = __mb.getSequencePreamble();
        __result = new String[__header.length()];
        for (int __index = 0; __index < __result.length; __index++) {
            __result[__index] = __mb.getString();
            if (__result[__index] != null) {
                for (int __at=0;__at < __result[__index].length(); __at++) {
                    __result[__index].charAt(__at);
                }
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getTimesExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * The repository identifier ends in the same version suffix as every other descriptor in this
   * class.
   */
  public static OperationDescriptor __getTimesOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_Times",
      "_get_Times",
      "IDL:mvod/descr/SdpSession/_get_Times:1.0",
      __getTimesExceptionDescriptorInstance,
      false
    );

  // SdpSession::RepeatTimes
  public  String[] getRepeatTimes()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getRepeatTimesOperationDescriptorInstance);
      representation().invoke(__mb, __getRepeatTimesOperationDescriptorInstance);
      {
        SequenceHeader __header;
        String[] __result;
        // Same sequence decode: allocation from the header length, then a read per index from 0 to
        // length minus one.
        __header = __mb.getSequencePreamble();
        __result = new String[__header.length()];
        for (int __index = 0; __index < __result.length; __index++) {
            // Slot order follows reply order, so index 0 holds the first string the remote side
            // sent.
            __result[__index] = __mb.getString();
            if (__result[__index] != null) {
                for (int __at=0;__at < __result[__index].length(); __at++) {
                    __result[__index].charAt(__at);
                }
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getRepeatTimesExceptionDescriptorInstance = new ExceptionDescriptor[0];
  public static OperationDescriptor __getRepeatTimesOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_RepeatTimes",
      "_get_RepeatTimes",
      "IDL:mvod/descr/SdpSession/_get_RepeatTimes:1.0",
      __getRepeatTimesExceptionDescriptorInstance,
      false
    );

  // SdpSession::TimeZones
  public  String[] getTimeZones()
      throws SystemException {
    try {
      MarshalBuffer __mb = representation().getMarshalBuffer();
      representation().invokePreamble(__mb, __getTimeZonesOperationDescriptorInstance);
      representation().invoke(__mb, __getTimeZonesOperationDescriptorInstance);
      {
        SequenceHeader __header;
        String[] __result;
        // The last sequence getter; it keeps the same buffer order as the others, and its result
        // is released and returned only after the loop ends.
        __header = __mb.getSequencePreamble();
        __result = new String[__header.length()];
        for (int __index = 0; __index < __result.length; __index++) {
            __result[__index] = __mb.getString();
            if (__result[__index] != null) {
                for (int __at=0;__at < __result[__index].length(); __at++) {
                    __result[__index].charAt(__at);
                }
            }
        }
        representation().releaseMarshalBuffer(__mb);
        return __result;
      }
    } catch (SystemException __ex) {
      throw __ex;
    } catch (ORBException __ex) {
      throw SystemException.fromORBException(__ex);
    } catch (Exception __ex) {
      throw new Error("Inconsistent exceptions in invoke: " + __ex);
    }
  }

  private static ExceptionDescriptor[] __getTimeZonesExceptionDescriptorInstance = new ExceptionDescriptor[0];
  /**
   * The final operation descriptor; like all the others, it is created during class
   * initialisation, before __interfaceNameInstance is set.
   */
  public static OperationDescriptor __getTimeZonesOperationDescriptorInstance = new OperationDescriptor(
      "::mvod::descr::SdpSession::_get_TimeZones",
      "_get_TimeZones",
      "IDL:mvod/descr/SdpSession/_get_TimeZones:1.0",
      __getTimeZonesExceptionDescriptorInstance,
      false
    );

  /**
   * Instance form of getInterfaceRepositoryIdentifier; both return the repository identifier held
   * by __interfaceNameInstance.
   */
  public String getRepositoryIdentifier() {
    return getInterfaceRepositoryIdentifier();
  }

  /**
   * Delegates to the static duplicate with this as the argument. Because this is never null, the
   * result is a new SdpSessionStub over a duplicated representation unless an exception is thrown.
   */
  public ObjectRef duplicate() throws SystemException {
    return duplicate(this);
  }

  /**
   * One descriptor shared by the whole class, holding the scoped name, short name and repository
   * identifier IDL:mvod/descr/SdpSession:1.0. __interfaceName, __classInterfaceName,
   * getInterfaceRepositoryIdentifier and isA all read from it.
   */
  private static final InterfaceNameDescriptor __interfaceNameInstance=new InterfaceNameDescriptor("::mvod::descr::SdpSession", "SdpSession", "IDL:mvod/descr/SdpSession:1.0");

  /**
   * Returns the shared static instance, so every stub reports the same object.
   */
  public InterfaceNameDescriptor __interfaceName(){
    return __interfaceNameInstance;
  }

  /**
   * Static counterpart of __interfaceName, usable when no stub instance exists; both return the
   * same descriptor.
   */
  public static InterfaceNameDescriptor __classInterfaceName(){
    return __interfaceNameInstance;
  }

  /**
   * The identifier that isA checks against and that getRepositoryIdentifier returns.
   */
  public static String getInterfaceRepositoryIdentifier() {
    return __interfaceNameInstance.repositoryIdentifier();
  }

  /**
   * ObjectRef.isA implementation.
   */
  public static boolean isA(ObjectRef that) throws SystemException {
    // Asks ObjectImpl.isA whether that supports the SdpSession repository identifier returned by
    // getInterfaceRepositoryIdentifier.
    return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
  }

  public static SdpSessionRef narrow(ObjectRef that) throws NarrowCoercionException, SystemException {
    // The type check runs first, so a reference to another interface fails with
    // NarrowCoercionException before any representation is duplicated.
    if (!isA(that)) {
      throw new NarrowCoercionException();
    }
    try {
      // The representation is duplicated, not shared, so the returned stub and that each hold
      // their own representation; a failed duplicate surfaces as SystemException.
      Representation dup = that.representation().duplicate();
      SdpSessionRef result = new SdpSessionStub(dup);
      return result;
    } catch (ORBException ex) {
      throw SystemException.fromORBException(ex);
    }
  }

  // Returns null when given null.
  public static SdpSessionRef duplicate(SdpSessionRef that) throws SystemException {
    // Starts as null, so a null argument skips duplication and null is returned.
    SdpSessionRef result = null;
    if (that != null) {
      try {
        // Same duplicate-then-wrap step as narrow, but with no isA check, since that is already
        // typed as SdpSessionRef.
        Representation dup = that.representation().duplicate();
        result = new SdpSessionStub(dup);
      } catch (ORBException ex) {
        throw SystemException.fromORBException(ex);
      }
    }
    return result;
  }

  /**
   * Returns a stub built by the no-argument constructor, over a Null representation.
   */
  public static SdpSessionRef createRef() {
    return new SdpSessionStub();
   }

  /**
   * Wraps src directly, without the duplicate() step that narrow and duplicate take, so the stub
   * uses exactly the representation it is given.
   */
  public static SdpSessionRef createRef(Representation src) {
    return new SdpSessionStub(src);
   }
}
