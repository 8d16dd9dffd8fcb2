/*
 * Shows bank card details recognised by OCR, lets the user confirm or fill in the bank name and
 * enter the card's reserved mobile number, then binds the card on the server. The OCR result
 * arrives as JSON and the card photo as a file path, both as intent extras built by launchIntent.
 * Pressing bind first runs checkParams and then uploadImg. The upload's success callback stores
 * the returned URL in bankCardImgUrl and only then calls bindBankCard, so the POST to Url.BANK_ADD
 * always carries an uploaded image URL. On a successful response the card is returned to the
 * caller as a BankInfo extra named "bankData" with RESULT_OK.
 */
package com.example.administrator.hlq.view.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.ApiResponse;
import com.example.administrator.hlq.bean.BankInfo;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.UploadPic;
import com.example.administrator.hlq.view.BaseActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class EditBankCardInfoActivity extends BaseActivity {

    private EditText bankNameTv;
    EditText mobileEt;
    private TextView bankTypeTv, protocolTv;
    private Button bindBankBtn;
    private ImageButton closeBtn;

    /**
     * Parsed once in initExtras before initView runs. Its card number and card type are sent and
     * returned unchanged.
     */
    private BankCardResult bankCardResult;
    /**
     * Null until the upload succeeds. It is set only by the upload callback, just before
     * bindBankCard reads it.
     */
    private String bankCardImgUrl;
    /**
     * Local image path taken from the "imgFile" extra and handed to UploadPic.
     */
    private String bankCardImgFile;

    @Override
    protected boolean enableInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_bank_card_info_activity);
        // Extras must be parsed first because initView reads bankCardResult straight away.
        initExtras(getIntent());
        initView();
    }

    private void initExtras(Intent intent) {
        String result = intent.getStringExtra("ocrBankResult");
        Gson gson = new Gson();
        bankCardResult = gson.fromJson(result, BankCardResult.class);
        bankCardImgFile = intent.getStringExtra("imgFile");
    }

    private void initView() {
        bankNameTv = findViewById(R.id.bankNameTv);
        // With no recognised bank name, the field stays focusable so the user can type one. With a
        // name, the text is filled in and the field is made non-focusable, so it cannot be edited.
        if (TextUtils.isEmpty(bankCardResult.getBankName())) {
            setCanEditClick(bankNameTv, true);
        } else {
            bankNameTv.setText(bankCardResult.getBankName());
            setCanEditClick(bankNameTv, false);
        }
        bankTypeTv = findViewById(R.id.bankTypeTv);
        bankTypeTv.setText(bankCardTypeName(bankCardResult.getBankCardType()));
        mobileEt = findViewById(R.id.mobileEt);
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only when the trimmed text is non-empty, so input of "  "
                // keeps it hidden.
                String trim = s.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    closeBtn.setVisibility(View.GONE);
                } else {
                    closeBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button again.
                mobileEt.setText("");
            }
        });
        protocolTv = findViewById(R.id.protocolTv);
        protocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //协议 未编写
            }
        });
        bindBankBtn = findViewById(R.id.bindBankBtn);
        bindBankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is bound only after validation passes and the photo upload succeeds.
                if (checkParams()) {
                    uploadImg();
                }
            }
        });
    }

    /**
     * Credit gets the credit-card label, and Debit, Unknown and any other value get the debit-card
     * label, matching the numeric codes in bankCardType.
     */
    private String bankCardTypeName(BankCardResult.BankCardType type) {
        // bankCardType（1：储蓄卡，2：信用卡）
        switch (type) {
            case Credit:
                return "信用卡";
            case Debit:
            case Unknown:
            default:
                return "借记卡";
        }
    }

    /**
     * Numeric code sent as cardType: Credit gives 2 and every other type gives 1.
     */
    private int bankCardType(BankCardResult.BankCardType type) {
        // bankCardType（1：储蓄卡，2：信用卡）
        switch (type) {
            case Credit:
                return 2;
            case Debit:
            case Unknown:
            default:
                return 1;
        }
    }

    /**
     * 检查参数与数据有效性
     */
    final boolean checkParams() {
        // Checks run in order: bank name, then a non-empty mobile number, then a length of at
        // least 11 after trimming. The first failure shows a toast, focuses that field and returns
        // false. For example, "1380013800" has 10 characters and fails the third check.
        String bankName = bankNameTv.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            showToast("请输入银行卡名称");
            bankNameTv.requestFocus();
            return false;
        }
        String mobileNum = mobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNum)) {
            showToast("请输入银行预留手机号");
            mobileEt.requestFocus();
            return false;
        }
        if (mobileEt.getText().toString().trim().length() < 11) {
            showToast("你输入的手机号不够11位");
            mobileEt.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 上传银行卡照片
     */
    final void uploadImg() {
        // On success the URL is stored, the dialog is dismissed and binding starts. On error only
        // a toast and dismissal happen, so nothing is bound.
        UploadPic.execute(this, bankCardImgFile, new UploadPic.Callback() {
            @Override
            public void onSuccess(String imgUrl) {
                bankCardImgUrl = imgUrl;
                cancelProgressDialog();
                bindBankCard();
            }

            @Override
            public void onError(String msg) {
                showToast("图片保存失败, 请重新保存");
                cancelProgressDialog();
            }
        });
    }

    /**
     * 绑定银行卡
     */
    private void bindBankCard() {
        // Form fields are the trimmed bank name, the uploaded image URL, the numeric type code,
        // the OCR card number and the trimmed mobile number.
        String bankName = bankNameTv.getText().toString().trim();
        HttpParams params = new HttpParams();
        params.put("bankName", bankName);
        params.put("bankCardImg", bankCardImgUrl);
        params.put("cardType", bankCardType(bankCardResult.getBankCardType())); // bankCardType（1：储蓄卡，2：信用卡）
        params.put("cardNo", bankCardResult.getBankCardNumber());
        params.put("mobilePhone", mobileEt.getText().toString().trim());

        // The response body is converted to ApiResponse by JsonConverter and turned into an
        // Observable by RxCallAdapter. Subscribing starts the request.
        PostRequest<ApiResponse> request = OkGo.<ApiResponse>post(Url.BANK_ADD).params(params);
        Observable<ApiResponse> observable = (Observable<ApiResponse>) request.converter(
                JsonConverter.create(ApiResponse.class)).adapt(RxCallAdapter.create(this));
        observable.subscribe(new DisposableObserver<ApiResponse>() {
            @Override
            protected void onStart() {
                // The progress dialog shown here is closed by onComplete or onError.
                showProgressDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                // On success a BankInfo is rebuilt from the same values that were sent. The
                // cardholder is the nickname of the user bean stored under "user"/"userBean".
                if (response.isSuccessfull()) {
                    showToast(response.getMsg());

                    UserBean user = (UserBean) SavaGetData.getBeanFromSp(EditBankCardInfoActivity.this, "user", "userBean");
                    Intent intent = new Intent();
                    BankInfo bankInfo = new BankInfo();
                    bankInfo.setBankName(bankNameTv.getText().toString().trim());
                    bankInfo.setBankCardImg(bankCardImgUrl);
                    bankInfo.setCardType(bankCardType(bankCardResult.getBankCardType()));
                    bankInfo.setCardNo(bankCardResult.getBankCardNumber());
                    bankInfo.setMobilePhone(mobileEt.getText().toString().trim());
                    bankInfo.setCardholder(user.getNickname());
                    intent.putExtra("bankData", bankInfo);
                    setResult(RESULT_OK, intent);

                    finish();
                } else {
                    // A rejected request shows the server message and keeps the screen open so the
                    // user can retry.
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                cancelProgressDialog();
                showToast("绑定失败，请重试");
            }

            @Override
            public void onComplete() {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Both focus flags are toggled, because a non-focusable EditText accepts no typing or touch
     * focus.
     */
    public void setCanEditClick(View view, boolean enable) {
        view.setFocusable(enable);
        view.setFocusableInTouchMode(enable);
    }

    /**
     * bankResultData must be BankCardResult JSON, because initExtras parses it with Gson.
     */
    public static Intent launchIntent(Context context, String bankResultData, String imgFile) {
        Intent intent = new Intent(context, EditBankCardInfoActivity.class);
        intent.putExtra("ocrBankResult", bankResultData);
        intent.putExtra("imgFile", imgFile);
        return intent;
    }
}
