/*
 * Parses and formats timestamps for display: ISO text, month-day text and "yyyy-MM-dd HH:mm:ss"
 * text become epoch milliseconds, and milliseconds or second counts become Chinese dates, clock
 * strings and relative labels. Parsing failures return 0 rather than throwing, so the formatters
 * then render the epoch instead of an error. Today and yesterday are judged against
 * getYesterdayRange, which is recomputed from the current clock and default time zone on every
 * call.
 */
package com.evmedor.seltalio.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

public static Long parseIsoTime(String time) {

    if (TextUtils.isEmpty(time)) {
        return 0L;
    }

    // The trailing "Z" becomes " UTC" so the zone lines up with the space-separated Z field at the
    // end of the pattern; a string that still does not match is logged and yields 0.
    String newtime = time.replace("Z", " UTC");
    Date date = null;
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
    try {
        date = df.parse(newtime);
    }
    catch (ParseException e) {
        e.printStackTrace();
    }

    return date != null ? date.getTime() : 0;
}

public static String formatDateTime(long milliSeconds) {
    String formatType = "yyyy-MM-dd HH:mm";
    // Formatting uses the device's default time zone and locale, as do the other formatters here.
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String time = "";

    try {
        time = sdf.format(new Date(milliSeconds));
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return time;
}

public static String formatChineseDate(long milliSeconds) {
    String formatType = "yyyy年MM月dd日";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String time = "";

    try {
        time = sdf.format(new Date(milliSeconds));
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return time;
}

public static String formatTime(long milliSeconds) {
    String formatType = "HH:mm";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String time = "";

    try {
        time = sdf.format(new Date(milliSeconds));
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return time;
}

public static long parseDateTime(String dateTime) {
    String formatType = "yyyy-MM-dd HH:mm:ss";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    Date date;
    try {
        // Input must match "yyyy-MM-dd HH:mm:ss" from its start; an unparseable string returns 0.
        date = sdf.parse(dateTime);
        return date.getTime();
    }
    catch (ParseException e) {
        e.printStackTrace();
    }

    return 0;
}

public static String formatClock(int time) {
    String hms = "";
    try {
        // The seconds become an epoch instant shifted by 12 hours and shown with the 12-hour "hh"
        // field in the default zone, so the hour depends on the device's zone offset; negative
        // input is treated as 0.
        DateFormat formatter = new SimpleDateFormat("hh:mm:ss");
        if (time < 0) {
            time = 0;
        }
        Date date = new Date(time * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, 12);
        hms = formatter.format(calendar.getTime());
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return hms;
}

public static String formatRelativeTime(long milliSeconds) {
    long currentTime = System.currentTimeMillis();
    long diff = currentTime - milliSeconds;

    long minutes = 0;
    long hour = 0;

    // A time at or after now, including any future time, is reported as one minute ago before any
    // day checks run.
    if (diff <= 0) {
        return "1分钟前";
    }
    else {
        minutes = diff / (60 * 1000);
    }
    if (isToday(milliSeconds)) {

        // Within today, 0 to 59 minutes show minutes with a floor of 1, and longer gaps show whole
        // hours: 90 minutes gives "1小时前".
        if (minutes < 60) {
            minutes = minutes <= 0 ? 1 : minutes;
            return minutes + "分钟前";
        }
        else {
            hour = minutes / 60;
            return hour + "小时前";
        }
    }
    if (isYesterday(milliSeconds)) {
        return "昨天";
    }
    else {
        // Anything older than yesterday falls back to a yyyy-MM-dd date.
        String formatType = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(new Date(milliSeconds));
    }
}

public static String formatDayLabel(String isoTime) {
    // The argument goes through parseMonthDay, so it is read as month-day digits in the current
    // year; the today and yesterday labels keep a trailing space.
    long time = parseMonthDay(isoTime);
    if (isToday(time)) {
        return "今天 ";
    }
    else if (isYesterday(time)) {
        return "昨天 ";
    }
    else {
        return formatChineseDate(time);
    }
}

public static String formatChineseDateText(String isoTime) {
    // An unparseable string gives 0 from parseIsoTime, so this prints the epoch's date in the
    // default zone rather than an empty string; the same holds for the ISO formatters below.
    long time = parseIsoTime(isoTime);
    String formatType = "yyyy年MM月dd日";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String text = "";
    try {
        text = sdf.format(new Date(time));
    }
    catch (Exception e) {
        e.printStackTrace();
    }
    return text;
}

public static String formatWithPattern(String isoTime, String pattern) {

    long time = parseIsoTime(isoTime);

    String formatType = pattern;
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String text = "";
    try {
        text = sdf.format(new Date(time));
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return text;
}

public static String formatMinute(String isoTime) {
    long time = parseIsoTime(isoTime);

    String formatType = "yyyy-MM-dd HH:mm";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String text = "";
    try {
        text = sdf.format(new Date(time));
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return text;
}

public static String formatDateOnly(String isoTime) {
    long time = parseIsoTime(isoTime);

    String formatType = "yyyy年MM月dd日";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String text = "";
    try {
        text = sdf.format(new Date(time));
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    return text;
}

public static String formatHms(int hour, int min, int second) {
    String hString = "";
    String mString = "";
    String sString = "";

    // A zero or negative hour is dropped entirely, while minutes and seconds are always two
    // digits: (0, 5, 7) gives "05:07" and (1, 2, 3) gives "01:02:03".
    if (hour >= 10) {
        hString = hour + ":";
    }
    else if (hour > 0 && hour < 10) {
        hString = "0" + hour + ":";
    }

    if (min >= 10) {
        mString = min + ":";
    }
    else if (min > 0 && min < 10) {
        mString = "0" + min + ":";
    }
    else {
        mString = "00:";
    }

    if (second >= 10) {
        sString = second + "";
    }
    else if (second > 0 && second < 10) {
        sString = "0" + second;
    }
    else {
        sString = "00";
    }

    return hString + mString + sString;
}

public static String formatSeconds(Long seconds) {
    // Hours are taken modulo 60; 3725 seconds gives hour 1, minute 2, second 5, so "01:02:05".
    int hour = (int) ((seconds / 3600) % 60);
    int min = (int) ((seconds / 60) % 60);
    int second = (int) (seconds % 60);

    return formatHms(hour, min, second);
}

public static String formatSecondsText(String text) {
    if (text != null && text.length() > 0) {
        // Only the digits before the first "." count: "125.6" gives "02:05"; no dot or a leading
        // dot gives "", and non-numeric digits give "00:00".
        int index = text.indexOf(".");
        if (index > 0) {
            String second = text.substring(0, index);

            Long seconds = 0l;
            try {
                seconds = Long.parseLong(second);
            }
            catch (NumberFormatException ex) {
            }

            return formatSeconds(seconds);
        }
        else {
            return "";
        }
    }
    else {
        return "";
    }
}

public static String formatProgress(int play, int total) {
    // Both values are milliseconds rendered through the minute and second fields only, so 125000
    // gives "02:05"; non-positive values show "00:00", as in formatMinSec.
    String formatType = "mm:ss";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String playTimeStr = "";
    String totalTimeStr = "";
    if (play > 0) {
        playTimeStr = sdf.format(new Date(play));
    }
    else {
        playTimeStr = "00:00";
    }
    if (total > 0) {
        totalTimeStr = sdf.format(new Date(total));
    }
    else {
        totalTimeStr = "00:00";
    }

    return playTimeStr + "/" + totalTimeStr;
}

public static String formatMinSec(int time) {
    String formatType = "mm:ss";
    SimpleDateFormat sdf = new SimpleDateFormat(formatType);
    String timeStr = "";

    if (time > 0) {
        timeStr = sdf.format(new Date(time));
    }
    else {
        timeStr = "00:00";
    }

    return timeStr;
}

public static String getDayPart(String time) {
    String dd = "";
    if (!TextUtils.isEmpty(time) && time.length() >= 10) {
        // Assumes "yyyy-MM-dd..." text and takes characters 8 and 9 as the day; strings shorter
        // than 10 give "".
        dd = time.substring(8, 10);
    }
    return dd;
}

public static String getMonthPart(String time) {
    String mm = "";
    if (!TextUtils.isEmpty(time) && time.length() >= 10) {
        // Characters 5 and 6 of the same layout are the month.
        mm = time.substring(5, 7);
    }
    return mm;
}

public static TimeRange getYesterdayRange() {
    // Start is yesterday at 00:00:00.000 and end is yesterday at 23:59:59.999, both in the default
    // zone.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DATE, -1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);//时
    calendar.set(Calendar.MINUTE, 0);//分
    calendar.set(Calendar.SECOND, 0);//秒
    calendar.set(Calendar.MILLISECOND, 0);//毫秒
    long yday0 = calendar.getTime().getTime();

    Calendar calendar2 = Calendar.getInstance();
    calendar2.add(Calendar.DATE, -1);
    calendar2.set(Calendar.HOUR_OF_DAY, 23);//时
    calendar2.set(Calendar.MINUTE, 59);//分
    calendar2.set(Calendar.SECOND, 59);//秒
    calendar2.set(Calendar.MILLISECOND, 999);//毫秒
    long yday24 = calendar2.getTime().getTime();

    TimeRange range = new TimeRange();
    range.setStart(yday0);
    range.setEnd(yday24);

    return range;
}

/**
 * 判断是否在今天
 */
public static boolean isToday(long time) {
    TimeRange range = getYesterdayRange();
    // Anything after the end of yesterday counts, so future times are also today.
    return time > range.getEnd();
}

/**
 * 判断当前日期是否在起始时间之前
 **/
public static boolean isBeforeYesterday(long time) {
    TimeRange range = getYesterdayRange();

    // Includes yesterday's exact midnight start, unlike isYesterday.
    return time <= range.getStart();
}

/**
 * 判断是否是昨天
 */
public static boolean isYesterday(long time) {
    TimeRange range = getYesterdayRange();
    // Both bounds are exclusive, so the range's first and last milliseconds return false here.
    return time > range.getStart() && time < range.getEnd();
}

/**
 * 根据秒数获取时：分：秒；要求时分秒占位，即时分秒都需要两位，例如 00:15:35
 **/
public static String formatHmsPadded(int seconds) {
    Integer hour = 0;
    Integer minute = 0;
    Integer second = 0;
    // 935 seconds gives 0 h, 15 min, 35 s, so "00:15:35"; hours of 100 or more print all their
    // digits.
    hour = seconds / 3600;
    minute = (seconds % 3600) / 60;
    second = (seconds % 60);

    String text = "";

    if (hour < 10) {
        text = text + "0" + hour.toString() + ":";
    }
    else {
        text = text + hour.toString() + ":";
    }

    if (minute < 10) {
        text = text + "0" + minute.toString() + ":";
    }
    else {
        text = text + minute.toString() + ":";
    }

    if (second < 10) {
        text = text + "0" + second.toString();
    }
    else {
        text = text + second.toString();
    }

    return text;
}

/**
 * 根据秒数获取时：分：秒；不足一小时时省略小时，例如 15:03
 **/
public static String formatHmsShort(int seconds) {
    Integer hour = 0;
    Integer minute = 0;
    Integer second = 0;

    hour = seconds / 3600;
    minute = (seconds % 3600) / 60;
    second = (seconds % 60);

    String text = "";

    // The hour appears only when positive: 903 seconds gives "15:03" and 3723 gives "01:02:03".
    if (hour >= 10) {
        text = text + hour.toString() + ":";
    }
    else if (hour > 0) {
        text = text + "0" + hour.toString() + ":";
    }

    if (minute < 10) {
        text = text + "0" + minute.toString() + ":";
    }
    else {
        text = text + minute.toString() + ":";
    }

    if (second < 10) {
        text = text + "0" + second.toString();
    }
    else {
        text = text + second.toString();
    }

    return text;
}

public static Long parseMonthDay(String time) {

    if (TextUtils.isEmpty(time)) {
        return 0L;
    }

    // Input is month and day only. The current year is prepended to make "yyyyMMdd".
    time = Calendar.getInstance().get(Calendar.YEAR) + time;

    Date date = null;
    DateFormat df = new SimpleDateFormat("yyyyMMdd");
    try {
        // A failed parse is logged and yields 0.
        date = df.parse(time);
    }
    catch (ParseException e) {
        e.printStackTrace();
    }

    return date != null ? date.getTime() : 0;
}

public static String formatRelativeFromString(String dateTime) {

    // Unparseable text yields 0, which formatRelativeTime renders as the epoch's yyyy-MM-dd date.
    long time = parseDateTime(dateTime);

    return formatRelativeTime(time);
}
}
