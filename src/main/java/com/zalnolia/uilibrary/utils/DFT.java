/*
 * Shortens numeric strings for display, always with two decimals.
 */
package com.zalnolia.uilibrary.utils;

import java.util.Locale;

public class DFT {
    /**
     * 123456789 -> "1.23亿", 12345 -> "1.23万", 12.3 -> "12.30"; non-numbers are returned as given.
     */
    public static String formatNum(String num) {
        try {
            double d = Double.parseDouble(num);
            // The larger threshold is checked first. Locale.US keeps the decimal point a dot
            // whatever the device locale is.
            if (d >= 1e8) {
                return String.format(Locale.US, "%.2f亿", d / 1e8);
            }
            if (d >= 1e4) {
                return String.format(Locale.US, "%.2f万", d / 1e4);
            }
            // Negative values land here without shortening; for example, -20000 gives "-20000.00".
            return String.format(Locale.US, "%.2f", d);
        } catch (Exception e) {
            return num;
        }
    }
}
