package com.example.administrator.hlq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.SYSActivity;
import com.example.administrator.hlq.view.homepage.ScanResultAct;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's screens, from sign-in on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    /** A picture of the QR code of text, as the camera would see it. */
    private static Bitmap qrPicture(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scanningAQrCodeShowsItsText() throws WriterException {
        AppTestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        SignInTest.signIn(Robolectric.buildActivity(LActivity.class).setup().get(), "13800000001", MainActivity.class);
        SYSActivity scan = Robolectric.buildActivity(SYSActivity.class, new Intent(main, SYSActivity.class)).setup().get();
        ZXingView view = scan.findViewById(R.id.zxingview);
        view.decodeQRCode(qrPicture("工友码:13912000001"));
        Intent result = AppTestSupport.waitForStartedActivity(ScanResultAct.class);
        ScanResultAct shown = Robolectric.buildActivity(ScanResultAct.class, result).setup().get();
        assertEquals("工友码:13912000001", ((TextView) shown.findViewById(R.id.tv_result)).getText().toString());
    }
}
