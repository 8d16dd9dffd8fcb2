// Stand-in for Baidu's OCR cloud service (not served): reads the card fields from the small text
// file beside the picture (NAME.txt beside NAME.jpg, "key=value" lines) instead of the cloud.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String license;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return license;
    }

    /** The cloud's access token is not had here: any start is granted one, as the service would. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        grant(listener);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        grant(listener);
    }

    private void grant(OnResultListener<AccessToken> listener) {
        license = UUID.randomUUID().toString();
        AccessToken token = new AccessToken(license);
        main.post(() -> listener.onResult(token));
    }

    public void release() {
        license = null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        String side = params.getIdCardSide();
        String needed = "back".equals(side) ? "expiryDate" : "idNumber";
        run(params.getImageFile(), needed, listener, fields -> new IDCardResult(side, fields));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        run(params.getImageFile(), "bankCardNumber", listener, fields -> {
            String type = fields.get("bankCardType");
            BankCardResult.BankCardType kind = "1".equals(type) ? BankCardResult.BankCardType.Debit
                    : "2".equals(type) ? BankCardResult.BankCardType.Credit : BankCardResult.BankCardType.Unknown;
            return new BankCardResult(fields.get("bankCardNumber"), fields.get("bankName"), kind);
        });
    }

    private interface Reader<T> {
        T read(Map<String, String> fields);
    }

    /** Reads the fields on a worker thread and answers on the main thread, as the service does. */
    private <T> void run(File image, String needed, OnResultListener<T> listener, Reader<T> reader) {
        new Thread(() -> {
            Object answer;
            if (license == null) {
                answer = new OCRError(110, "Access token invalid or no longer valid", new IllegalStateException("not initialised"));
            } else {
                try {
                    Map<String, String> fields = fields(image);
                    answer = fields.containsKey(needed) ? reader.read(fields)
                            : new OCRError(216633, "recognize id card error", new IOException("no " + needed + " on the picture"));
                } catch (IOException e) {
                    answer = new OCRError(216201, "image format error", e);
                }
            }
            Object result = answer;
            main.post(() -> {
                if (result instanceof OCRError) {
                    listener.onError((OCRError) result);
                } else {
                    @SuppressWarnings("unchecked") T t = (T) result;
                    listener.onResult(t);
                }
            });
        }, "ocr").start();
    }

    /** The "key=value" lines of the text file beside the picture. */
    static Map<String, String> fields(File image) throws IOException {
        if (image == null || !image.isFile()) {
            throw new IOException("no picture");
        }
        Map<String, String> fields = new HashMap<>();
        for (String line : Files.readAllLines(beside(image).toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (eq > 0 && !line.substring(eq + 1).trim().isEmpty()) {
                fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return fields;
    }

    /** NAME.txt beside NAME.ext. */
    public static File beside(File image) {
        String name = image.getName();
        int dot = name.lastIndexOf('.');
        return new File(image.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".txt");
    }
}
