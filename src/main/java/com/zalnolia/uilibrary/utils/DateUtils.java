package com.zalnolia.uilibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Milliseconds as text to "yyyy-MM-dd"; throws NumberFormatException for non-numbers.
     */
    public static String formatDateYMDOfLong(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /**
     * Current time without spaces, safe in a URL query, e.g. 20260101120000.
     */
    public static String getRegisterTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
