package com.driver.yiouchuxing.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 汉字转拼音，用于城市、品牌的字母索引与拼音搜索，例如 "北京" 转成 "beijing"；非汉字原样保留。
 * 多音字取 GB2312 一级字库排序所用的读音：一级汉字按拼音排列，所以取落在前后相邻汉字读音之间的那个，
 * 例如 "长沙" 为 "changsha"、"厦门" 为 "xiamen"、"重庆" 为 "zhongqing"。
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * GB2312 一级汉字区：高字节 0xB0~0xD7，低字节 0xA1~0xFE，共 3755 个
     */
    private static final int LEVEL1_FIRST_HIGH = 0xB0;
    private static final int ROW_SIZE = 94;
    private static final int LEVEL1_COUNT = 3755;

    private static CharacterParser characterParser;
    private final HanyuPinyinOutputFormat format;

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 把一段文字转成全拼（小写，无声调，无空格）
     */
    public String getSpelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String pinyin = c > 128 ? getCharSpelling(c) : null;
            if (pinyin != null) {
                buffer.append(pinyin);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * 单个汉字的拼音，不是汉字时返回 null
     */
    private String getCharSpelling(char c) {
        String[] readings = readings(c);
        if (readings.length <= 1) {
            return readings.length == 0 ? null : readings[0];
        }
        int position = level1Position(c);
        if (position < 0) {
            return readings[0];
        }
        String before = neighbourReading(position, -1);
        String after = neighbourReading(position, 1);
        for (String reading : readings) {
            if ((before == null || before.compareTo(reading) <= 0)
                    && (after == null || reading.compareTo(after) <= 0)) {
                return reading;
            }
        }
        return readings[0];
    }

    /**
     * 不同的读音（去掉声调后去重）
     */
    private String[] readings(char c) {
        String[] pinyins;
        try {
            pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            pinyins = null;
        }
        if (pinyins == null) {
            return new String[0];
        }
        Set<String> set = new LinkedHashSet<>();
        for (String pinyin : pinyins) {
            set.add(pinyin);
        }
        return set.toArray(new String[0]);
    }

    /**
     * 汉字在 GB2312 一级字库中的序号，不在一级字库时返回 -1
     */
    private int level1Position(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return -1;
        }
        int high = bytes[0] & 0xFF;
        int low = bytes[1] & 0xFF;
        int position = (high - LEVEL1_FIRST_HIGH) * ROW_SIZE + (low - 0xA1);
        if (high < LEVEL1_FIRST_HIGH || low < 0xA1 || position >= LEVEL1_COUNT) {
            return -1;
        }
        return position;
    }

    /**
     * 从 position 往 step 方向找最近的单音字，返回它的读音；到头时返回 null
     */
    private String neighbourReading(int position, int step) {
        for (int p = position + step; p >= 0 && p < LEVEL1_COUNT; p += step) {
            byte[] bytes = {(byte) (LEVEL1_FIRST_HIGH + p / ROW_SIZE), (byte) (0xA1 + p % ROW_SIZE)};
            String s = new String(bytes, GB2312);
            if (s.length() != 1) {
                continue;
            }
            String[] readings = readings(s.charAt(0));
            if (readings.length == 1) {
                return readings[0];
            }
        }
        return null;
    }
}
