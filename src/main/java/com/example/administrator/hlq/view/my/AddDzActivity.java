/*
 * Collects a recipient's name, phone number, a province/city/area picked from a bundled city list
 * and a street address, posts them to the server's address/add endpoint, and returns the trimmed
 * name, phone and address to the caller. onCreate builds the views and loads assets/city.json into
 * one shared ListView at province level. ProvinceClickListener, CityClickListener and
 * AreaClickListener then take turns: each one swaps in the next adapter and listener, and writes
 * its choice into the package-visible fields and lists here. Clicks are packed into an
 * OnClickClosure and handed to ViewClickAop's around advice; the closure's run calls
 * onClick_aroundBody0.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.LocalCityBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.job.MyAdapter1;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ndktools.javamd5.Mademd5;
import com.netease.nim.uikit.common.ToastHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serves as the click listener for the buttons and as the touch listener for the three text
 * fields.
 */
public class AddDzActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
    // Static join point used to route onClick through ViewClickAop
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Set by the province, city and area listeners, in that order; each stays null until that
     * level is tapped, and requestHttp sends only the non-null ones.
     */
    String province;
    String city2;
    String area;
    /**
     * Header above the picker list; the item listeners write the path chosen so far into it.
     */
    TextView tv_city;
    private RelativeLayout xz_cs;
    private EditText dq;
    private EditText etphone;
    private EditText etaddress;
    /**
     * Set back to 0 and 1 by the select-region click while exit is 1.
     */
    private int flag = 0;
    TextView etxz;
    ListView listView;
    private TextView gb1;
    private int ii = 1;
    private TitleView titleView;
    /**
     * Province list from city.json; data1 and data2 are replaced with the chosen province's cities
     * and the chosen city's areas.
     */
    List<LocalCityBean.Data> data = new ArrayList<>();
    List<LocalCityBean.Data.Area> data1 = new ArrayList<>();
    List<LocalCityBean.Data.Area.Areas> data2 = new ArrayList<>();
    private int exit = 1;
    /**
     * Panel holding the picker; it is shown by the select row and hidden by cancel, by an area
     * pick or by touching a text field.
     */
    LinearLayout x3;

    static {
        // Runs once when the class loads, so the static join point exists before any onClick call.
        initJoinPoints();
    }

    /**
     * Describes the execution of onClick(View) on this class, so the advice can read the method
     * signature from the join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddDzActivity.java", AddDzActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.AddDzActivity",
                        "android.view.View", "view", "", "void"), 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        // The layout must be set before initView, because findViewById searches it; getCityArea
        // comes last because it needs listView.
        setContentView(R.layout.add_dz);
        initView();
        titleView = findViewById(R.id.ra);
        titleView.setTitle("填写收货地址");
        getCityArea();
    }

    private void initView() {
        dq = findViewById(R.id.dq);
        etphone = findViewById(R.id.etphone);
        etxz = findViewById(R.id.etxz);
        etaddress = findViewById(R.id.etaddress);
        // Touching any of the three text fields hides the picker; see onTouch.
        dq.setOnTouchListener(this);
        etphone.setOnTouchListener(this);
        etaddress.setOnTouchListener(this);
        xz_cs = findViewById(R.id.xz_cs);
        xz_cs.setOnClickListener(this);
        listView = findViewById(R.id.listview3);
        wx = findViewById(R.id.wx);
        wx.setOnClickListener(this);
        x3 = findViewById(R.id.x3);
        tv_city = findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        gb1 = findViewById(R.id.quxiao1);
        gb1.setOnClickListener(this);
    }

    private Button wx;

    /**
     * Created with the instance, and each one holds this activity; the listeners install one
     * another on listView through these fields.
     */
    AdapterView.OnItemClickListener onItemClickListener = new ProvinceClickListener(this);
    AdapterView.OnItemClickListener onItemClickListener1 = new CityClickListener(this);
    AdapterView.OnItemClickListener onItemClickListener2 = new AreaClickListener(this);

    /**
     * The activity is passed in explicitly because this body is static. For wx, the checks run in
     * the order name, phone, chosen region, street address, and only the first empty one shows a
     * toast. Because the text is trimmed, a name of "   " counts as empty.
     */
    static final void onClick_aroundBody0(AddDzActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.wx:
                if (TextUtils.isEmpty(activity.dq.getText().toString().trim())) {
                    ToastHelper.showToast(activity.getApplicationContext(), "请输入姓名");
                } else if (TextUtils.isEmpty(activity.etphone.getText().toString().trim())) {
                    ToastHelper.showToast(activity.getApplicationContext(), "请输入电话");
                } else if (TextUtils.isEmpty(activity.etxz.getText().toString().trim())) {
                    ToastHelper.showToast(activity.getApplicationContext(), "请选择地址");
                } else if (TextUtils.isEmpty(activity.etaddress.getText().toString().trim())) {
                    ToastHelper.showToast(activity.getApplicationContext(), "请输入地址");
                } else {
                    // requestHttp only queues the asynchronous post; the result below is set and
                    // the screen closed at once, not after the reply.
                    activity.requestHttp();
                    Intent intent = new Intent();
                    intent.putExtra("name", activity.dq.getText().toString().trim());
                    intent.putExtra("phone", activity.etphone.getText().toString().trim());
                    intent.putExtra("address", activity.etaddress.getText().toString().trim());
                    // Result code 1 carries only name, phone and address; the picked province,
                    // city and area are not put in the intent.
                    activity.setResult(1, intent);
                    activity.finish();
                }

                break;
            case R.id.xz_cs:
                activity.x3.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard for the window of the clicked row, so it does not cover the
                // picker panel.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (activity.exit == 1) {
                    activity.tv_city.setTextColor(Color.parseColor("#17adf4"));
                    activity.flag = 0;
                    activity.ii = 1;
                }
                break;
            case R.id.quxiao1:
                // Cancel only hides the panel; the picks made so far and the list level stay as
                // they were.
                activity.x3.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Builds a runtime join point with this activity as both this and target and the view as
        // its argument. It then packs {activity, view, join point} into the closure, so
        // ViewClickAop.aroundOnClick decides whether and when the body runs.
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] state = {this, view, point};
            aop.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Sends the address using the user id and token from the UserBean saved under
     * "user"/"userBean". The fields use untrimmed text, while validation and the returned intent
     * use trimmed text.
     */
    private void requestHttp() {
        String urlString = Url.getUrl() + "address/add";
        Map<String, String> map = new HashMap<>();
        Mademd5 mademd5 = new Mademd5();
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        String realname = dq.getText().toString();
        String phone = etphone.getText().toString();
        String address = etaddress.getText().toString();
        // The signature input joins Url.getToken(), user_id, user_token, realname, phone,
        // province, city2, area and address in this fixed order; the request carries the MD5 of it
        // as "token".
        String tokenString = Url.getToken() + user_id + user_token +
                realname + phone + province + city2 + area + address;
        map.put("user_id", user_id);
        map.put("user_token", user_token);
        map.put("realname", realname);
        map.put("phone", phone);
        // Province, city and area are left out of the form when that level was never picked.
        if (province != null) {
            map.put("province", province);
        }
        if (city2 != null) {
            map.put("city", city2);
        }
        if (area != null) {
            map.put("area", area);
        }
        map.put("address", address);
        String token = mademd5.toMd5(tokenString);
        map.put("token", token);
        OkGo.<String>post(urlString)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success, parses the body as a BindCode and shows its msg, whatever
                        // that message reports.
                        Gson gson = new Gson();
                        BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                        String msg = bindCode.getMsg();
                        Toast.makeText(AddDzActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure shows a save-failed toast; nothing is retried.
                        ToastHelper.showToast(getApplicationContext(), "地址保存失败");
                    }
                });

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on a text field hides the picker panel.
        switch (view.getId()) {
            case R.id.dq:
                x3.setVisibility(View.GONE);
                break;
            case R.id.etphone:
                x3.setVisibility(View.GONE);
                break;
            case R.id.etaddress:
                x3.setVisibility(View.GONE);
                break;
        }
        // Returning false leaves the event to the EditText, so it still takes focus and places the
        // cursor.
        return false;
    }

    /**
     * Parses city.json into LocalCityBean and shows its top-level list with MyAdapter1 in mode 1,
     * with the province listener attached.
     */
    private void getCityArea() {
        String json = getJson(this);
        Gson gson = new Gson();
        LocalCityBean bean = gson.fromJson(json, LocalCityBean.class);
        data = bean.getData();
        MyAdapter1 adapter = new MyAdapter1(this, data, 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Reads the asset line by line and joins the lines without separators, which a JSON parser
     * accepts because line breaks are only whitespace there. On IOException the stack trace is
     * printed and whatever was read so far is returned, possibly an empty string.
     */
    public static String getJson(Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            InputStream inputStream = context.getResources().getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
