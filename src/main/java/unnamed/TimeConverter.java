/*
 * Converts between timestamp strings and Date values in UTC, computes millisecond differences, and
 * renders ages like "3 weeks ago" and durations like "PT1H2M3S" as short text. Parsing and
 * formatting both use UTC, so results do not depend on the device time zone.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeConverter {

    /**
     * Reads the first 19 characters as UTC, e.g. "2020-01-02T03:04:05" from "2020-01-02T03:04:05Z";
     * shorter input throws, a parse failure returns null.
     */
    public static Date parseDate(String date) {
        SimpleDateFormat pattern;
        // Stays null when parsing fails, so callers receive null instead of a ParseException.
        Date result = null;
        try {
            // A new formatter on each call, since SimpleDateFormat keeps mutable state.
            pattern = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            pattern.setTimeZone(TimeZone.getTimeZone("UTC"));
            result = pattern.parse(date.substring(0, 19));
        } catch (ParseException e) {Logger.log("ParseException at convert");

        }
        return result;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat pattern = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        pattern.setTimeZone(TimeZone.getTimeZone("UTC"));
        return pattern.format(date);
    }

    /**
     * Positive for a past date, e.g. a date one hour ago gives about 3600000.
     */
    public static long millisSince(Date t) {
        return diffMillis(now(), t);
    }

    public static Date now() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Positive when t1 is later.
     */
    public static long diffMillis(Date t1, Date t2) {

        long diff = t1.getTime() - t2.getTime();

        return diff;
    }

    /**
     * Negative when the string is later than t1; a string that fails to parse yields null and
     * getTime then throws.
     */
    public static long diffFromString(Date t1, String t2) {
        Date parsedT2 = parseDate(t2);
        long dif = diffMillis(t1, parsedT2);
        Logger.log("TimeConverter.getAccurateDifference date1 = %s, date2 = %s, dif = %d",
                formatDate(t1), t2, (int) dif);
        return dif;
    }

    /**
     * Picks the largest whole unit: 400 days gives "1 year ago", 45 gives "1 month ago", 10 gives
     * "1 week ago", 3 gives "3 days ago", and 0 or negative gives "today"; 360 days gives "12
     * months ago".
     */
    private static String relativeAge(int days) {
        int years = days / 365;
        int months = days / 30;
        int weeks = days / 7;

        return
                years > 0 ? (years == 1 ? String.format("%d year ago", years) : String.format("%d years ago", years)) :
                        months > 0 ? (months == 1 ? String.format("%d month ago", months) : String.format("%d months ago", months)) :
                                weeks > 0 ? (weeks == 1 ? String.format("%d week ago", weeks) : String.format("%d weeks ago", weeks)) :
                                        days > 0 ? (days == 1 ? String.format("%d day ago", days) : String.format("%d days ago", days)) :
                                                "today";
    }

    public static String timeAgo(Date t) {
        long diff  = millisSince(t);
        // Integer division truncates, so 47 hours counts as 1 day, and future dates give zero or
        // negative days.
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        return relativeAge(days);
    }

    /**
     * Drops the first two characters ("PT") and reads hours, minutes and seconds in that order;
     * e.g. "PT1H2M3S" gives "1:02:03" and "PT4M5S" gives "4:05".
     */
    public static String formatDuration(String srcDuration) {
        String durTemp = srcDuration.substring(2);
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        if (durTemp.contains("H")) {
            String[] spl = durTemp.split("H");
            hours = Integer.valueOf(spl[0]);
            // split drops trailing empty strings, so "PT1H" leaves only ["1"] and durTemp keeps
            // "1H"; the later M and S checks then find nothing and the result is "1:00:00".
            if (spl.length > 1) {
                durTemp = spl[1];
            }
        }
        if (durTemp.contains("M")) {
            String[] spl = durTemp.split("M");
            minutes  = Integer.valueOf(spl[0]);
            if (spl.length > 1) {
                durTemp = spl[1];
            }
        }
        if (durTemp.contains("S")) {
            String[] spl = durTemp.split("S");
            seconds  = Integer.valueOf(spl[0]);
        }
        String result;
        // Hours are shown only when nonzero, so a duration under an hour uses the shorter
        // minutes:seconds form.
        if (hours != 0) {
            result = String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        else {
            result = String.format("%d:%02d", minutes, seconds);
        }
        return result;
    }
}
