/*
 * Orders strings by String.compareTo, lexicographic by UTF-16 code unit; null arguments throw.
 */
package com.driver.yiouchuxing.utils;

import java.util.Comparator;

public class MapKeyComparator implements Comparator<String> {

    @Override
    public int compare(String str1, String str2) {

        return str1.compareTo(str2);
    }

}
