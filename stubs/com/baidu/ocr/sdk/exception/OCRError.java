// Stand-in for Baidu OCR (not served): a failed recognition or start-up.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }

    /** errorCode is the service's code; the message carries it for the log. */
    public OCRError(int errorCode, String message, Throwable cause) {
        super("[" + errorCode + "] " + message, cause);
    }
}
