/*
 * Text helpers: picking a plural form by count, and padding values into fixed-width fields through
 * the unformat* methods.
 */
package ru.mivorix.utils;

import java.math.BigDecimal;
import java.util.Date;

public class StringUtils {

    public static String getEnding(long number, String caseOne, String caseTwo, String caseFive)
    {
        // Picks by the last digits: 1, 21 and 101 take caseOne; 2 to 4 and 22 to 24 take caseTwo;
        // 0, 5 to 20 and 25 to 30 take caseFive.
        if (number % 10 == 1 && number % 100 != 11) {
            return caseOne;
        } else if(number % 10 >= 2 && number % 10 <= 4 && (number % 100 < 10 || number % 100 >= 20)) {
            return caseTwo;
        } else {
            return caseFive;
        }
    }

    public static String padRight(String s, char insteadOfSpace, int n) {
        // Pads with spaces, then replaces every space, including any inside s; longer strings are
        // not cut, and padLeft("42", '0', 5) gives "00042".
        return String.format("%-"+n+"s", s).replace(' ', insteadOfSpace);
    }

    public static String padLeft(String s, char insteadOfSpace, int n) {
        return String.format("%"+n+"s", s).replace(' ', insteadOfSpace);

    }

    public static String unformatString(String value, int len)
    {
        return padRight(value,' ',len);
    }

    public  static String unformatLong(long value, int len)
    {
        return padLeft(Long.toString(value),'0', len);
    }

    public  static String unformatDate(Date value, int len)
    {
        return unformatString(NanoFormatter.formatDate_yyyyMMdd(value), len);
    }

    public  static String unformatInt(int value, int len)
    {
        return padLeft(Integer.toString(value),'0', len);
    }

    public static String unformatDecimals(BigDecimal value, int len)
    {
        // Writes only the unscaled digits, so 123.45 with scale 2 and len 7 gives "0012345".
        return  padLeft(Long.toString(value.unscaledValue().longValue()), '0', len);
    }

}
