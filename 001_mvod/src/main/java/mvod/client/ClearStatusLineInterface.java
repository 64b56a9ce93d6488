package mvod.client;

/**
 * A interface for controlling the MVoD Clients Status Line.
 * Used by the {@link mvod.client.ClearStatusLine ClearStatusLine}.
 */

public interface ClearStatusLineInterface {


    /**
     * Clear the status line.
     */

    public void clearStatus();

	
}
