// Stand-in for Baidu OCR's error (not served): a code, a message and its cause.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public OCRError(String message) {
        this(0, message, null);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
