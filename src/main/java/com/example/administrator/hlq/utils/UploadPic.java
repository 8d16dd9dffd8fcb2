/*
 * Uploads an image file as a multipart POST to the server's util/upload path, along with user_id
 * and user_token, using OkGo. test takes the credentials as arguments and hands raw OkGo responses
 * to an OkGo callback. The two execute overloads read the saved UserBean through
 * SavaGetData.getBeanFromSp and convert the reply into LoadUpSingleImg with JsonConverter. One
 * overload returns an Observable that fails unless the code is "200". The other subscribes right
 * away and reports through the local Callback interface.
 */
package com.example.administrator.hlq.utils;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.bean.LoadUpSingleImg;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadPic {

    /**
     * synchronized only covers building and starting the request. The StringCallback methods run
     * later, after this method has returned.
     */
    public static synchronized void test(File file, String user_id, String user_token, com.lzy.okgo.callback.Callback callback) {
        String url = Url.getUrl() + "util/upload";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        ((PostRequest) ((PostRequest) OkGo.<String>post(url).params(params)).params("image", file)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The OkGo Response is passed on unchanged. callback must not be null.
                callback.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                // The caller is notified before StringCallback's own error handling runs.
                callback.onError(response);
                super.onError(response);
                System.out.println("error");
            }
        });
    }

    /**
     * Used only by the callback-based execute overload. onSuccess receives img.getData() from a
     * response with code "200", and onError receives either the server msg or an exception
     * message.
     */
    public interface Callback {
        void onSuccess(String url);

        void onError(String msg);
    }

    /**
     * 上传图片,由RxJava2对网络请求加以控制
     */
    public static Observable<LoadUpSingleImg> execute(final AppCompatActivity activity, String image) {

        // A user must already be saved. If this returns null, the getId() call below throws
        // NullPointerException.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(activity, "user", "userBean");
        String url = Url.getUrl() + "util/upload";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userBean.getId());
        params.put("user_token", userBean.getToken());
        // The chain adds the credentials, attaches the image as the "image" file part, sets a
        // converter that parses the reply into LoadUpSingleImg, and adapts the call to an
        // Observable with RxCallAdapter.create().
        return ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) (OkGo.post(url))
                .params(params))
                .params("image", new File(image)))
                .converter(JsonConverter.create(LoadUpSingleImg.class)))
                .adapt(RxCallAdapter.create())).map(new Function<LoadUpSingleImg, LoadUpSingleImg>() {
                    @Override
                    public LoadUpSingleImg apply(LoadUpSingleImg img) throws Exception {
                        // TextUtils.equals treats a null code as unequal. Any code other than
                        // "200" becomes an error, so subscribers get onError instead of onNext.
                        if (TextUtils.equals(img.getCode(), "200")) {
                            return img;
                        } else {
                            throw new Exception("upload img failed: " + img.toString());
                        }
                    }
                });
    }

    /**
     * Unlike the Observable overload, this one passes the activity to RxCallAdapter.create and
     * subscribes by itself. Nothing is returned, so the subscription cannot be disposed from
     * outside.
     */
    public static void execute(final AppCompatActivity activity, String image, final Callback callback) {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(activity, "user", "userBean");
        String url = Url.getUrl() + "util/upload";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userBean.getId());
        params.put("user_token", userBean.getToken());
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) (OkGo.post(url))
                .params(params))
                .converter(JsonConverter.create(LoadUpSingleImg.class)))
                .params("image", new File(image)))
                .adapt(RxCallAdapter.create(activity)))
                .subscribe(new DisposableObserver<LoadUpSingleImg>() {


                    @Override
                    public void onNext(LoadUpSingleImg img) {
                        // The constant comes first in the comparison, so a null code safely goes
                        // to onError with the server's msg.
                        if ("200".equals(img.getCode())) {
                            callback.onSuccess(img.getData());
                        } else {
                            callback.onError(img.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network and conversion failures arrive here. The message passed on may
                        // be null.
                        callback.onError(e.getMessage());
                    }

                    // Completion needs no action because the result is already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
