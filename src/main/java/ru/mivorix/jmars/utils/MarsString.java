package ru.mivorix.jmars.utils;

import java.nio.charset.Charset;

/**
 * A string read from its front: each pop takes the text up to a separator and drops it and the
 * separator from what is left. A null string counts as empty.
 */
public class MarsString {

    private String fString;

    public MarsString() {
        this((String) null);
    }

    public MarsString(String string) {
        setString(string);
    }

    public MarsString(byte[] data) {
        this(fromBytes(data));
    }

    public MarsString(byte[] data, int offset, int length) {
        this(new String(data, offset, length, Charset.defaultCharset()));
    }

    /**
     * Decodes a packet body in the platform charset, the one MarsWriter encodes with.
     */
    public static String fromBytes(byte[] data) {
        return new String(data, Charset.defaultCharset());
    }

    public void setString(String string) {
        fString = string == null ? "" : string;
    }

    public int length() {
        return fString.length();
    }

    /**
     * Text up to the separator; without one, all that is left.
     */
    public String popString(char separator) {
        int pos = fString.indexOf(separator);
        String result;
        if (pos < 0) {
            result = fString;
            fString = "";
        } else {
            result = fString.substring(0, pos);
            fString = fString.substring(pos + 1);
        }
        return result;
    }

    /**
     * One line; "\r\n" and "\n" both end it.
     */
    public String popLn() {
        String line = popString('\n');
        if (line.endsWith("\r")) {
            line = line.substring(0, line.length() - 1);
        }
        return line;
    }

    /**
     * All that is left, split on the regular expression, leaving the string empty.
     */
    public String[] popAll(String regex) {
        String rest = fString;
        fString = "";
        return rest.split(regex, -1);
    }

    @Override
    public String toString() {
        return fString;
    }
}
