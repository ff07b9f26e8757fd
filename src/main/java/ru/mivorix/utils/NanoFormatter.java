/*
 * Converts raw text fields to typed values chosen by DataColumn.DataType, and formats numbers and
 * dates back to text. All five date formats are shared static instances, set in the static block
 * to a fixed GMT+03:00 zone with strict parsing. The convertTo* methods map the missing-value
 * markers recognized by isValid to 0, zero or NaN, while malformed numbers still throw; the date
 * parsers return null on failure, and the parse* methods throw on any bad input.
 */
package ru.mivorix.utils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.mivorix.data.DataColumn;

public class NanoFormatter {

    /**
     * DECIMALS[i] is 10 to the power -i, so decimals must be 0 to 9.
     */
    private static final double[] DECIMALS = { 1, 0.1, 0.01, 0.001, 0.0001, 0.00001, 0.000001, 0.0000001, 0.00000001, 0.000000001 };

    private static final DateFormat f_yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
    private static final DateFormat f_HHmmss = new SimpleDateFormat("HHmmss");

    private static final DateFormat f_HH_mm_ss = new SimpleDateFormat("HH:mm:ss");
    private static final DateFormat f_HH_mm = new SimpleDateFormat("HH:mm");
    private static final DateFormat f_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");

    static {
        TimeZone tz = TimeZone.getTimeZone("GMT+03:00");
        // Non-lenient parsing rejects out-of-range fields, such as a month of 13, instead of
        // rolling them over.
        f_yyyyMMdd.setTimeZone(tz); f_yyyyMMdd.setLenient(false);
        f_HHmmss.setTimeZone(tz);   f_HHmmss.setLenient(false);

        f_HH_mm_ss.setTimeZone(tz); f_HH_mm_ss.setLenient(false);
        f_HH_mm.setTimeZone(tz);    f_HH_mm.setLenient(false);
        f_yyyy_MM_dd.setTimeZone(tz);f_yyyy_MM_dd.setLenient(false);
    }

    public static boolean isValid(String value)
    {
        // Only these exact markers count as missing; two spaces still pass as valid.
        return value != null
                && value.length() != 0
                && !value.equals("-")
                && !value.equals(" ");
    }

    public static Object formatString(String value, DataColumn.DataType dataType, int decimals)
    {
        // decimals matters only for DECIMAL and DECIMAL_AS_DOUBLE; any type not listed returns the
        // string unchanged.
        switch (dataType)
        {
            case INTEGER:
                return convertToInteger(value);
            case LONG:
                return convertToLong(value);
            case DECIMAL:
                return convertToDecimal(value, decimals);
            case DECIMAL_AS_DOUBLE:
                return convertToDouble(value, decimals);
            case DOUBLE:
                return convertToDouble(value);
            case DATE_YYYYMMDD:
                return convertToDate_yyyyMMdd(value);
            case TIME_HHMMSS:
                return convertToTime_HHmmss(value);
            case DATE_YYYY_MM_DD:
                return convertToDate_yyyy_MM_dd(value);
            case TIME_HH_MM_SS:
                return convertToTime_HH_mm_ss(value);
            default:
                return value;
        }
    }

    public static BigDecimal convertToDecimal(String value, int decimals)
    {
        // The string is the unscaled value: "12345" with decimals 2 gives 123.45.
        return isValid(value) ? BigDecimal.valueOf(Long.valueOf(value), decimals) : BigDecimal.ZERO;
    }

    public static double convertToDouble(String value, int decimals)
    {
        // Parses an int, so values past int range throw; "12345" with 2 gives 12345 * 0.01, about
        // 123.45 as a double.
        return isValid(value) ? Integer.parseInt(value) * DECIMALS[decimals] : Double.NaN;
    }

    public static long convertToLong(String value) {
        try{
            return isValid(value) ? Long.parseLong(value) : 0;
        } catch (Exception ex) {
            // Fallback for text like "12.7", which is parsed as a double and truncated to 12.
            return isValid(value) ? (long)Double.parseDouble(value) : 0;
        }
    }

    public static int convertToInteger(String value) {
        return isValid(value) ? Integer.parseInt(value) : 0;
    }

    public static double convertToDouble(String value) {
        return isValid(value) ? Double.parseDouble(value) : Double.NaN;
    }

    public static String formatToTime_HH_mm(Date date) {
        return f_HH_mm.format(date);
    }

    public static String formatToTime_HH_mm_ss(Date date) {
        return f_HH_mm_ss.format(date);
    }

    public static String formatToDate_yyyy_MM_dd(Date date) {
        return f_yyyy_MM_dd.format(date);
    }

    public static Date convertToDate_yyyy_MM_dd(String value) {
        try {
            // Each date parser prints the ParseException and returns null, so callers must handle
            // null.
            return  f_yyyy_MM_dd.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date convertToTime_HH_mm_ss(String value) {
        try {
            return f_HH_mm_ss.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date convertToTime_HHmm(String value) {
        try {
            return f_HH_mm.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date convertToTime_HHmmss(String value) {
        try {
            // A time-only pattern gives a Date on the epoch day in the fixed zone, so only its
            // time of day is meaningful.
            return f_HHmmss.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatDate_yyyyMMdd(Date d) {
        return f_yyyyMMdd.format(d);
    }

    public static Date convertToDate_yyyyMMdd(String value){
        try {
            return  f_yyyyMMdd.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatDouble(Double value, int decimals) {
        // Uses the default locale, so (1234.5, 2) gives "1234.50" in English; formatDouble2 adds
        // grouping, giving "1,234.50".
        return String.format("%." + Integer.toString(decimals) + "f", value);
    }

    public static String formatDouble2(Double value, int decimals) {
        return String.format("%,." + Integer.toString(decimals) + "f", value);
    }

    /**
     * Unlike the convertTo* methods, these have no missing-value handling and throw on bad input.
     */
    public static long parseLong(String value) {
        return Long.parseLong(value);
    }

    public static double parseDouble(String value) {
        return Double.parseDouble(value);
    }

    public static int parseInteger(String value) {
        return Integer.parseInt(value);
    }

    public static String formatValue(String val, int decimals) {
        // Reads val as an unscaled integer, so ("12345", 2) prints "123.45"; a missing value
        // prints "NaN".
        return String.format(
                "%." + Integer.toString(decimals) + "f",
                convertToDouble(val,decimals)
        );
    }

    public static String formatLong(long value) {
        NumberFormat formatter = DecimalFormat.getInstance(Locale.getDefault());
        // These symbols replace the locale's, so 1234567 formats as "1 234 567"; a new formatter
        // is built on each call.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator(' ');
        ((DecimalFormat)formatter).setDecimalFormatSymbols(symbols);
        formatter.setGroupingUsed(true);
        return formatter.format(value);
    }
}
