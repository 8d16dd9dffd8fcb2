/*
 * An Android screen for editing a saved shipping address, pre-filled from the launching Intent,
 * with a province, city and district picker loaded from a bundled city.json asset. The four input
 * fields share one TextWatcher that enables the confirm button only while all four are non-empty.
 * A button click goes through an AspectJ join point to the ViewClickAop aspect, which runs
 * handleClick. On confirm, requestHttp posts a signed form to the address/edit endpoint, and the
 * activity returns the edited values to its caller only when the server answers with code 200.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.android.volley.RequestQueue;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.LocalCityBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.RequestQueueUtil;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.job.MyAdapter1;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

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

public class AddDzExitActivity1 extends Activity implements View.OnClickListener,View.OnTouchListener {
    /**
     * Static join point describing onClick, built once in the static initializer and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    ListView listView;
    TextView address;
    private EditText name;
    private EditText phone;
    private EditText etaddreee;
    private TextView cancelView;
    LinearLayout cityPanel;
    TextView tv_city;
    private Button confirmButton;
    private RelativeLayout xz_cs;
    private TitleView titleView;
    private String dzid;
    private RequestQueue sRequestQueue;
    /**
     * Reset to 0 by handleClick each time the city panel opens; nothing in this class reads it.
     */
    private int flag=0;
    /**
     * Reset to 1 whenever the city panel opens.
     */
    private int cityLevel=1;
    /**
     * Seeded from the Intent extras in initView and sent unchanged as the province, city and area
     * form fields unless the picker listeners replace them.
     */
    String province,city2,area;
    /**
     * Province list parsed from city.json in getCityArea, which replaces this initial empty list.
     */
    List<LocalCityBean.Data> data = new ArrayList<>();
    List<LocalCityBean.Data.Area> data1 = new ArrayList<>();
    List<LocalCityBean.Data.Area.Areas> data2 = new ArrayList<>();
    /**
     * The edited address's position in the caller's list, returned as "pos" so the caller can
     * update that row; it defaults to 0 when the extra is absent.
     */
    private int item;

    static {
        initJoinPoints();
    }

    /**
     * Runs from the static block, so onClickJoinPoint is set before any instance can receive a
     * click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddDzExitActivity1.java", AddDzExitActivity1.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.AddDzExitActivity1",
                "android.view.View", "view", "", "void"), 167);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.add_exit_dz1);
        initView();
        // initView has just assigned confirmButton, so it can only be disabled here; the fields
        // are filled before the watcher is attached, so the button stays grey until the user edits
        // one of them.
        confirmButton.setOnClickListener(null);
        confirmButton.setBackgroundColor(Color.parseColor("#f8f8f8"));
        confirmButton.setTextColor(Color.parseColor("#999999"));
        sRequestQueue = RequestQueueUtil.getRequestQueue(this);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("编辑收货地址");
        Intent intent = getIntent();
        // The "position" extra holds the server-side address id, which requestHttp sends as
        // address_id and signs.
        dzid = intent.getStringExtra("position");
        item = intent.getIntExtra("item",0);
        // Must run after initView, because it sets the adapter on listView, which initView looks
        // up.
        getCityArea();

    }
    private void initView(){
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        address = findViewById(R.id.address);
        etaddreee = findViewById(R.id.etaddress);
        // The texts are set before addTextChangedListener is called, so prefilling does not fire
        // the watcher.
        name.setText(getIntent().getStringExtra("name"));
        phone.setText(getIntent().getStringExtra("phone"));
        address.setText(getIntent().getStringExtra("address"));
        etaddreee.setText(getIntent().getStringExtra("city"));
        province=getIntent().getStringExtra("province");
        city2=getIntent().getStringExtra("city2");
        area=getIntent().getStringExtra("area");
        name.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        address.addTextChangedListener(textWatcher);
        etaddreee.addTextChangedListener(textWatcher);
        // The touch listener is attached to only three fields, and each touch hides the city
        // panel.
        name.setOnTouchListener(this);
        phone.setOnTouchListener(this);
        etaddreee.setOnTouchListener(this);
        xz_cs = findViewById(R.id.xz_cs);
        xz_cs.setOnClickListener(this);
        listView = findViewById(R.id.listview3);
        cityPanel = findViewById(R.id.x3);
        tv_city = findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        cancelView = findViewById(R.id.quxiao1);
        cancelView.setOnClickListener(this);
        confirmButton = findViewById(R.id.wx);

    }
    /**
     * Shared by all four fields; any change rechecks all of them rather than only the one edited.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enabled state means listener attached, blue background and white text; when any
            // field is empty, the listener is removed so taps do nothing.
            if (name.getText().length()>0&&phone.getText().length()>0&&address.getText().length()>0&&etaddreee.getText().length()>0) {
                confirmButton.setOnClickListener(AddDzExitActivity1.this);
                confirmButton.setBackgroundColor(Color.parseColor("#17adf4"));
                confirmButton.setTextColor(Color.parseColor("#ffffff"));
            } else {
                confirmButton.setBackgroundColor(Color.parseColor("#f8f8f8"));
                confirmButton.setTextColor(Color.parseColor("#999999"));
                confirmButton.setOnClickListener(null);

            }

        }

    };
    private void requestHttp(){
        String url = Url.getUrl()+"address/edit";
        // The user bean is read from shared preferences and assumed present; a null bean would
        // fail at getId.
        UserBean myuser = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String id = myuser.getId();
        String token = myuser.getToken();
        String address_id = dzid;
        String time = Url.getTime()+"";
        // The signature is the MD5 of the app token followed by user id, user token, address id
        // and time, joined with no separators; for example, the parts A, 7, t, 3 and 100 sign the
        // string "A7t3100".
        String signSource=Url.getToken()+id+token+address_id+time;
        Map map = new HashMap();
        map.put("user_id",id);
        map.put("user_token",token);
        map.put("address_id",address_id);
        map.put("time",time);
        map.put("token",Url.md5(signSource));

        map.put("realname",name.getText().toString());
        map.put("phone",phone.getText().toString());

        map.put("province",province);
        map.put("city",city2);
        map.put("area",area);
        map.put("address",etaddreee.getText().toString());
        // The result is set and the activity finished only once the server has saved the edit.
        OkGo.<String>post(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The message is shown as a toast whatever the code; only code 200 returns a
                // result.
                BindCode object = gson.fromJson(response.body(), BindCode.class);
                Toast.makeText(AddDzExitActivity1.this,object.getMsg(), Toast.LENGTH_SHORT).show();
                System.out.println(object.getMsg());
                if (object.getCode() == 200) {
                    Intent intent = new Intent();
                    // flag 2 together with pos tells the caller which row to update; the trimmed
                    // texts are the name, phone and address label, not the picked region.
                    intent.putExtra("flag",2);
                    intent.putExtra("name",name.getText().toString().trim());
                    intent.putExtra("phone",phone.getText().toString().trim());
                    intent.putExtra("address",address.getText().toString().trim());
                    intent.putExtra("pos",item);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures only show a toast, and the screen stays open so the
                // user can retry.
                Toast.makeText(AddDzExitActivity1.this,"服务器异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //点击的实际处理，由ViewClickAop切面通过闭包调用
    static final void handleClick(AddDzExitActivity1 activity, View view, JoinPoint joinPoint) {
        // This is static and takes the activity as a parameter so the closure can call it with the
        // values from its state array.
        switch (view.getId()) {
            case R.id.xz_cs:
                // The keyboard is hidden first so it does not cover the region list in the panel.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                activity.cityPanel.setVisibility(View.VISIBLE);
                activity.tv_city.setTextColor(Color.parseColor("#17adf4"));
                // Opening the panel restarts the picker at the first level.
                activity.flag = 0;
                activity.cityLevel = 1;
                break;
            case R.id.wx:
                // The result is set and the screen closes when the server has saved the edit.
                activity.requestHttp();
                break;
            case R.id.quxiao1:
                activity.cityPanel.setVisibility(View.GONE);
                break;
        }
    }
    //点击事件先交给ViewClickAop切面，再由其执行handleClick
    @Override
    public void onClick(View view) {
        try {
            // Packs this, the target and the clicked view into a join point for the aspect's
            // around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAop viewClickAop = ViewClickAop.aspectOf();
            // The order activity, view, joinPoint must match the casts in
            // AddDzExitActivity1OnClickClosure.
            Object[] state = {this, view, joinPoint};
            // The aspect decides whether to proceed; handleClick runs only when the closure is
            // invoked.
            viewClickAop.aroundOnClick(new AddDzExitActivity1OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked exceptions thrown by the advice pass through an onClick that cannot
            // declare them.
            throw rethrow(throwable);
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The cases fall through on purpose, so all three fields share the same action.
        switch (view.getId()){
            case R.id.etaddress:
            case R.id.name:
            case R.id.phone:
                cityPanel.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the EditText still gains focus and shows
        // its cursor and keyboard.
        return false;
    }
    private void getCityArea(){
        String json = getJson(this);
        Gson gson = new Gson();
        // A JSON error or an empty string from getJson makes parsing fail or leaves bean null, and
        // the next line would then throw.
        LocalCityBean bean = gson.fromJson(json, LocalCityBean.class);
        data = bean.getData();
        MyAdapter1 adapter = new MyAdapter1(this,data,1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
    }
    /**
     * Returns city.json with its lines joined and the line breaks removed, which JSON parsing
     * tolerates.
     */
    public static String getJson(Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //通过assets打开文件并读取
            InputStream inputStream = context.getResources().getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bf = new BufferedReader(inputStreamReader);
            String line;
            // The default charset of the InputStreamReader is used to decode the file.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            // On a read error the content read so far is returned, which may be an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    //省
    AdapterView.OnItemClickListener onItemClickListener = new EditAddressProvinceClickListener(this);
    //市
    AdapterView.OnItemClickListener onItemClickListener1 = new EditAddressCityClickListener(this);
    //区
    AdapterView.OnItemClickListener onItemClickListener2 = new EditAddressAreaClickListener(this);

    /**
     * Generic sneaky throw: at the call site T is inferred as RuntimeException, so a checked
     * Throwable escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is rethrown unchanged and
        // the method never returns.
        throw (T) thrown;
    }

}
