// Stand-in for Baidu OCR (not served): the bank card picture to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
