package com.example.administrator.hlq.contact;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese names, for sorting and filtering the address book.
 */
public class PinyinUtils {

    /** The full pinyin of a name in lower case; other characters are kept. */
    public static String getPingYin(String inputString) {
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] py = pinyinOf(c);
            sb.append(py == null ? String.valueOf(c) : py[0]);
        }
        return sb.toString();
    }

    /** The first letter of each character's pinyin in lower case ("张三" gives "zs"). */
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String[] py = pinyinOf(c);
            sb.append(py == null ? c : py[0].charAt(0));
        }
        return sb.toString().replaceAll("\\W", "").trim();
    }

    private static String[] pinyinOf(char c) {
        if (c <= 128) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return py == null || py.length == 0 ? null : py;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
