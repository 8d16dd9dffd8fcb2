// Stand-in for Baidu OCR (not served): the token a start-up yields.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
