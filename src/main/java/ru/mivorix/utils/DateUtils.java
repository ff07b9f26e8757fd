/*
 * Date helpers: daysAgo steps back whole days from a millisecond timestamp, and Time64ToDate
 * builds a Date by splitting off the time of day, peeling whole years off the day count, then
 * walking month lengths to find the month and day.
 */
package ru.mivorix.utils;

import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

    private static final int DAY_IN_MS = 24 * 60 * 60 * 1000;

    public static Date daysAgo(long now, int days) {
        // The cast to long comes before the multiply: 30 days is 2,592,000,000 ms, which would
        // overflow int.
        return new Date(now - days * (long) DAY_IN_MS);
    }

    // dt is a count of milliseconds starting from the year 2000
    public static Date Time64ToDate(long dt)
    {
        GregorianCalendar calendar = new GregorianCalendar();

        // 86400000 is one day in ms, so dt becomes whole days and mlsec the time of day; 90061000
        // gives 1 day and 01:01:01.
        long mlsec = dt % 86400000;
        dt = dt / 86400000;
        int msec = (int) (mlsec % 1000);
        int sec = (int) ((mlsec / 1000) % 60);
        int min = (int) ((mlsec / 1000 / 60) % 60);
        int hour = (int) ((mlsec / 1000 / 60 / 60) % 24);
        int day, month, year;

        year = 2000;
        day = 1;
        month = 1;
        // The calendar is used only for isLeapYear.
        boolean leap = calendar.isLeapYear(year);
        long ryear;
        // Removes whole years while one fits, e.g. 366 days from 2000, a leap year, leaves year
        // 2001 with 0 days left.
        while ((leap && (dt >= 366)) || (!leap && (dt >= 365)))
        {
            dt -= leap ? 366 : 365;
            year++;
            leap = calendar.isLeapYear(year);
        }

        // day is now the 1-based day of the year.
        day += dt;
        ryear = 0;

        // January
        if (day > 31)
        {
            // ryear counts days from February 1, so day 32 gives ryear 1; each block below either
            // subtracts its month's length and advances month, or takes ryear as the day and
            // clears it so later blocks skip.
            ryear = day - 31;
            day = 1;
            month++;
        }

        // February
        if (ryear > 28 + (leap ? 1 : 0))
        {
            // February has 29 days when the final year is a leap year.
            ryear =  ryear - 28 - (leap ? 1 : 0);
            month++;
        }else if(ryear != 0)
        {
            day = (int) ryear;
            ryear = 0;
        }

        // March
        if (ryear > 31)
        {
            ryear =  ryear - 31;
            month++;
        }else if(ryear != 0)
        {
            day = (int) ryear;
            ryear = 0;
        }

        // April
        if (ryear > 30)
        {
            ryear =  ryear - 30;
            month++;
        }else if(ryear != 0)
        {
            day = (int) ryear;
            ryear = 0;
        }

        // May
        if(ryear > 31)
        {
            ryear =  ryear - 31;
            month++;
        }else if(ryear != 0){
            day = (int) ryear;
            ryear = 0;
        }

        // June
        if (ryear > 30)
        {
            ryear =  ryear - 30;
            month++;
        }else if(ryear != 0){
            day = (int) ryear;
            ryear = 0;
        }

        // July
        if (ryear > 31)
        {
            ryear =  ryear - 31;
            month++;
        }else if(ryear != 0){
            day = (int) ryear;
            ryear = 0;
        }

        // August
        if (ryear > 31)
        {
            ryear =  ryear - 31;
            month++;
        }else if(ryear != 0){
            day = (int) ryear;
            ryear = 0;
        }

        // September
        if (ryear > 30)
        {
            ryear =  ryear - 30;
            month++;
        }else if(ryear != 0){
            day = (int) ryear;
            ryear = 0;
        }

        // October
        if (ryear > 31)
        {
            ryear =  ryear - 31;
            month++;
        }else if(ryear != 0){
            day = (int) ryear;
            ryear = 0;
        }

        // November
        if(ryear > 30)
        {
            ryear =  ryear - 30;
            month++;
            // A remainder past November's 30 days becomes the day in month 12.
            day = (int) ryear;
        }
        else if(ryear != 0){
            day = (int) ryear;
        }

        // The deprecated Date constructor takes the year minus 1900 and a zero-based month and
        // reads the fields in the default time zone.
        return new Date(year - 1900, month - 1, day, hour, min, sec);
    }

}
