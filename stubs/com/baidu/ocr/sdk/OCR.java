// Stand-in for Baidu OCR (not served): reads the fields of a card from a text file beside its picture
// ("card.jpg" -> "card.txt", one "key=value" a line) instead of the cloud service; answers on the main thread.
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String license;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return license;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        grant(listener);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        grant(listener);
    }

    private void grant(final OnResultListener<AccessToken> listener) {
        license = UUID.randomUUID().toString();
        final AccessToken token = new AccessToken(license);
        main.post(() -> listener.onResult(token));
    }

    public void release() {
        license = null;
    }

    public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
        final Map<String, String> f = fields(params.getImageFile());
        main.post(() -> {
            if (f == null || !f.containsKey("bank_card_number")) {
                listener.onError(new OCRError(216633, "未识别到银行卡", null));
                return;
            }
            BankCardResult r = new BankCardResult();
            r.setBankCardNumber(f.get("bank_card_number"));
            r.setBankName(f.get("bank_name"));
            String type = f.getOrDefault("bank_card_type", "0");
            r.setBankCardType("1".equals(type) ? BankCardResult.BankCardType.Debit
                    : "2".equals(type) ? BankCardResult.BankCardType.Credit : BankCardResult.BankCardType.Unknown);
            listener.onResult(r);
        });
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        final Map<String, String> f = fields(params.getImageFile());
        main.post(() -> {
            if (f == null || f.isEmpty()) {
                listener.onError(new OCRError(216633, "未识别到身份证", null));
                return;
            }
            listener.onResult(new IDCardResult(f));
        });
    }

    /** The key=value lines of the text file beside the picture, or null if there is none. */
    private static Map<String, String> fields(File image) {
        if (image == null || !image.exists()) {
            return null;
        }
        String name = image.getName();
        int dot = name.lastIndexOf('.');
        File txt = new File(image.getParentFile(), (dot < 0 ? name : name.substring(0, dot)) + ".txt");
        try {
            Map<String, String> m = new LinkedHashMap<>();
            for (String line : Files.readAllLines(txt.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    m.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
            return m;
        } catch (IOException e) {
            return null;
        }
    }
}
