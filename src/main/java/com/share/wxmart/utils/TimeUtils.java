/*
 * Formats epoch-millisecond timestamps as date strings in the device's default time zone and
 * locale, with one pattern per method. One gives the full date and time with dashes and colons,
 * and the others give the date alone separated by slashes or dots. Each call builds its own
 * SimpleDateFormat, so no formatter is shared across threads, and an exception during formatting
 * yields an empty string.
 */
package com.share.wxmart.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	 public static long dateMillis(Date d) {  //返回毫秒
		    // Returns the milliseconds since the epoch, the form the formatters below take; a null
		    // date throws.
		    return d.getTime();
		  }

    public static String timeToyyMMDDHHmmss(long timetamp){
        String timestring = "";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try{
            timestring = sdf.format(new Date(timetamp));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return timestring;
    }

    public static String timeToyyMMDDPie(long timetamp){
        String timestring = "";
        DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        try{
            timestring = sdf.format(new Date(timetamp));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return timestring;
    }
    public static String timeToyyMMDDDian(long timetamp){
        String timestring = "";
        DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        try{
            timestring = sdf.format(new Date(timetamp));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return timestring;
    }

}
