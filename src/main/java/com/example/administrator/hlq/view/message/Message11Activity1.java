/*
 * Shows the face-to-face screen. onCreate sets the title, finds the ewm ImageView and calls
 * getprice. getprice posts the stored user's id to User/getprice, parses a FaceToFaceBean, and has
 * Glide load the image host address plus getEwm() into ewm. The request is tagged with the
 * activity so that onDestroy can cancel it.
 */
package com.example.administrator.hlq.view.message;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.FaceToFaceBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Message11Activity1 extends Activity {
    private TitleView titleView;
    private ImageView ewm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.er_wei_ma);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("面对面");

        ewm = findViewById(R.id.ewm);

        getprice();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity, so no callback loads an image into it after
        // it is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void getprice() {
        String url=Url.getUrl()+"User/getprice";
       // The user comes from stored preferences under user/userBean.
       UserBean user= (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
       String user_id=user.getId();
        OkGo.<String>post(url)
                .tag(this)
                .params("user_id",user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {


                            Gson gson = new Gson();

                            FaceToFaceBean faceToFaceBean = gson.fromJson(response.body(), FaceToFaceBean.class);
                            // The image address is Url.getImgUrl() followed by the relative path
                            // in the reply's data.
                            Glide.with(Message11Activity1.this).load(Url.getImgUrl()+faceToFaceBean.getData().getEwm()).into(ewm);

                        } catch (JsonSyntaxException e) {
                            ViewUtil.toastError(Message11Activity1.this);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
}
