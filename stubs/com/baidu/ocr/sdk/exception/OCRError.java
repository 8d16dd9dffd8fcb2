// Stand-in for the Baidu OCR SDK (not served): a failed recognition.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public OCRError(String message) {
        this(-1, message, new Exception(message));
    }

    public int getErrorCode() {
        return errorCode;
    }
}
