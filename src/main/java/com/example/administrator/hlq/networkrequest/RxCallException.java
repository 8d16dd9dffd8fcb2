/*
 * Exception carrying an API result code and message along with an optional cause. The message is
 * also passed to the superclass, so getMessage returns the same text as getApiResponseMessage.
 * Each of the three constructors mirrors one of Exception's and adds the code.
 */
package com.example.administrator.hlq.networkrequest;

public class RxCallException extends Exception {
    private int apiResponseCode;
    private String apiResponseMessage;

    public RxCallException(int apiResponseCode, String apiResponseMessage) {
        super(apiResponseMessage);
        this.apiResponseCode = apiResponseCode;
        this.apiResponseMessage = apiResponseMessage;
    }

    public RxCallException(int apiResponseCode, String apiResponseMessage, Throwable throwable) {
        super(apiResponseMessage, throwable);
        this.apiResponseCode = apiResponseCode;
        this.apiResponseMessage = apiResponseMessage;
    }

    /**
     * enableSuppression and writableStackTrace are forwarded unchanged to Exception.
     */
    public RxCallException(int apiResponseCode, String apiResponseMessage, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(apiResponseMessage, cause, enableSuppression, writableStackTrace);
        this.apiResponseCode = apiResponseCode;
        this.apiResponseMessage = apiResponseMessage;
    }

    public int getApiResponseCode() {
        return apiResponseCode;
    }

    public String getApiResponseMessage() {
        return apiResponseMessage;
    }
}
