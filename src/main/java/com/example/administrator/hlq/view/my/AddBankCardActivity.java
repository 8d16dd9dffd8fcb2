/*
 * Asks the user to bind a bank card in their own name and reads the card with camera OCR. Tapping
 * the camera layout starts OcrHelper bank card recognition behind a progress dialog. A result is
 * cleaned, turned into JSON and handed to AffirmBankCardActivity through ActivityLauncher. Only an
 * OK result from that screen is passed back to this activity's caller, and this activity then
 * closes. Cancel and error both dismiss the dialog and leave the screen open for another try.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.google.gson.Gson;
import com.quavirel.ocr.sdk.OcrHelper;
import com.quavirel.ocr.sdk.al.ActivityLauncher;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

public class AddBankCardActivity extends BaseActivity {

    private TextView bankTipsTv;
    private LinearLayout cameraLayout;

    @Override
    protected boolean enableInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_bank_card_activity);
        initView();
    }

    private void initView() {
        bankTipsTv = findViewById(R.id.bankTipsTv);
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // The stored user's nickname fills the %s, so a nickname of A gives 请绑定A本人的银行卡.
        bankTipsTv.setText(String.format("请绑定%s本人的银行卡", bean.getNickname()));

        cameraLayout = findViewById(R.id.cameraLayout);
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOcr();
            }
        });
    }

    final void openOcr() {
        showProgressDialog();
        // The tag is the fully qualified class name,
        // com.example.administrator.hlq.view.my.AddBankCardActivity.
        String tagagePath = getClass().getName();
        OcrHelper.recognizeBankCard(this, tagagePath, new OcrHelper.OnResultCallback<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result, String imagePath) {
                // Any spaces in the recognized number are removed, so 6222 0000 1111 becomes
                // 622200001111 before the result is serialized.
                String replace = result.getBankCardNumber().replace(" ", "");
                result.setBankCardNumber(replace);
                String resultJson = new Gson().toJson(result);

                NimLog.d("Add-Bank", "bankCard recognized");

                // Each of the three callbacks dismisses the dialog opened at the start of openOcr.
                cancelProgressDialog();
                Intent intent = AffirmBankCardActivity.launchIntent(AddBankCardActivity.this,
                        resultJson,
                        imagePath);
                ActivityLauncher.with(AddBankCardActivity.this)
                        .startActivityForResult(intent, new ActivityLauncher.Callback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                // Any other result code keeps this screen open so the card can be
                                // scanned again.
                                if (resultCode == RESULT_OK){
                                    // The confirm screen's data is forwarded unchanged before
                                    // finishing so the caller of this activity receives it.
                                    setResult(RESULT_OK, data);
                                    finish();
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
                cancelProgressDialog();
            }

            @Override
            public void onError(OCRError error) {
                cancelProgressDialog();

                NimLog.d("Add-Bank", "ocrError: " + error.getMessage());
                error.printStackTrace();

                showToast("银行卡识别失败，请重试");
            }
        });
    }

}
