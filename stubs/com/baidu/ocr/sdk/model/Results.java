// Stand-in for Baidu OCR (not served): reads the fields of a card picture from the text file beside it.
package com.baidu.ocr.sdk.model;

import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** "key=value" lines of PICTURE.txt stand for what the service would read off PICTURE. */
public final class Results {
    private Results() {
    }

    private static Map<String, String> read(File picture) throws OCRError {
        File text = picture == null ? null : new File(picture.getPath() + ".txt");
        if (text == null || !picture.exists() || !text.exists()) {
            throw new OCRError(216200, "未识别到卡片", null);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(text.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new OCRError(283501, e.getMessage(), e);
        }
        return fields;
    }

    public static IDCardResult idCard(IDCardParams params) throws OCRError {
        return new IDCardResult(read(params.imageFile));
    }

    public static BankCardResult bankCard(BankCardParams params) throws OCRError {
        return new BankCardResult(read(params.imageFile));
    }
}
