// Stand-in for the Baidu OCR SDK (not served): the bank card picture to read.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
