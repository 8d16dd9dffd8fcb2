package com.talritix.lib_mgson.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 字符串转成int类型
	 * 
	 * @param val 源字符串
	 * @return 目标int类型
	 */
	public static int String2Int(String val) {
		// Null or unparseable input gives -1, so a literal "-1" cannot be told apart from a
		// failure.
		int integer = -1;
		try {
			integer = Integer.valueOf(val);
		} catch (Exception e) {
		}
		return integer;
	}

	/**
	 * toInt:(字符串转成int类型). <br/>
	 * 
	 * @param value
	 *            需要转换的字符串
	 * @return
	 */
	public static Integer toInt(String value) {
		Integer rtn;
		try {
			rtn = Integer.valueOf(value);
		} catch (Exception e) {
			rtn = 0;
		}
		return rtn;
	}

	/**
	 * toLong:(字符串转成long类型). <br/>
	 * 
	 * @param str
	 *            需要转换的字符串
	 * @return
	 */
	public static Long toLong(String str) {
		Long rtn;
		try {
			rtn = Long.valueOf(str);
		} catch (Exception e) {
			rtn = 0L;
		}
		return rtn;
	}

	/**
	 * toFloat:(字符串转成Float类型). <br/>
	 * 
	 * @param str
	 *            需要转换的字符串
	 * @return
	 */
	public static Float toFloat(String str) {
		Float rtn = 0.0f;

		if (str == null || str.length() <= 0) {
			return rtn;
		}

		try {
			rtn = Float.valueOf(str);
		} catch (Exception e) {
		}
		return rtn;
	}

	/**
	 * toDouble:(字符串转成Double类型). <br/>
	 * 
	 * @param str
	 *            需要转换的字符串
	 * @return
	 */
	public static Double toDouble(String str) {
		Double rtn;
		try {
			rtn = Double.valueOf(str);
		} catch (Exception e) {
			rtn = 0.0;
		}
		return rtn;
	}

	/**
	 * 过滤空格后判断是否为空 或者为0
	 */
	public static boolean isEmpty(String str) {
		if (str == null) {
			str = "";
		}

		// Only plain spaces are removed. Null and blank count as empty, non-numeric text does not,
		// and any number below 0.00001 counts as empty, negatives included: "-5" gives true, "abc"
		// false.
		if (!TextUtils.isEmpty(str.replaceAll(" ", ""))) {
			try {
				double d = Double.valueOf(str.replaceAll(" ", "")).doubleValue();
				if (d < 0.00001) {
					return true;
				} else {
					return false;
				}

			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 按绘制长度获取字符串
	 * 
	 * @param str 目标字符串
	 * @param maxWidth 绘制的最大宽度,-1代表不限制
	 * @return
	 */
	public static String subString(String str, int maxWidth) {
		if (maxWidth == -1) {
			maxWidth = Integer.MAX_VALUE;
		}
		int i;
		if (str != null && maxWidth > 0) {
			float curWidth = 0f;
			// Width is checked after each character is added, and a character that would pass
			// maxWidth is left out: "abcd" with maxWidth 1 returns "ab".
			for (i = 0; i < str.length(); ) {
				int cp = str.codePointAt(i);

				/* 可见ASCII字符(英文字符以及数字)占0.5个 */
				if (cp > 32 && cp <= 127) {
					curWidth = (float) (curWidth + 0.5);

					/* 回车或换行 */
				} else if (cp == 13 || cp == 10) {
					break;

					/* 其他字符(如中文)占1个 */
				} else {
					curWidth++;
				}
				if (curWidth > maxWidth)
					break;
				i += Character.charCount(cp);
			}
		} else {
			i = 0;
		}
		return (str != null) ? str.substring(0, (i > str.length()) ? str.length() : i) : "";
	}

	/**
	 * 将str按lines行,每行maxWidth宽度存入stringArray
	 * 
	 * @param str 目标字符串
	 * @param lines 显示行数
	 * @param maxWidth 绘制的最大宽度,-1代表不限制
	 * @return 返回字符串数组
	 */
	public static String[] subString(String str, int lines, int maxWidth) {
		String curString;
		List<String> stringArray = new ArrayList<String>();
		for (int count = 0; count < lines; count++) {
			curString = subString(str, maxWidth);

			if (count == lines - 1 && count > 0) {
				curString += ".";
			}
			stringArray.add(curString);
			str = str.substring(Math.min(str.length(), curString.length()), str.length());

			// Dropping one line break is required, because the one-argument subString stops at a
			// break, so leaving it would make every later line empty.
			if (str.startsWith("\r\n")) {
				str = str.substring(2, str.length());
			} else if (str.startsWith("\r")) {
				str = str.substring(1, str.length());
			} else if (str.startsWith("\n")) {
				str = str.substring(1, str.length());
			}

			if (str.length() == 0) {
				break;
			}
		}
		String[] strings1 = new String[stringArray.size()];
		for (int i = 0; i < strings1.length; i++) {
			strings1[i] = stringArray.get(i);
		}
		return strings1;
	}

	/**
	 * 解决string为null的问题，避免页面中出现null字符串
	 * 
	 * @param string
	 * @return
	 */
	public static String getString(String string) {
		if (TextUtils.isEmpty(string)) {
			return "";
		}
		return string;
	}

	// 字符串列表转换为使用","隔开的字符串
	public static String listToString(List<String> arr) {
		StringBuilder sb = new StringBuilder();
		String result = "";
		if (arr != null && arr.size() > 0) {
			for (int i = 0; i < arr.size(); i++) {
				if (!TextUtils.isEmpty(arr.get(i))) {
					sb.append(arr.get(i));
					sb.append(",");
				}
			}
			if (sb.toString().length() > 0) {
				// Null and empty entries are skipped, then the trailing comma is cut: ["a", "",
				// "b"] gives "a,b".
				result = sb.toString().substring(0, sb.length() - 1);
			}
		}

		return result;
	}
}
