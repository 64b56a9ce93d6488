/*
 * Holds the time and repeat fields of a session description and answers whether a given moment
 * falls inside them, besides producing display text. The constructor parses each time entry into
 * parallel start and end vectors, and each repeat entry into an interval, an active duration and
 * an offset list kept at the same index. isActive pairs entry i of the time vectors with entry i
 * of the repeat vectors. A Date(0) start means permanent and a Date(0) end means no end time; the
 * getters and isActive only read the vectors once construction is done.
 */
package mvod.client;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class SessionDate
{
  // date adjustment (jump from 1900 to 1970)
  public static final long ADJUST_DATE = 2208988800L;


  /**
   * Each times entry is "start" or "start end", split at the first blank. Each repeat entry is
   * "interval [active [offset ...]]", split at blanks, with every part parsed by repeatSeconds. An
   * empty repeat entry stores a zero interval, a zero active time and no offsets, so the three
   * repeat vectors always get one element per repeat_times entry.
   */
  public SessionDate(String[] times,String[] repeat_times)
  {
    int i;
    // first build start/end times
    for(i=0;i<times.length;i++)
    {
      String stime=times[i];
      // No blank means only a start time, so the end is stored as Date(0), which the getters and
      // isActive read as no end time.
      if(stime.indexOf(" ")<0)
      {
        startVector.addElement(sdpDate(stime));
        endVector.addElement(new Date(0));
      }
      else
      {
        startVector.addElement(sdpDate(stime.substring(0,stime.indexOf(" "))));
        stime=stime.substring(stime.indexOf(" ")+1);
        // Everything after the first blank is parsed as one number, so a third token makes
        // parseLong fail and the end becomes Date(0).
        endVector.addElement(sdpDate(stime));
      }
    }
    // then the repeat times
    repeatVector=new Vector();
    activeVector=new Vector();
    offsetsVector=new Vector();
    for(i=0;i<repeat_times.length;i++)
    {
      String repeat=repeat_times[i];
      if(repeat.length()>0)
      {
        if(repeat.indexOf(" ")<0)
        {
          repeatVector.addElement(repeatSeconds(repeat));
          repeat="";
          activeVector.addElement(new Long(0));
          offsetsVector.addElement(new Vector());
        }
        else
        {
          repeatVector.addElement(repeatSeconds(repeat.substring(0,repeat.indexOf(" "))));
          repeat=repeat.substring(repeat.indexOf(" ")+1);
          // A second blank means offsets follow the active duration; they are collected one
          // blank-separated token at a time until the string is used up.
          if(repeat.indexOf(" ")>=0)
          {
            activeVector.addElement(repeatSeconds(repeat.substring(0,repeat.indexOf(" "))));
            repeat=repeat.substring(repeat.indexOf(" ")+1);
            Vector offsets=new Vector();
            while(repeat.length()>0)
            {
              if(repeat.indexOf(" ")<0)
              {
                offsets.addElement(repeatSeconds(repeat));
                repeat="";
              }
              else
              {
                offsets.addElement(repeatSeconds(repeat.substring(0,repeat.indexOf(" "))));
                repeat=repeat.substring(repeat.indexOf(" ")+1);
              }
            }
            offsetsVector.addElement(offsets);
          }
          else
          {
            activeVector.addElement(repeatSeconds(repeat));
            repeat="";
            offsetsVector.addElement(new Vector());
          }
        }
      }
      else
      {
        repeatVector.addElement(new Long(0));
        activeVector.addElement(new Long(0));
        offsetsVector.addElement(new Vector());
      }
    }
  }
  /**
   * Field initializers run before the constructor body, so these two vectors already exist when
   * the loop above fills them, even though they are declared after it.
   */
  Vector startVector=new Vector();
  Vector endVector=new Vector();
  /**
   * Interval, active duration and offset lists, all in seconds, stored at the same index as the
   * time entry they belong to.
   */
  Vector repeatVector;
  Vector activeVector;
  Vector offsetsVector;

  /**
   * Returns "" for an index past the end and "permanent" for a zero start. Otherwise it returns
   * "from <start>" followed by either an "until" line or a note that there is no end time.
   */
  public String getActiveString(int index)
  {
    if(index>startVector.size()-1)
      return "";
    if(((Date)startVector.elementAt(index)).getTime()==0)
      return "permanent";
    String active="from ";
    active=active+getStartString(index).trim();
    if(((Date)endVector.elementAt(index)).getTime()==0)
      active=active+"\nno end time specified";
    else
      active=active+"\nuntil "+getEndString(index).trim();
    return active.trim();
  }

  /**
   * Between two entries the separators produce a blank line before "as well as". For example, two
   * entries give "from A\nuntil B\n\nas well as\nfrom C...".
   */
  public String getActiveString()
  {
    String active="";
    for(int i=0;i<startVector.size();i++)
    {
      if(i>0)
        active=active+"\nas well as\n";
      active=active+getActiveString(i);
      if(i<startVector.size()-1)
        active=active+"\n";
    }
    return active.trim();
  }

  public String getStartString(int index)
  {
    if(index>=startVector.size())
      return "";
    return (localDateString((Date)startVector.elementAt(index)));
  }

  public String getEndString(int index)
  {
    if(index>endVector.size()-1)
      return "";
    return (localDateString((Date)endVector.elementAt(index)));
  }

  public String getRepeatString(int index)
  {
    if(index>repeatVector.size()-1)
      return "";
    String repeat="";
    String part=repeatString((Long)repeatVector.elementAt(index));
    if(part.length()>0)
      repeat=repeat+"every "+part;
    part=repeatString((Long)activeVector.elementAt(index));
    if(part.length()>0)
      repeat=repeat+" for "+part;
    String offsets="";
    for(int i=0;i<((Vector)offsetsVector.elementAt(index)).size();i++)
    {
      part=repeatString((Long)
                         ((Vector)offsetsVector.elementAt(index)).elementAt(i));
      if(part.length()>0)
      {
        if(offsets.length()>0)
          offsets=offsets+", ";
        offsets=offsets+part;
      }
    }
    if(offsets.length()>0)
      repeat=repeat+" offsets: "+offsets.trim();
    return repeat.trim();
  }

  /**
   * Loops over the time entries. getRepeatString returns "" for an index past the repeat vectors,
   * so with fewer repeat entries than time entries the extra ones come out empty.
   */
  public String getRepeatString()
  {
    String repeat="";
    for(int i=0;i<startVector.size();i++)
    {
      if(i>0)
        repeat=repeat+"\nas well as\n";
      repeat=repeat+getRepeatString(i);
      if(i<startVector.size()-1)
        repeat=repeat+"\n";
    }
    return repeat.trim();
  }

  /**
   * Formats as "<long date in the default locale> at <medium time in the German locale>", both
   * rendered on a calendar for the default time zone.
   */
  public static String localDateString(Date date)
  {
    TimeZone tz=TimeZone.getDefault();
    // treat MET as GMT with a fixed offset of one hour
    if(tz.getID().equals("MET"))
    {
      tz=TimeZone.getTimeZone("GMT");
      tz.setRawOffset(3600000);
    }
    Calendar cal=Calendar.getInstance(tz);
    DateFormat df=DateFormat.getDateInstance(DateFormat.LONG,Locale.getDefault());
    DateFormat tf=DateFormat.getTimeInstance(DateFormat.MEDIUM,Locale.GERMAN);
    df.setCalendar(cal);
    tf.setCalendar(cal);
    return (new String(df.format(date)+" at "+tf.format(date))).trim();
  }

  /**
   * Scans the entries until one matches. A zero start returns true at once. Otherwise the date
   * must lie in [start, end], inclusive, with start and end distinct, or simply at or after start
   * when the end is zero. A positive repeat interval then replaces that result with a search of
   * the repeat windows.
   */
  public boolean isActive(Date date)
  {
    boolean active=false;
    for(int i=0;(active==false)&&(i<startVector.size());i++)
    {
      if(((Date)startVector.elementAt(i)).getTime()==0)
        return true;
      if((date.equals((Date)startVector.elementAt(i))||
         date.after((Date)startVector.elementAt(i)))
         &&
         (((Date)endVector.elementAt(i)).getTime()==0||
         ((date.equals((Date)endVector.elementAt(i))||
           date.before((Date)endVector.elementAt(i)))&&
           !((Date)startVector.elementAt(i)).equals((Date)endVector.elementAt(i)))))
      {
        active=true;
      }
      // A matching base range only lets the entry in here; active is reset and must be earned
      // again inside a repeat window.
      if(active==true&&repeatVector.size()>0&&
         ((Long)repeatVector.elementAt(i)).longValue()>0)
      {
        // check repeat times
        active=false;
        Vector offsets=(Vector)offsetsVector.elementAt(i);
        // Steps the period start j from the entry's start to its end by interval*1000 ms. Each
        // offset opens the window [j+offset, j+offset+active] in ms, inclusive at both ends and
        // never empty. Example: interval 604800, active 3600 and offset 0 give one-hour windows at
        // start, start plus 7 days, and so on.
        for(long j=((Date)startVector.elementAt(i)).getTime();
            !active&&
            j<=((Date)endVector.elementAt(i)).getTime();
            j+=((Long)repeatVector.elementAt(i)).longValue()*1000)
        {
          for(int k=0;!active&&k<offsets.size();k++)
          {
            Date start=new Date(j+((Long)offsets
                                  .elementAt(k)).longValue()*1000);
            Date end=new Date(j+
                             ((Long)offsets.elementAt(k)).longValue()*1000+
                             ((Long)activeVector.elementAt(i)).longValue()*1000);
            if((date.equals(start)||date.after(start))&&
               (date.equals(end)||date.before(end))&&!start.equals(end))
            {
              active=true;
            }
          }

        }
      }
    }
    return active;
  }
  // returns true, if both the start and the end of the time frame defined
  // by start and seconds are active according to the description file
  public boolean isActive(Date start,long seconds)
  {
    if(isActive(start))
    {
      return isActive(new Date(start.getTime()+seconds*1000));
    }
    return false;
  }

  // supports suffixes like "5d" or "4h" for days and hours
  private Long repeatSeconds(String repeat)
  {
    repeat=repeat.trim();
    long seconds;
    try
    {
      seconds=Long.parseLong(repeat);
      return new Long(seconds);
    }
    catch(NumberFormatException nfe)
    {
      if(repeat.length()==0)
        return new Long(0);
      char unit=repeat.charAt(repeat.length()-1);
      try
      {
        seconds=Long.parseLong(repeat.substring(0,repeat.length()-1));
      }
      catch(NumberFormatException nfe2)
      {
        return new Long(0);
      }
      switch(unit)
      {
        case 's':return new Long(seconds);
        case 'd':return new Long(seconds*60*60*24);
        case 'h':return new Long(seconds*60*60);
        case 'm':return new Long(seconds*60);
        default :return new Long(0);
      }
    }
  }

  private String repeatString(String repeat)
  {
    return repeatString(repeatSeconds(repeat));
  }

  /**
   * Splits the seconds into days, hours, minutes and seconds, and each split only happens when the
   * remainder is strictly above the unit. Exactly one unit therefore lands in the next smaller
   * field: 86400 becomes hours=24, 3600 becomes minutes=60 and 60 becomes secs=60, which cases 24
   * and 60 below print as "day", "hour" and "minute". Example: 90000 gives days 1, then 3600
   * becomes minutes 60, so the result is "day and 1 hour".
   */
  private String repeatString(Long seconds)
  {
    long days=0,hours=0,minutes=0;
    long secs=seconds.longValue();
    if(secs>60*60*24)
    {
      days=secs/(60*60*24);
      secs=secs%(60*60*24);
    }
    if(secs>60*60)
    {
      hours=secs/(60*60);
      secs=secs%(60*60);
    }
    if(secs>60)
    {
      minutes=secs/60;
      secs=secs%60;
    }
    String repeat="";
    // Whole multiples of 7 days up to 112 get names; any leftover hours, minutes or seconds force
    // the plain "N days" form.
    switch((int)days)
    {
      case 0:repeat="";
             break;
      case 1:repeat="day";
             break;
      default:
            if(hours==0&&minutes==0&&secs==0)
            {
              switch((int)days)
              {
                case 0:repeat="";
                       break;
                case 7:repeat="week";
                       break;
                case 14:repeat="2 weeks";
                        break;
                case 21:repeat="3 weeks";
                        break;
                case 28:repeat="month";
                        break;
                case 56:repeat="2 month";
                        break;
                case 84:repeat="3 month";
                        break;
                case 112:repeat="4 month";
                        break;
                default:repeat=new String(days+" days");
              }
            }
            else
              repeat=new String(days+" days");
    }
    switch((int)hours)
    {
      case 0:break;
      case 1:if(repeat.length()>0)
               repeat=repeat+" and 1 ";
             repeat=repeat+"hour";
             break;
      case 24:if(repeat.length()>0)
                repeat=repeat+" and 1 ";
              repeat=repeat+"day";
              break;
      // Other hour counts are joined with a blank, while minutes and seconds are joined with " and
      // ". Example: 2 days 3 hours gives "2 days 3 hours".
      default:if(repeat.length()>0)
                repeat=repeat+" ";
              repeat=repeat+hours+" hours";
    }
    switch((int)minutes)
    {
      case 0:break;
      case 1:if(repeat.length()>0)
               repeat=repeat+" and 1 ";
             repeat=repeat+"minute";
             break;
      case 60:if(repeat.length()>0)
                repeat=repeat+" and 1 ";
              repeat=repeat+"hour";
              break;
      default:if(repeat.length()>0)
                repeat=repeat+" and ";
              repeat=repeat+minutes+" minutes";
    }
    switch((int)secs)
    {
      case 0:break;
      case 1:if(repeat.length()>0)
               repeat=repeat+" and 1 ";
             repeat=repeat+"second";
             break;
      case 60:if(repeat.length()>0)
                repeat=repeat+" and 1 ";
              repeat=repeat+"minute";
              break;
      default:if(repeat.length()>0)
                repeat=repeat+" and ";
              repeat=repeat+secs+" seconds";
    }
    return repeat;
  }

  /**
   * Parses the seconds-since-1900 text. An unparsable or non-positive value stays 0 and so yields
   * the Date(0) marker. Example: "2208992400" is 3600 s after the Java epoch, giving
   * Date(3600000).
   */
  private Date sdpDate(String time)
  {
    long t=0;
    try
    {
      t=Long.parseLong(time);
    }
    catch(NumberFormatException nfe){}
    if(t>0)
    {
      t=(t-ADJUST_DATE)*1000;
    }
    return new Date(t);
  }

  public static final int RDCP_DEBUG=0;
}
