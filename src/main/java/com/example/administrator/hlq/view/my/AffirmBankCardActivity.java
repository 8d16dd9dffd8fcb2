/*
 * Shows a bank card number filled in from an OCR result so the user can confirm it. Callers build
 * the start intent with launchIntent, which puts the OCR result as a JSON string and the card
 * image path under the keys that initExtras reads. onCreate parses those extras first, then fills
 * the number field from the parsed result. The next button is handed to BankCardNextClickListener.
 */
package com.example.administrator.hlq.view.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BankEditText;
import com.example.administrator.hlq.view.BaseActivity;
import com.google.gson.Gson;

//填写银行卡信息
public class AffirmBankCardActivity extends BaseActivity {

    BankEditText bankCardNumEt;
    private Button nextBtn;
    BankCardResult bankCardResult;  //OCR 识别结果
    String bankCardImgFile;         //银行卡图片地址


    @Override
    protected boolean enableInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affirm_bank_card_activity);

        // Must run before the number field is filled, because bankCardResult stays null until the
        // extras are parsed.
        initExtras(getIntent());

        bankCardNumEt=findViewById(R.id.bankCardNumEt);
        bankCardNumEt.setText(bankCardResult.getBankCardNumber());


        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new BankCardNextClickListener(this));

    }

    /**
     * 拿个传递过来的值
     * @param extra
     */
    private void initExtras(Intent extra){
        String ocrBankResult = extra.getStringExtra("ocrBankResult");
        // Turns the JSON string back into the OCR SDK's BankCardResult type.
        bankCardResult = new Gson().fromJson(ocrBankResult, BankCardResult.class);

        bankCardImgFile=extra.getStringExtra("imgFile");
    }

    /**
     * The keys used here must stay in step with initExtras, or the screen finds no OCR result to
     * show.
     */
    public static Intent launchIntent(Context context, String ocrBankCardResult,String imgFile){
        Intent intent = new Intent(context, AffirmBankCardActivity.class);
        intent.putExtra("ocrBankResult", ocrBankCardResult);
        intent.putExtra("imgFile", imgFile);
        return intent;
    }

}
