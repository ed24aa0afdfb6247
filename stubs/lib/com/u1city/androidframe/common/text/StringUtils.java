// Stand-in for the outside app framework.
package com.u1city.androidframe.common.text;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
