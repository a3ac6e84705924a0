/*
 * True only for a non-null list holding at least one element.
 */
package com.zalnolia.uilibrary.utils;

import java.util.List;

public class CommonUtils {
    public static boolean isNotNullOfList(List<?> list) {
        return list != null && list.size() > 0;
    }
}
