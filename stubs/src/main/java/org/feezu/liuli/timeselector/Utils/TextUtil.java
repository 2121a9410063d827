// Stands in for org.feezu.liuli.timeselector.Utils.TextUtil (liuli TimeSelector, JCenter only).
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    /**
     * null 或空串返回 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
