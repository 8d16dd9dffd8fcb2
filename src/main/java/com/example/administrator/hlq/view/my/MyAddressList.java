/*
 * Lists the user's delivery addresses fetched from address/get with OkGo, and lets the user add,
 * edit and delete them. okgo runs in onCreate and again in onRestart, rebuilding myListData from
 * the reply and resetting the adapter. Two lists are indexed by the same position: data holds the
 * server entries and myListData the rows shown. Row buttons reach itmClick through the adapter's
 * inner listener, which stores the tapped row in position; delete shows a confirm overlay, whose
 * confirm button posts address/del and removes the row locally. Edit and add open other screens
 * whose results onActivityResult applies to myListData only.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AddressAdapter;
import com.example.administrator.hlq.bean.AddressList;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.GetAddress;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyAddressList extends Activity implements AddressAdapter.InnerLister, View.OnClickListener {
    private TitleView titleView;
    private TextView add_address;//添加新地址
    /**
     * Filled from the extras returned by the edit or add screen and only read inside
     * onActivityResult.
     */
    private String name, phone, address;
    private RelativeLayout hint;
    private RelativeLayout bg;
    private TextView end;//取消
    private TextView tvtime;//确定
    /**
     * Set by itmClick from the tapped button's tag, and overwritten by onActivityResult with the
     * returned pos; the confirm branch of handleClick deletes whatever row it last held.
     */
    private int position;//地址在的listview的相应点击的item的位置
    private View vv1;//最后一条的拉伸分割条

    private ListView listView;
    /**
     * Labels written onto rows created or updated in onActivityResult; okgo writes the same text
     * as literals.
     */
    private String edit = "编辑", detele = "删除";
    /**
     * Each row is built by assigning a fresh AddressList here before filling and appending it, so
     * every entry in myListData is a separate object.
     */
    private AddressList addressList;
    /**
     * itmClick and handleClick index both myListData and data with the same position, so the two
     * lists rely on matching order.
     */
    public List<AddressList> myListData;
    /**
     * Starts empty so the size check in handleClick sees zero before the first reply; each
     * successful okgo reply replaces the list wholesale.
     */
    private List<GetAddress.Data> data = new ArrayList<GetAddress.Data>();

    //onClick 方法执行的切点信息
    private static JoinPoint.StaticPart staticPart = null;
    static {  initJoinPoints(); }
    /**
     * Runs once from the static initializer and describes onClick(View) as a method-execution join
     * point that onClick reads on every call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyAddressList.java", MyAddressList.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyAddressList", "android.view.View", "view", "", "void"), 218);
    }

    /**
     * addressList and myListData must exist before okgo, because its success callback clears and
     * fills myListData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.myaddress);
        initView();
        addressList = new AddressList();
        myListData = new ArrayList<>();
        okgo();
    }


    /**
     * Fetches again whenever the activity returns after being stopped, for example from the edit
     * or add screen; once the reply arrives, the rebuilt list replaces rows changed locally.
     */
    protected void onRestart() {
        super.onRestart();
        okgo();

    }

    private void initView() {
        vv1 = findViewById(R.id.vv1);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("我的收货地址");
        listView = findViewById(R.id.myadrees_list);
        tvtime = findViewById(R.id.tvtime);
        end = findViewById(R.id.end);
        tvtime.setOnClickListener(this);
        end.setOnClickListener(this);

        bg = findViewById(R.id.bg);
        hint = findViewById(R.id.hint);

        add_address = findViewById(R.id.add_address);
        add_address.setOnClickListener(this);
    }

    /**
     * Creates a new AddressAdapter over myListData on each call instead of notifying an existing
     * one, and registers this activity so row buttons reach itmClick; every change to the list in
     * this class ends with a call here.
     */
    private void initBaseAdapter() {
        AddressAdapter addressAdapter = new AddressAdapter(this, myListData);
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        addressAdapter.setInnerLister(this);
    }

    private void okgo() {
        String url = Url.getUrl() + "address/get";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MyAddressList.this, "user", "userBean");
        final String id = userBean.getId();
        String token = userBean.getToken();
        // This request takes time from System.currentTimeMillis, while DelOkgo uses Url.getTime.
        Long time = System.currentTimeMillis();
        // With id 7, user token ab and time 1000, the digest input is the Url token followed by
        // 7ab1000.
        String token_ = Url.getToken() + id + token + time;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        map.put("user_token", token);
        map.put("time", "" + time);
        // Only the MD5 from Url.md5 is sent for the digest; id, user token and time also travel in
        // plain text.
        map.put("token", Url.md5(token_));
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        GetAddress getAddress = gson.fromJson(response.body(), GetAddress.class);
                        data = getAddress.getData();
                        // Clearing first keeps a repeat fetch from onRestart from appending
                        // duplicates of rows already shown.
                        myListData.clear();
                        vv1.setVisibility(View.GONE);
                        for (int i = 0; i < data.size(); i++) {
                            // vv1 is shown only when at least one address arrives. With an empty
                            // list the loop never runs and vv1 stays hidden.
                            vv1.setVisibility(View.VISIBLE);
                            addressList = new AddressList();
                            addressList.setName(data.get(i).getRealname());//设置地址list上面的第一行内容
                            addressList.setPhone(data.get(i).getPhone());//设置第二行内容
                            // Province, city, area and street are joined with single spaces, so
                            // the parts A, B, C and D show as A B C D.
                            addressList.setAddress(data.get(i).getProvince() + " " + data.get(i).getCity() + " " +
                                    data.get(i).getArea() + " " + data.get(i).getAddress());
                            addressList.setEdit("编辑");
                            addressList.setDelete("删除");
                            // The server id is kept on the row so delete and edit can send it
                            // back.
                            addressList.setAddressid(data.get(i).getId());

                            myListData.add(addressList);

                        }
                        initBaseAdapter();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the rows already shown stay as they are, and only a line is
                        // printed.
                        System.out.println("error");
                    }

                });
    }

    /**
     * Posts address/del for one server address id; the digest input puts region_id between the
     * user token and the time, so id 7, token ab, address 3 and time 1000 give the Url token
     * followed by 7ab31000.
     */
    private void DelOkgo(String region_id) {
        String url = Url.getUrl() + "address/del";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MyAddressList.this, "user", "userBean");
        final String id = userBean.getId();
        String token = userBean.getToken();
        Long time = Url.getTime();
        String token_ = Url.getToken() + id + token + region_id + time;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", id);
        map.put("user_token", token);
        map.put("address_id", region_id);
        map.put("time", "" + time);
        map.put("token", Url.md5(token_));
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                        // Shows the server's msg, but the row was already removed locally by the
                        // caller.
                        Toast.makeText(MyAddressList.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Toast.makeText(MyAddressList.this, "error", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    public void itmClick(View v) {
        // Unboxing the tag into int requires it to be an Integer.
        position = (int) v.getTag();//这个tag是标记在item上的哪个按钮的tag
        switch (v.getId()) {

            case R.id.edit:
                // The server id is sent under the extra named position, while the row index goes
                // under item.
                String region_id = myListData.get(position).getAddressid();
                Intent intent = new Intent(MyAddressList.this, AddDzExitActivity1.class);
                intent.putExtra("item", position);
                intent.putExtra("position", region_id);
                intent.putExtra("name", data.get(position).getRealname());
                intent.putExtra("phone", data.get(position).getPhone());
                // The address extra joins city, province and area in that order with no
                // separators, and the street is sent under the extra city.
                intent.putExtra("address", data.get(position).getCity() + data.get(position).getProvince() +
                        data.get(position).getArea());
                intent.putExtra("province", data.get(position).getProvince());
                intent.putExtra("city2", data.get(position).getCity());
                intent.putExtra("area", data.get(position).getArea());
                intent.putExtra("city", data.get(position).getAddress());
                // Request code 1001 routes the result to the edit branch of onActivityResult.
                startActivityForResult(intent, 1001);
                break;

            case R.id.delete:
                System.out.println("id==  " + myListData.get(position).getAddressid());
                // Delete only shows the overlay; the request waits for the confirm button, which
                // uses the position stored above.
                bg.setVisibility(View.VISIBLE);
                hint.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Item clicks go to a separate listener object that holds a reference to this activity.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new MyAddressListItemClickListener(this);

    /**
     * Static and given the activity as list, so every field is reached through it; joinPoint is
     * not read.
     */
    static final void handleClick(MyAddressList list, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.add_address:
                // Request code 1002 pairs with the add branch of onActivityResult, which accepts
                // result code 1.
                list.startActivityForResult(new Intent(list, AddDzActivity1.class), 1002);
                break;

            case R.id.tvtime:
                // The row's server id is read before removal, because removing shifts every later
                // row down by one; the local removal does not wait for the reply.
                list.DelOkgo(list.myListData.get(list.position).getAddressid());
                list.myListData.remove(list.position);
                // The check covers a row with no matching data entry: after three fetched rows and
                // one added row, position 3 fails 3 < 3, so data is left alone.
                if (list.position < list.data.size()) {
                    list.data.remove(list.position);
                }
                list.initBaseAdapter();
                list.bg.setVisibility(View.GONE);
                list.hint.setVisibility(View.GONE);
                break;
            case R.id.end:
                list.bg.setVisibility(View.GONE);
                list.hint.setVisibility(View.GONE);
                break;

        }
    }

    //点击事件交由 ViewClickAop 切面处理，再由闭包回调 handleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // This order must match the indexes read in MyAddressListOnClickClosure.run: 0 list, 1
            // view, 2 join point.
            Object[] args = {this, view, joinPoint};
            aop.aroundOnClick(new MyAddressListOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen must return RESULT_OK and the row index in the extra pos; without pos
        // the first row is updated.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            address = data.getStringExtra("address");
            position = data.getIntExtra("pos", 0);//获得编辑的地址在集合中的位置//0表示一个默认值 避免没有获得数值
            // The existing row object is updated in place, so the server id already stored on it
            // is kept.
            AddressList addressList = myListData.get(position);
            addressList.setName(name);//设置地址item上面的第一行内容
            addressList.setPhone(phone);//设置第二行内容
            addressList.setAddress(address);
            addressList.setDelete(detele);
            addressList.setEdit(edit);

            initBaseAdapter();

        }
        // The add screen signals success with result code 1 rather than RESULT_OK.
        if (requestCode == 1002 && resultCode == 1) {

            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            address = data.getStringExtra("address");
            // The new row is built only from the returned extras, with no server id set on it.
            addressList = new AddressList();
            addressList.setName(name);//设置地址item上面的第一行内容
            addressList.setPhone(phone);//设置第二行内容
            addressList.setAddress(address);
            addressList.setEdit(edit);
            addressList.setDelete(detele);
            myListData.add(addressList);
            initBaseAdapter();
        }

    }

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }

}
