/*
 * Checks NanoFormatter: a digit string with a scale of 2 becomes 123.45, an empty string becomes
 * zero, and "12.7" drops its fraction to 12.
 */
package ru.mivorix.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.Test;

public class NanoFormatterTest {
    @Test
    public void decimalFieldsAreUnscaledIntegers() {
        assertEquals(new BigDecimal("123.45"), NanoFormatter.convertToDecimal("12345", 2));
        assertEquals(BigDecimal.ZERO, NanoFormatter.convertToDecimal("", 2));
        assertEquals(12L, NanoFormatter.convertToLong("12.7"));
    }
}
