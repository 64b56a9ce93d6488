package mvod.rdcp;

// this interface defines the IDL access functions of the stream control command
public interface RdcpStreamCtrlCmdServant extends RdcpStreamCtrlCmdOperations
{
}
