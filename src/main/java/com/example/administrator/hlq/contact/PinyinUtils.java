package com.example.administrator.hlq.contact;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：全拼（getPingYin）与首字母（getFirstSpell），其他字符原样保留。
 */
public class PinyinUtils {

    private static String[] pinyinOf(char c) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** "张三" gives "zhangsan". */
    public static String getPingYin(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] p = pinyinOf(c);
            sb.append(p != null && p.length > 0 ? p[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    /** "张三" gives "zs". */
    public static String getFirstSpell(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] p = pinyinOf(c);
            sb.append(p != null && p.length > 0 ? p[0].charAt(0) : c);
        }
        return sb.toString();
    }
}
