/*
 * Parses the server's timestamps and turns the age of one into a short English phrase by comparing
 * it with the current clock. Units are fixed lengths, with no calendar involved: a month counts as
 * 30 days and a year as 365.
 */
package com.belvarel.addons.mods.minecraftpe.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text from the server ("yyyy-MM-dd HH:mm:ss", the device's time zone) to Dates and to
 * "time ago" text.
 */
public class TimeParse {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * Parses text in the default locale, the one SimpleDateFormat(pattern) formats with, e.g.
     * parse("May 05, 2018", "MMMM dd, yyyy"). Returns null when the text does not match.
     */
    public static Date parse(String text, String pattern) {
        try {
            // A new formatter is made per call, since SimpleDateFormat keeps parse state and must
            // not be shared between threads.
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * E.g. "just now", "1 minute ago", "5 hours ago", "3 days ago", "2 months ago", "1 year ago".
     * A time in the future counts as just now.
     */
    public static String getTimeAgo(String time) throws ParseException {
        // Unlike parse, this method does not catch a malformed time; the exception goes to the
        // caller.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE)
            return "just now";
        if (diff < HOUR)
            return ago(diff / MINUTE, "minute");
        if (diff < DAY)
            return ago(diff / HOUR, "hour");
        if (diff < MONTH)
            return ago(diff / DAY, "day");
        // Example: a difference of 45 days is not under 30 days, so it reaches this branch and
        // gives 45 / 30 = 1, which reads "1 month ago".
        if (diff < YEAR)
            return ago(diff / MONTH, "month");
        return ago(diff / YEAR, "year");
    }

    private static String ago(long count, String unit) {
        // Integer division has already truncated count; for example, 119 minutes gives 1 hour and
        // so "1 hour ago".
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }
}
