/*
 * Reads a binary archive of price records from a file: init opens it read-only and parses a
 * 32-byte header of four little-endian longs (start time, end time, record count, split interval),
 * then each readNext call decodes the next 48-byte record of six longs. Reading is strictly
 * sequential through the shared RandomAccessFile with no seeking, so init must succeed before
 * readNext, and close releases the file. Prices and volume are stored as fixed-point values
 * decoded by fixedToDouble.
 */
package ru.mivorix.utils;

import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

public class ArchiveFile {

    private final String fPath;

    private RandomAccessFile fRaf;

    private Date fStartTime;
    private Date fEndTime;
    private long fCount;
    private long fSplitInterval;

    /**
     * Number of records returned so far, compared against fCount so reading stops at the header's
     * count; before init fCount is 0, so readNext returns null.
     */
    private long iterator;


    public class Record {
        public Date Time;
        public double Open;
        public double Close;
        public double Low;
        public double High;
        public double Volume;

        @Override
        public String toString() {
            return "Record{" +
                    "Time=" + Time +
                    ", Open=" + Open +
                    ", Close=" + Close +
                    ", Low=" + Low +
                    ", High=" + High +
                    ", Volume=" + Volume +
                    '}';
        }
    }

    public ArchiveFile(String path) {
        fPath = path;
    }

    public void close() {
        if(fRaf != null) {
            try {
                fRaf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns null once fCount records have been read. If a read fails, null is returned.
     */
    public Record readNext() {
        if(iterator >= fCount)
            return null;

        Record r = null;
        try {
            r = new Record();
            // The record time goes to Date unchanged, while the header times go through
            // DateUtils.Time64ToDate.
            r.Time = new Date(readLong());
            r.Open = fixedToDouble(readLong());
            r.Close = fixedToDouble(readLong());
            r.Low = fixedToDouble(readLong());
            r.High = fixedToDouble(readLong());
            r.Volume = fixedToDouble(readLong());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Advanced only after all six fields were read, so a failed read is not counted.
        iterator++;
        return r;
    }

    public boolean init() {
        try {
            fRaf = new RandomAccessFile(fPath, "r");
            readHeader();
            return true;
        } catch (Exception e) {
            Log.d("AAA", "ex: "+e.getMessage());
            // Any failure, such as a header shorter than 32 bytes, closes the file and reports
            // false.
            close();
            e.printStackTrace();
            return false;
        }
    }

    private long readLong() throws IOException {
        byte[] longBytes = new byte[8];
        fRaf.readFully(longBytes);
        return  ByteBuffer.wrap(longBytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    private void readHeader() throws IOException {
        fStartTime = DateUtils.Time64ToDate(readLong());
        fEndTime =  DateUtils.Time64ToDate(readLong());
        fCount = readLong();
        fSplitInterval = readLong();
    }

    @Override
    public String toString() {
        return "ArchiveFile{" +
                "fPath='" + fPath + '\'' +
                ", fStartTime=" + fStartTime +
                ", fEndTime=" + fEndTime +
                ", fCount=" + fCount +
                ", fSplitInterval=" + fSplitInterval +
                '}';
    }

    // the low 4 bits hold the number of decimal places, the rest is the mantissa
    private static double fixedToDouble(long value)
    {
        // Example: value 197522 is 12345 << 4 | 2, so decimals is 2, divider 100 and the result
        // 12345 / 100 = 123.45; the arithmetic shift keeps a negative mantissa's sign.
        int divider = 1;
        for (long decimals = value & 0xF; decimals != 0; decimals--)
        {
            divider *= 10;
        }
        return (double)(value >> 4) / divider;
    }

}
