package mvod.client;

/**
 This interface defines the methods which should be implemented to be given as argument
 to the constructor of a <em>DigitalTimer</em> object.
 */
public interface DigitalTimerInterface {


  /**
    Method to update a <em>DigitalTimer</em>.
    This method is invoked by <em>DigitalTimer</em> periodically and
    should be used to keep a <em>DigitalTimer</em> up to date.

    @param time the changed time value.
  */
  public void updateTimer(long time);


  /**
    Method to get an alarm message of a <em>DigitalTimer</em>

    @param code an alarm code.
  */
  public void digitalTimerAlarm(int code);

}
