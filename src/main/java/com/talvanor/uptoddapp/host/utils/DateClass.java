/*
 * Every method builds a new SimpleDateFormat for each call, so no formatter is shared between
 * calls or threads. Local formats follow the device's default locale and time zone. The UTC
 * formats fix Locale.US, so field text stays the same whatever the device language. The parsing
 * helpers return null or throw ParseException. convertTimeStampZ and isArgDateGreater both build
 * on convertToDateFromString.
 */
package com.talvanor.uptoddapp.host.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Date and time conversions shared by the screens and repositories. Days are kept as
 * "dd-MM-yyyy" (the per-day markers in preferences), dates sent to the server as "yyyy-MM-dd",
 * and timestamps as UTC ISO-8601 with a trailing Z.
 */
public class DateClass {

    private static final String DAY_FORMAT = "dd-MM-yyyy";
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";
    private static final String ISO_Z_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String READABLE_DATE_FORMAT = "dd MMM yyyy";

    /**
     * Uses the device's default time zone, so the same millis can print as different days on
     * different devices.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    /** Today as "dd-MM-yyyy". */
    public String getCurrentDateAsString() {
        return format(DAY_FORMAT).format(new Date());
    }

    /** Now, in UTC, as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    public String getTimeFromZFormat() {
        return utcFormat(ISO_Z_FORMAT).format(new Date());
    }

    /**
     * Formats the given instant in UTC, so the text is the same whatever the device's zone.
     */
    public String convertTimestampUTC(long timeInMillis) {
        return utcFormat(ISO_Z_FORMAT).format(new Date(timeInMillis));
    }

    /**
     * Applies the caller's pattern in the default zone and locale. A malformed pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public String createdCurrentTimeData(long timeInMillis, String pattern) {
        return format(pattern).format(new Date(timeInMillis));
    }

    /** A date picked or stored as millis, as the server takes it: "yyyy-MM-dd". */
    public String convertTimeInMillisToString(long timeInMillis) {
        // Uses Locale.US but keeps the default time zone, so the result is the local calendar day
        // of that instant.
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(new Date(timeInMillis));
    }

    /** null when the text does not parse with the pattern. */
    public Date convertToDateFromString(String date, String pattern) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month instead of failing. Characters after a matching prefix are ignored.
            return format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public String formatTimestampToReadableDate(long timeInMillis) {
        return format(READABLE_DATE_FORMAT).format(new Date(timeInMillis));
    }

    /** "dd MMM yyyy - dd MMM yyyy". */
    public String convertTimestampToRangeString(long fromTimestamp, long toTimestamp) {
        return formatTimestampToReadableDate(fromTimestamp) + " - " + formatTimestampToReadableDate(toTimestamp);
    }

    /** (timeInMillis, the same time days later). */
    public Pair<Long, Long> getCurrentNextGivenTimestamp(long timeInMillis, int days) {
        // Adding calendar days rather than days times 24 hours keeps the wall-clock time across a
        // daylight-saving change. For example, days = 7 from Monday 09:00 gives the next Monday
        // 09:00. A negative count moves back, and passing the year end rolls the year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new Pair<>(timeInMillis, calendar.getTimeInMillis());
    }

    /** A "yyyy-MM-dd" date as "dd MMM yyyy"; text that does not parse is returned as it is. */
    public String convertTimeStampZ(String date) {
        Date parsed = convertToDateFromString(date, SERVER_DATE_FORMAT);
        return parsed == null ? date : format(READABLE_DATE_FORMAT).format(parsed);
    }

    /** True when the "yyyy-MM-dd" date lies after today. */
    public boolean isArgDateGreater(String date) {
        Date parsed = convertToDateFromString(date, SERVER_DATE_FORMAT);
        if (parsed == null) return false;
        // Today is formatted and parsed back to drop the time of day. A date equal to today is
        // therefore not after it, and only tomorrow onward returns true.
        Date today = convertToDateFromString(format(SERVER_DATE_FORMAT).format(new Date()), SERVER_DATE_FORMAT);
        return parsed.after(today);
    }

    /** True once at least the given minutes have passed from startTime to currentTime. */
    public boolean covertTimeStamp(long startTime, long currentTime, int minutes) {
        // Example: start 0, current 300000 and minutes 5 compare 300000 >= 300000, which gives
        // true. A current time before the start gives false for any positive minutes.
        return currentTime - startTime >= TimeUnit.MINUTES.toMillis(minutes);
    }

    /** A UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" timestamp re-written in the given pattern, still in UTC. */
    public String convertDate(String time, String pattern) throws ParseException {
        // Both sides use UTC, so pattern "HH:mm" applied to a time of T18:30:00.000Z gives
        // "18:30".
        Date parsed = utcFormat(ISO_Z_FORMAT).parse(time);
        return utcFormat(pattern).format(parsed);
    }

    /** A UTC "HH:mm:ss" time of day as Indian time, "hh:mm a". */
    public String convertTimeToIST(String time) throws ParseException {
        // With only a time of day given, the instant falls on the epoch day, and Asia/Kolkata's
        // offset of five and a half hours shifts it. Example: "13:00:00" becomes "06:30 PM".
        Date parsed = utcFormat("HH:mm:ss").parse(time);
        SimpleDateFormat ist = new SimpleDateFormat("hh:mm a", Locale.US);
        ist.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return ist.format(parsed);
    }
}
