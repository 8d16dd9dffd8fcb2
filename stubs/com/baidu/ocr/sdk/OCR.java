// Stand-in for Baidu OCR (not served): start-up and recognition of ID and bank cards, answered on a worker thread.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Results;

public class OCR {
    private static OCR instance;
    private String license;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** The license kept by the last successful start-up, or null. */
    public String getLicense() {
        return license;
    }

    /** Start-up with the aip.license asset. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        license = "aip.license";
        later(() -> listener.onResult(new AccessToken()));
    }

    /** Start-up with the app's API key and secret key; both must be set. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
            later(() -> listener.onError(new OCRError(110, "Access token invalid or no longer valid", null)));
            return;
        }
        license = ak;
        later(() -> listener.onResult(new AccessToken()));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        later(() -> {
            try {
                listener.onResult(Results.idCard(params));
            } catch (OCRError e) {
                listener.onError(e);
            }
        });
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        later(() -> {
            try {
                listener.onResult(Results.bankCard(params));
            } catch (OCRError e) {
                listener.onError(e);
            }
        });
    }

    public void release() {
        license = null;
    }

    private static void later(Runnable r) {
        new Thread(r, "ocr").start();
    }
}
