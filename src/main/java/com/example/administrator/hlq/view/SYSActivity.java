/*
 * Scans QR codes with a ZXingView and opens ScanResultAct for each decoded result, passing the
 * text as the "url" extra. onCreate starts spotting and sets this activity as the delegate. The
 * camera is stopped in onStop and restarted with spotting in onRestart, and the view is released
 * in onDestroy.
 */
package com.example.administrator.hlq.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.homepage.ScanResultAct;
import com.netease.nim.uikit.common.ToastHelper;

// 二维码扫描
public class SYSActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private ZXingView mQRCodeView;
    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar1(this);
        setContentView(R.layout.z_scan);

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("扫一扫");

        mQRCodeView = findViewById(R.id.zxingview);
        mQRCodeView.startSpot();
        mQRCodeView.setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("TAG", result);
        // Matching results are only printed as well; every result, matching or not, goes on to
        // ScanResultAct.
        if (result.contains("csdn.net")) {
            System.out.println("结果= " + result);
        }
        // Camera and spotting are restarted before leaving, so scanning continues when the user
        // returns.
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
        Intent intent = new Intent(SYSActivity.this, ScanResultAct.class);
        // Concatenating with "" turns a null result into the text "null".
        intent.putExtra("url", "" + result);
        startActivity(intent);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Called when the camera cannot be opened; the activity only shows a toast and stays open.
        ToastHelper.showToast(getApplicationContext(),"无法识别！");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop, so the preview does not keep running while
        // another activity is in front.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }
}
