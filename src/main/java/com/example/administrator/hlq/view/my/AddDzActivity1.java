/*
 * Collects a recipient name, phone, a province/city/area picked from a three-level list loaded
 * from the asset city.json, and a street address, then posts them with an MD5 signature to the
 * server's address/add endpoint. One ListView serves all three levels: each item-click listener
 * installs the next level's adapter and listener, and the last one resets the list to provinces
 * and hides the picker panel. A TextWatcher on all four fields wires the submit button only while
 * every field is non-empty. When the server answers code 200, the name, phone and region text go
 * back to the caller with result code 1 and the activity finishes.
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

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.LocalCityBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.job.MyAdapter1;
import com.example.administrator.hlq.view.job.MyAdapter2;
import com.example.administrator.hlq.view.job.MyAdapter3;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ndktools.javamd5.Mademd5;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDzActivity1 extends Activity implements  View.OnClickListener, View.OnTouchListener {
    private EditText name,phone;
    TextView address;
    private EditText etaddreee;
    private Button wx;
    private TextView quxiao1;
    private TitleView titleView;
    LinearLayout x3;
    TextView tv_city;private int flag = 0;private int ii = 1;
    ListView listView;

    /**
     * Names chosen at each picker level, stay null until picked; requestHttp sends only the ones
     * that are set.
     */
    String province,city2,area;
    private RelativeLayout xz_cs;
    private TextView gb1;
    /**
     * data is the whole province tree from getCityArea; data1 and data2 are the children of the
     * current province and city, replaced on each pick.
     */
    List<LocalCityBean.Data> data = new ArrayList<>();
    List<LocalCityBean.Data.Area> data1 = new ArrayList<>();
    List<LocalCityBean.Data.Area.Areas> data2 = new ArrayList<>();
    /**
     * Level one. Clearing address makes the TextWatcher unwire the submit button until a new area
     * completes the region.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            province = data.get(i).getAreaName();
            address.setText("");
            tv_city.setText(province + "   请选择");
            // Example: picking row 2 makes data1 = data.get(2).getArea(), and the next tap indexes
            // into that list.
            data1 = data.get(i).getArea();
            MyAdapter2 myAdapter2 = new MyAdapter2(AddDzActivity1.this, data1, 2);
            listView.setAdapter(myAdapter2);
            listView.setOnItemClickListener(onItemClickListener1);
        }
    };
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            city2 = data1.get(i).getAreaName();
            tv_city.setText(province + "省" + city2 + "    请选择");
            data2 = data1.get(i).getArea();
            MyAdapter3 myAdapter3 = new MyAdapter3(AddDzActivity1.this, data2, 2);
            listView.setAdapter(myAdapter3);
            listView.setOnItemClickListener(onItemClickListener2);
        }
    };
    /**
     * Level three writes the full region into address, which fires the watcher, then rewinds the
     * list to provinces so the next opening starts at the top.
     */
    AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            area = data2.get(i).getAreaName();
            address.setText(province + "省"+city2 + data2.get(i).getAreaName());
            x3.setVisibility(View.INVISIBLE);
            MyAdapter1 myAdapter = new MyAdapter1(AddDzActivity1.this, data, 1);
            listView.setAdapter(myAdapter);
            listView.setOnItemClickListener(onItemClickListener);
        }
    };
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            BarUtils.setStatusBar(this);
            setContentView(R.layout.add_dz1);
            initView();
            titleView = findViewById(R.id.ra);
            titleView.setTitle("新增收货地址");
            // The button starts in its grey look with no click listener; only the watcher attaches
            // one.
            wx.setBackgroundColor(Color.parseColor("#f8f8f8"));wx.setTextColor(Color.parseColor("#999999"));
            getCityArea();
        }

    private void requestHttp() {
        String url = Url.getUrl() + "address/add";
        Map<String, String> map = new HashMap<>();
        String result;
        Mademd5 mademd5 = new Mademd5();
        // Reads the logged-in user saved in preferences under "user"/"userBean" for the id and
        // token.
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String realname = name.getText().toString();
        String phones = phone.getText().toString();
        String address1 = etaddreee.getText().toString();
        // The MD5 of this concatenation is sent as the token param, so changing the order or the
        // fields changes the signature.
        String orderStr = Url.getToken() + user_id+ user_token+realname+phones+province+city2+area+address1;
        map.put("user_id", user_id);
        map.put("user_token", user_token);
        map.put("realname", realname);
        map.put("phone", phones);
        // Submit is wired only once address is non-empty, and only the level-three listener fills
        // it, so all three region names are normally set by now.
        if(province!=null){
            map.put("province", province);
        }
        if(city2!=null){
            map.put("city", city2);
        }
        if(area!=null){  map.put("area", area);}
        map.put("address", address1);  //具体地址
        result = mademd5.toMd5(orderStr);
        map.put("token", result);
        OkGo.<String>post(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The reply is parsed as BindCode; its msg is shown whatever the code.
                BindCode userBean = gson.fromJson(response.body(), BindCode.class);
                Toast.makeText(AddDzActivity1.this, userBean.getMsg(), Toast.LENGTH_SHORT).show();
                // Only a saved address is returned to the caller; a refused one keeps the form open.
                if (userBean.getCode() == 200) {
                    Intent intent = new Intent();
                    //把返回数据存入Intent
                    intent.putExtra("name", name.getText().toString().trim());
                    intent.putExtra("phone", phone.getText().toString().trim());
                    // This is the region text from the picker, not the typed street address.
                    intent.putExtra("address", address.getText().toString().trim());
                    //设置返回数据
                    AddDzActivity1.this.setResult(1, intent);
                    //关闭Activity
                    AddDzActivity1.this.finish();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a transport or HTTP failure the form stays open with its input intact.
                Toast.makeText(AddDzActivity1.this, "服务器异常", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initView() {
        wx = findViewById(R.id.wx);
        quxiao1 = findViewById(R.id.quxiao1);
        quxiao1.setOnClickListener(this);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        address = findViewById(R.id.address);
        etaddreee = findViewById(R.id.etaddress);
        name.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        etaddreee.addTextChangedListener(textWatcher);
        // The read-only address view is watched too, because the picker, not the user, changes it.
        address.addTextChangedListener(textWatcher);name.setOnTouchListener(this);phone.setOnTouchListener(this);etaddreee.setOnTouchListener(this);
        xz_cs = findViewById(R.id.xz_cs);
        xz_cs.setOnClickListener(this);
        listView = findViewById(R.id.listview3);
        x3 = findViewById(R.id.x3);tv_city = findViewById(R.id.tv_city);tv_city.setOnClickListener(this);
        // quxiao1 and gb1 are the same view, so both lines attach the same click handler.
        gb1 = findViewById(R.id.quxiao1);gb1.setOnClickListener(this);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Length checks only, so a field holding just spaces counts as filled.
            if (name.getText().length() > 0 && phone.getText().length()>0&&etaddreee.getText().length()>0&&address.getText().length()>0) {
                // Enabling means attaching the click listener, and disabling means removing it;
                // the button is never set disabled.
                wx.setOnClickListener(AddDzActivity1.this);wx.setBackgroundColor(Color.parseColor("#17adf4"));wx.setTextColor(Color.parseColor("#ffffff"));
            }else{
                wx.setOnClickListener(null);wx.setBackgroundColor(Color.parseColor("#f8f8f8"));wx.setTextColor(Color.parseColor("#999999"));
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xz_cs:
                // Hides the soft keyboard so it doesn't cover the picker panel that opens next.
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏键盘
                m.hideSoftInputFromWindow(view.getWindowToken(), 0);
                x3.setVisibility(View.VISIBLE);
                tv_city.setTextColor(Color.parseColor("#17adf4"));
                flag = 0;
                ii = 1;
                break;
            // Cancel hides the panel but keeps the current level and listener, so reopening
            // resumes where the user left off.
            case R.id.quxiao1:x3.setVisibility(View.GONE);
                break;
            case R.id.wx:

                // The result is returned and the activity finished once the server has saved it.
                requestHttp();
                break;
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.etaddress:x3.setVisibility(View.GONE);
                break;
            case R.id.name:x3.setVisibility(View.GONE);
                break;
            case R.id.phone:x3.setVisibility(View.GONE);
                break;
        }
        return false;
    }


    /**
     * Parses city.json into the province/city/area tree and shows the province level first.
     */
    private void getCityArea() {
        String json2 = getJson(AddDzActivity1.this);
        Gson gson=new Gson();
        LocalCityBean localCityBean = gson.fromJson(json2, LocalCityBean.class);
        data = localCityBean.getData();
        MyAdapter1 myAdapter = new MyAdapter1(AddDzActivity1.this, data, 1);
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Joins the asset's lines without newlines, which leaves JSON meaning unchanged; on an
     * IOException it returns what was read so far, possibly an empty string.
     */
    public static String getJson(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream in = context.getResources().getAssets().open("city.json");
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            isr.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
