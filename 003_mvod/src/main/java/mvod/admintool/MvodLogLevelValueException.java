package mvod.admintool;

/**
 * The exception thrown when the supplied string can't be parsed as a number or
 * if the number falls outside the allowed range 0-31.
 * 
 */
class MvodLogLevelValueException extends Exception
{
  /**
   * A checked exception, so callers of setValue and of the constructor must handle it.
   */
  MvodLogLevelValueException()
  {
    super();
  }

  MvodLogLevelValueException(String str)
  {
    super(str);
  }
}
