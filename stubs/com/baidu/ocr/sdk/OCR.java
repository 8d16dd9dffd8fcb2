// Stand-in for the Baidu OCR SDK (not served): "recognises" a card from a small text file beside its picture (picture path + ".txt", key=value lines).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class OCR {
    private static OCR instance;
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
        license = "aip.license";
        listener.onResult(new AccessToken(license));
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
            listener.onError(new OCRError("OCR的AK/SK未设置"));
            return;
        }
        license = ak;
        listener.onResult(new AccessToken(ak + "." + sk));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        try {
            IDCardResult result = new IDCardResult();
            for (Map.Entry<String, String> e : read(params.getImageFile()).entrySet()) {
                Field f = IDCardResult.class.getDeclaredField(e.getKey());
                f.setAccessible(true);
                f.set(result, new Word(e.getValue()));
            }
            listener.onResult(result);
        } catch (IOException | ReflectiveOperationException e) {
            listener.onError(new OCRError(216100, "未识别到身份证", e));
        }
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        try {
            BankCardResult result = new BankCardResult();
            Method set = BankCardResult.class.getDeclaredMethod("set", String.class, String.class);
            set.setAccessible(true);
            for (Map.Entry<String, String> e : read(params.getImageFile()).entrySet()) {
                set.invoke(result, e.getKey(), e.getValue());
            }
            listener.onResult(result);
        } catch (IOException | ReflectiveOperationException | IllegalArgumentException e) {
            listener.onError(new OCRError(216100, "未识别到银行卡", e));
        }
    }

    public void release() {
        license = null;
    }

    private static Map<String, String> read(File picture) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : Files.readAllLines(new File(picture.getPath() + ".txt").toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return fields;
    }
}
