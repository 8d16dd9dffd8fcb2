package com.example.administrator.hlq.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.message.TXLActivity;
import com.example.administrator.hlq.view.my.PSxx;
import com.example.administrator.hlq.view.my.PSxx1;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * Contact list screen: loads the address book from the server, groups entries by pinyin initial,
 * and filters them as the user types in the search box.
 */
public class MainActivityTxlShare extends AppCompatActivity {
    private SideBar sideBar;
    private TextView dialog;
    private SortShareAdapter adapter;
    private PinyinComparator pinyinComparator;
    private TitleView titleView;
    private List<SortModel> mList = new ArrayList<>();
    private ClearEditText mClearEditText;
    private RecyclerView mRecyclerView;

    private TextView myQlButton;
    private int[] itemStates;
    List<ContactBean> contacts;
    ContactBean contact = new ContactBean();

    //进度条
    private ACProgressFlower mProgressDialog;
    private ACProgressFlower.Builder progressBuilder = null;
    LinearLayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_txl_share);
        BarUtils.setStatusBar(this);
        initViews();
        titleView = findViewById(R.id.title_b);
        titleView.setTitle("通讯录");
        getBook();
    }

    private void initViews() {
        pinyinComparator = new PinyinComparator();
        myQlButton = findViewById(R.id.wdql);
        sideBar = findViewById(R.id.sideBar);
        dialog = findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        myQlButton.setOnClickListener(new ContactClickListener(MainActivityTxlShare.this));
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // An offset of 0 puts that item at the top of the list rather than just
                    // scrolling it into view.
                    manager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        mRecyclerView = findViewById(R.id.recyclerView);
    }

    public void showProgressDialog() {
        // Closing any open dialog first keeps at most one progress dialog on screen.
        dismissProgressDialog();
        // Showing a dialog on a finishing activity can fail, so nothing is shown then.
        if (!isFinishing()) {
            // The builder is created once and reused; each call builds a fresh dialog from it.
            if (progressBuilder == null) {
                progressBuilder = new ACProgressFlower.Builder(this);
                progressBuilder.direction(100);
                progressBuilder.themeColor(Color.WHITE);
                progressBuilder.fadeColor(Color.DKGRAY);
            }
            progressBuilder.text("");

            mProgressDialog = progressBuilder.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Dismiss only when a dialog exists, is showing and the activity is still alive.
        if (null != mProgressDialog
                && !isFinishing()
                && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        // An empty query shows the full list.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mList) {
                try {
                    String name = sortModel.getName();
                    // Matches if the name contains the query, or its pinyin initials start with it
                    // as typed, in lower case or in upper case. For example, "zs" matches a name
                    // whose initials are "ZS".
                    if (name.indexOf(filterStr.toString()) != -1 ||
                            PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                            //不区分大小写
                            || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                } catch (NullPointerException e) {
                    // Entries whose name is null raise NullPointerException here and are left out
                    // of the results.
                    continue;
                }
            }
        }
        // Results are re-sorted so that letter groups stay together after filtering.
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }

    /**
     * Loads the contact book for the logged-in user, then sets up the list, click handling and
     * search.
     */
    private void getBook() {
        showProgressDialog();

        String url = Url.getUrl()+"User/get_address_book";
        // The user id and token come from the user saved in shared preferences.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MainActivityTxlShare.this,"user","userBean");
        PostRequest<String> request = OkGo.<String>post(url)
                .params("user_id",userBean.getId())
                .params("user_token",userBean.getToken())
                .params("phone", new Gson().toJson(TXLActivity.getContactInfo(this)));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("通讯录= "+response.body());

                Gson gson = new Gson();
                JsonContactBean contactBean;
                try {
                    contactBean = gson.fromJson(response.body(), JsonContactBean.class);
                } catch (JsonSyntaxException e) {
                    // A body that is not valid JSON ends the load without building a list.
                    return;
                }

                if (contactBean.getData() == null || contactBean.getData().size() < 0) {
                    return;
                }

                for (int i = 0; i < contactBean.getData().size(); i++) {
                    SortModel m = new SortModel();

                    // A contact without user info throws on getUser_info(). Name, head and phone
                    // are set before that call, so they are kept and only the account fields stay
                    // empty.
                    try {
                        m.setHead(contactBean.getData().get(i).getName());
                        m.setName(contactBean.getData().get(i).getName());
                        // The phone number is stored as uid; the click handler later passes it on
                        // as "phone".
                        m.setUid(contactBean.getData().get(i).getPhone());

                        m.setUser_head(contactBean.getData().get(i).getUser_info().getHeadimg());
                        m.setNickname(contactBean.getData().get(i).getUser_info().getNickname());
                        m.setUser_id(contactBean.getData().get(i).getUser_info().getId());
                    } catch (NullPointerException e) {

                    }

                    m.setIs_regist(Integer.valueOf(contactBean.getData().get(i).getIs_regist()));

                    if (contactBean.getData().get(i).getWork_type() != null) {
                        // At most three work types are copied into W1 to W3. For an empty list,
                        // the default branch throws IndexOutOfBoundsException on get(0), which is
                        // caught, so nothing is set.
                        switch (contactBean.getData().get(i).getWork_type().size()) {
                            case 1:
                                m.setW1(contactBean.getData().get(i).getWork_type().get(0).getName());
                                break;
                            case 2:
                                m.setW1(contactBean.getData().get(i).getWork_type().get(0).getName());
                                m.setW2(contactBean.getData().get(i).getWork_type().get(1).getName());
                                break;
                            default:
                                try {
                                    m.setW1(contactBean.getData().get(i).getWork_type().get(0).getName());
                                    m.setW2(contactBean.getData().get(i).getWork_type().get(1).getName());
                                    m.setW3(contactBean.getData().get(i).getWork_type().get(2).getName());
                                } catch (IndexOutOfBoundsException e) {

                                }
                        }
                    }
                    mList.add(m);
                }
                //过滤与排序
                if (contactBean.getData().size() != 0) {
                    // Replaces each entry with a copy that also carries its index letter, which
                    // the comparator and side bar rely on.
                    mList = filledData1(mList);
                }

                // The list is sorted by letter, with "#" entries last.
                Collections.sort(mList, pinyinComparator);
                manager = new LinearLayoutManager(MainActivityTxlShare.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(manager);
                // The adapter exists only after a successful load. The search watcher below is
                // added after it because filterData uses the adapter.
                adapter = new SortShareAdapter(MainActivityTxlShare.this, mList);
                mRecyclerView.setAdapter(adapter);
                contacts = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    contacts.add(contact);
                }
                itemStates = new int[mList.size()];
                adapter.setOnItemClickListener(new SortShareAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Contacts with an avatar open PSxx by user id; the rest open PSxx1 with
                        // name and phone.
                        if (!TextUtils.isEmpty(adapter.getItem(position).getUser_head())) {
                            Intent intent = new Intent(MainActivityTxlShare.this, PSxx.class);
                            intent.putExtra("uid", "" + adapter.getItem(position).getUser_id());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MainActivityTxlShare.this, PSxx1.class);
                            intent.putExtra("name", adapter.getItem(position).getName());
                            intent.putExtra("phone", adapter.getItem(position).getUid());
                            startActivity(intent);
                        }

                    }
                });

                mClearEditText = findViewById(R.id.filter_edit);
                mClearEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        //根据输入框中的值来过滤数据并更新列表
                        filterData(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                dismissProgressDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * 为RecyclerView 填充数据
     */
    private List<SortModel> filledData1(List<SortModel> date) {
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());
            sortModel.setHead(date.get(i).getHead());
            sortModel.setUid(date.get(i).getUid());
            sortModel.setW1(date.get(i).getW1());
            sortModel.setW2(date.get(i).getW2());
            sortModel.setW3(date.get(i).getW3());

            // Each optional account field is copied in its own try block, so one failure does not
            // skip the others.
            try {
                sortModel.setNickname(date.get(i).getNickname());
            } catch (NullPointerException e) {

            }
            try {
                sortModel.setUser_head(date.get(i).getUser_head());
            } catch (NullPointerException e) {

            }
            try {
                sortModel.setUser_id(date.get(i).getUser_id());
            } catch (NullPointerException e) {

            }
            sortModel.setIs_regist(date.get(i).getIs_regist());
            //汉字转换成拼音，取首字母
            String sortString = null;
            try {
                // Takes the first letter of the name's pinyin in upper case. A null name, or a
                // name whose pinyin is empty, leaves sortString null.
                sortString = PinyinUtils.getPingYin(date.get(i).getName()).substring(0, 1).toUpperCase();
            } catch (NullPointerException e) {

            } catch (StringIndexOutOfBoundsException e) {

            }

            // 正则表达式，判断首字母是否是英文字母
            if (sortString != null && sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }
}
