/*
 * Treats null, a zero-length CharSequence and an empty Collection as empty; any other object,
 * including an empty array or Map, counts as present.
 */
package com.drarovik.main.chaosw.util;

import java.util.Collection;

public class ObjectUtil {

    public static boolean isNullOrEmpty(Object o) {
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        }
        return o == null;
    }
}
