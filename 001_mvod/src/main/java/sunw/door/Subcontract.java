/*
 * Holds the door protocol's shared constants and two pieces of logic. One turns an operation's
 * short name or an exception's scoped name into a wire id; the other picks how to unmarshal an
 * object reference from a leading magic int. Wire ids are computed once per descriptor and cached
 * in synchronized tables, so server dispatch and client exception decoding get the same number.
 */
package sunw.door;

import java.util.Hashtable;

import sunw.orb.ExceptionDescriptor;
import sunw.orb.Null;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.RemoteObjectRef;

public class Subcontract {

    // Letters map to their alphabet position plus 2, anything else to 1.
    private static int hash(char c) {
	// For example, 'c' and 'C' both give 4, while a digit or '_' gives 1.
	if (Character.isLowerCase(c))
	    return c - 'a' + 2;
	else if (Character.isUpperCase(c))
	    return c - 'A' + 2;
	else
	    return 1;
    }

    // Combines the length, up to 6 sampled characters and a
    // position-weighted sum of all characters into a wire identifier.
    private static int springWireIdentifier(String method) {
	int SAMPLES = 6;
	int i,j;
	int h; 
	int l = method.length();

	// Worked case "get" (length 3): h=3, times hash values 8, 6 and 21 gives 3024, plus
	// 1*103+2*101+3*116=653 gives 3677, which the final step leaves unchanged.
	h = l;
	if (l<=SAMPLES) {
	    for (i=0; i<l; i++) {
		h *= hash(method.charAt(i));
	    }
	    for (j=0; j<l; j++)
		h += (j+1)*method.charAt(j);
	} else {
	    for (i=0; i<SAMPLES; i++) {
		// Sample indices spread evenly from first to last character; for length 11 they are 0, 2,
		// 4, 6, 8 and 10.
		h *= hash(method.charAt(i*(l-1)/(SAMPLES-1)));
	    }
	    // Every character is still added with its 1-based position as weight, so names with
	    // identical samples can still differ.
	    for (j=0; j<l; j++)
		h += (j+1)*method.charAt(j);
	}
	// The multiplications can overflow int. Masking clears the sign bit so the result is
	// non-negative, and the modulo keeps it below 2147483547.
	h = (h & 0x7fffffff) % 2147483547;
	return h;
    }

    /**
     * The cache is keyed by the descriptor object, and synchronization makes concurrent first
     * lookups for the same descriptor store a single entry.
     */
    public static synchronized int wireId(OperationDescriptor opinfo) {
	Integer id = (Integer)opIds.get(opinfo);
	if (id!=null)
	    return id.intValue();
	else {
	    int back = springWireIdentifier(opinfo.shortName());
	    opIds.put(opinfo, new Integer(back));
	    return back;
	}
    }

    /**
     * Exceptions are hashed by scoped name, unlike operations, which use their short name.
     */
    public static synchronized int wireId(ExceptionDescriptor exinfo) {
	Integer id = (Integer)exIds.get(exinfo);
	if (id!=null)
	    return id.intValue();
	else {
	    int back = springWireIdentifier(exinfo.scopedName());
	    exIds.put(exinfo, new Integer(back));
	    return back;
	}
    }

    public static void unmarshal(MarshalBuffer mb, RemoteObjectRef obj)
	throws ORBException {
	// The leading int selects the representation; an unknown value is logged and raises
	// ORBException.
	int magic = mb.getInt();
	switch (magic) {
	case singletonMagic:
	    Singleton.unmarshal(mb, obj);
	    break;
	case nullMagic:
	    Null.unmarshal(mb, obj);
	    break;
	default:
	    System.err.println("Unknown subcontract magic " + magic);
	    throw new ORBException();
	}	
    }

    public static final int singletonMagic = 0x77a;
    public static final int nullMagic      = 0x77b;
    
    private static Hashtable opIds = new Hashtable();
    private static Hashtable exIds = new Hashtable();
    
    /**
     * A method number is predefined when (method & predefinedMethodMask) == predefinedMethodMask.
     */
    public static final int predefinedMethodMask      = 0xf0000000;
    public static final int unreferencedMethod        = 0xf0000555;
    public static final int copyMethod                = 0xf0000556;
    public static final int shareMethod               = 0xf0000557;
    public static final int objectManagerIdMethod     = 0xf0000558;
    public static final int objectTypeIdMethod        = 0xf0000559;
    public static final int traverseMethod            = 0xf000055a;
    public static final int isBaseTypeMethod          = 0xf000055c;
    public static final int isLocalMethod             = 0xf000055d;
    public static final int hasBaseTypeMethod         = 0xf000055e;
    public static final int proxyCreateCredentialsMethod =0xf00005b9;

    public static final int successReturn              = 0;                   
    public static final int badTargetReturn            = -1;                  
    public static final int badMethodReturn            = -4;                  
    public static final int badDataCountReturn         = -5;                  
    public static final int badHandleCountReturn       = -6;                  
    public static final int badArgumentsReturn         = -7;                  
    public static final int marshalBufferFailureReturn = -8;                  
    public static final int proxyFailureReturn         = -9;                  
    public static final int resultOverflowReturn       = -10;                 
    public static final int unmarshallingErrorReturn   = -11;                 
    public static final int marshallingErrorReturn     = -12;                 
    public static final int alertedReturn              = -14;                 
    public static final int domainCrashedReturn        = -15;                 
    public static final int domainExitedOkReturn       = -16;                 
    public static final int domainExitedWithErrorReturn= -17;           
    public static final int corbaSystemException       =  9994;
    public static final int shareFault                =  9995;
    public static final int copyFault                 =  9996;
    public static final int nullObject                =  9997;
    public static final int serverContractFailure     =  9998;
    public static final int unknownException          =  9999;
}
