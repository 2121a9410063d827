/*
 * Orders strings by the spelling CharacterParser gives for them. Any string starting with "重" is
 * replaced whole by the single character "从" first, so two such strings compare equal.
 */
package com.driver.yiouchuxing.utils;

import java.util.Comparator;

/**
 * 用于名称字母排序
 *
 */
public class PinyinComparator implements Comparator<String> {

    public static PinyinComparator instance;

    public static PinyinComparator getInstance() {
        // The instance is created lazily on the first call and reused afterwards.
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    public int compare(String o1, String o2) {
        String p1 = o1;
        String p2 = o2;
        if (o1.startsWith("重")) {
            if (o2.startsWith("重")) {
                p1 = "从";
                p2 = "从";
            } else {
                p1 = "从";
            }
        } else if (o2.startsWith("重")) {
            p2 = "从";
        }
        String str1 = CharacterParser.getInstance().getSpelling(p1);
        String str2 = CharacterParser.getInstance().getSpelling(p2);
        return str1.compareTo(str2);
    }

}
