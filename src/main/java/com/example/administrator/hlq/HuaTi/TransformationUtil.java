/*
 * Converts text to backslash-u escapes and back: stringToUnicode writes the hex value of each char
 * after the marker, and unicode2String splits on the marker and parses each piece as a hex char.
 */
package com.example.administrator.hlq.HuaTi;

public class TransformationUtil {
 /**

  * 字符串转换unicode

  */

 public static String stringToUnicode(String string) {

  StringBuffer unicode = new StringBuffer();

  for (int i = 0; i < string.length(); i++) {

   char c = string.charAt(i);
   // 取出每一个字符

   unicode.append("\\u" + Integer.toHexString(c));
   // 转换为unicode
  }
  return unicode.toString();
 }


 /**

  * unicode 转字符串

  *

  */

 public static String unicode2String(String unicode) {

  StringBuffer string = new StringBuffer();

  String[] hex = unicode.split("\\\\u");

  // Starts at 1 because split puts the text before the first marker, empty when the input starts
  // with one, at index 0.
  for (int i = 1; i < hex.length; i++) {

   // 转换出每一个代码点
   int data = Integer.parseInt(hex[i], 16);

   // 追加成string
   string.append((char) data);

  }

  return string.toString();

 }

}
