/*
 * Converts between Unix timestamps in seconds and formatted date strings, and formats the gap
 * between two second timestamps as hours and minutes.
 */
package com.example.administrator.hlq.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFromDateUtils {
    /**
     * 将时间戳转换为时间
     */
    public static String fromDate(String s,String time){
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        Long lt = new Long(time);
        // The input is in seconds but Date takes milliseconds. Formatting uses the device's
        // default time zone.
        Date date = new Date(lt * 1000L);
        String res = sdf.format(date);
        return res;
    }

    public static String date2TimeStamp(String date_str,String format){
        System.out.println("============="+date_str);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // getTime() gives milliseconds, so dividing by 1000 yields seconds. Any parse failure
            // ends in the empty string returned below.
            return String.valueOf(sdf.parse(date_str).getTime()/1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String timeDiff(String startTime, String endTime){
        int start = Integer.parseInt(startTime);
        int end = Integer.parseInt(endTime);
        int interval = (int) (end - start);
        // Example: start "0", end "5400" gives 1 hour, then 5400/60 = 90 and 90 % 60 = 30, so the
        // result is "1小时30分钟". Non-integer input makes parseInt throw NumberFormatException.
        int hourTime = interval/3600;
        int minTime = interval/60%60;
        String time = hourTime + "小时" +minTime+"分钟";
        return time;
    }
}
