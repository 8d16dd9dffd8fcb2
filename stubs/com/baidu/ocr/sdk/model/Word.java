// Stand-in for Baidu OCR (not served): one recognised field; toString gives its text.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
