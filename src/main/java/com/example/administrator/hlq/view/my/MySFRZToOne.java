package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.networkrequest.RxCallException;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.UploadPic;
import com.example.administrator.hlq.utils.util.PhotoTaker;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.TitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

/**
 * Completes the profile after the first sign-in: a head image and a nickname are sent with
 * user/supply, the profile is read back with user/info and saved, then the main screen opens.
 */
public class MySFRZToOne extends BaseActivity implements View.OnClickListener, PhotoTaker.OnPhotoResult {
    private ImageView headIv;
    private EditText nicknameEt;
    private PhotoTaker photoTaker;
    private String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sfrz_to_one);
        ((TitleView) findViewById(R.id.titleView)).setTitle("完善资料");
        headIv = findViewById(R.id.iv_head);
        nicknameEt = findViewById(R.id.et_nickname);
        headIv.setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head) {
            photoTaker = new PhotoTaker(this);
            photoTaker.setType(1);
            photoTaker.setOnPhotoResult(this);
            photoTaker.uploadHeadImage();
        } else if (v.getId() == R.id.btn_commit) {
            commit();
        }
    }

    @Override
    public void onPhotoResult(String path) {
        headIv.setImageBitmap(BitmapFactory.decodeFile(path));
        showProgressDialog("上传中");
        UploadPic.execute(this, path, new UploadPic.Callback() {
            @Override
            public void onSuccess(String url) {
                cancelProgressDialog();
                headUrl = url;
            }

            @Override
            public void onError(String msg) {
                cancelProgressDialog();
                showToast("头像上传失败");
            }
        });
    }

    private void commit() {
        String nickname = nicknameEt.getText().toString().trim();
        if (TextUtils.isEmpty(headUrl)) {
            showToast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            showToast("请输入昵称");
            return;
        }
        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userBean.getId());
        params.put("user_token", userBean.getToken());
        params.put("nickname", nickname);
        params.put("headimg", headUrl);
        showProgressDialog();
        PostRequest<BindCode> supply = OkGo.<BindCode>post(Url.USER_SUPPLY)
                .params(params)
                .converter(JsonConverter.create(BindCode.class));
        supply.adapt(RxCallAdapter.create(this))
                .flatMap(new Function<BindCode, ObservableSource<JsonInfoBean>>() {
                    @Override
                    public ObservableSource<JsonInfoBean> apply(BindCode bindCode) throws Exception {
                        if (bindCode.getCode() != 200) {
                            throw new RxCallException(bindCode.getCode(), bindCode.getMsg());
                        }
                        PostRequest<JsonInfoBean> info = OkGo.<JsonInfoBean>post(Url.USER_INFO)
                                .params("user_id", userBean.getId())
                                .params("user_token", userBean.getToken())
                                .converter(JsonConverter.create(JsonInfoBean.class));
                        return info.adapt(RxCallAdapter.create(MySFRZToOne.this));
                    }
                })
                .subscribe(new DisposableObserver<JsonInfoBean>() {
                    @Override
                    public void onNext(JsonInfoBean info) {
                        cancelProgressDialog();
                        if (!"200".equals(info.getCode())) {
                            showToast(info.getMsg());
                            return;
                        }
                        info.getData().toUserBean(userBean);
                        SavaGetData.saveBean2Sp(MySFRZToOne.this, userBean, "user", "userBean");
                        startActivity(new Intent(MySFRZToOne.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelProgressDialog();
                        showToast(e instanceof RxCallException ? e.getMessage() : "保存信息出错");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTaker != null) {
            photoTaker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoTaker != null) {
            photoTaker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
