/*
 * The contract that a local SAP header implementation fulfils.
 */
package mvod.descr;

public interface SapHeaderServant extends DescriptionServant, SapHeaderOperations {

}// SapHeaderServant
