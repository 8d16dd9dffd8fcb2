/*
 * Builds a Volley POST request whose form body carries the saved user's id and token, a fixed
 * active id, a timestamp and an MD5 signature over those values. On success the JSON reply is
 * parsed into ActiveDetailBean, its message is shown as a toast and its data is printed. Creating
 * the request sends nothing, so the caller must add the returned request to a Volley queue. The
 * context is used both to read the saved user when Volley asks for the params and to show the
 * toast.
 */
package com.example.administrator.hlq.networkrequest;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.administrator.hlq.bean.ActiveDetailBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.google.gson.Gson;
import com.ndktools.javamd5.Mademd5;

import java.util.HashMap;
import java.util.Map;

public class ActiviDetail {

    public StringRequest postRequest(final Context context,String url) {
// 第一个参数：请求类型，第二个参数：URL，第三个：请求成功返回请求设置回调的参数，第四个：请求失败回调参数

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Gson gson = new Gson();
                        ActiveDetailBean data = gson.fromJson(s, ActiveDetailBean.class);
                        Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                        System.out.println("++++"+data.getData());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            //可在里面设置一些post 需要的参数

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it encodes the body, so the user and the time are
                // read when the request is sent, not when postRequest runs.
                Map<String, String> params = new HashMap<>();
                Mademd5 md5 = new Mademd5();
                Long time = Url.getTime();
                // The signed-in user's id and token, as every other signed request sends them.
                UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(context, "user", "userBean");
                // The signed string joins, in this exact order, Url.getToken(), the user id, the
                // user token, the active id "4" and the time. The same values are also sent as
                // separate params, so the server can rebuild the string. Changing the order, or a
                // value on only one side, makes the signature stop matching.
                String s1 = Url.getToken()+userBean.getId()+userBean.getToken()+"4"+time;
                params.put("user_id",userBean.getId());
                params.put("user_token", userBean.getToken());
                params.put("active_id","4");
                params.put("time", String.valueOf(time));

                // The token param is the MD5 of the joined string, as produced by Mademd5.toMd5.
                params.put("token", md5.toMd5(s1));
                return params;
            }


        };
        return stringRequest;
    }
}
