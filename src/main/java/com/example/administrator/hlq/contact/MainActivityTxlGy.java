package com.example.administrator.hlq.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
 * Contacts screen: loads the address book from the server, sorts it by pinyin, and offers a letter
 * side bar and a filter box.
 */
public class MainActivityTxlGy extends AppCompatActivity {
    private List<SortModel> mList = new ArrayList<>();
    private TextView dialog;
    private SideBar sideBar;
    private SortShareAdapter adapter;
    private ClearEditText mClearEditText;
    private TextView wdql;
    private TitleView titleView;

    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    LinearLayoutManager manager;
    ContactBean contact=new ContactBean();
    List<ContactBean> contacts;
    private int[] tt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_txl_share);
        BarUtils.setStatusBar(this);
        initViews();
        titleView=findViewById(R.id.title_b);
        titleView.setTitle("通讯录");
        getBook();
    }

    private RecyclerView mRecyclerView;
    private void initViews() {
        pinyinComparator = new PinyinComparator();
        wdql=findViewById(R.id.wdql);
        sideBar = findViewById(R.id.sideBar);
        dialog = findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        wdql.setOnClickListener(new WdqlClickListener(this));

        //添加右侧的悬浮索引触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 数据尚未加载时没有列表可滚动
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no entry has that letter, so the list stays where it is; offset 0 puts
                // the first matching entry at the top.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        mRecyclerView = findViewById(R.id.recyclerView);
    }
    private ACProgressFlower mProgressDialog;
    private ACProgressFlower.Builder ac = null;

    /**
     * Any earlier dialog is dismissed first, so only one is tracked. Nothing is shown once the
     * activity is finishing. The builder is configured once and reused, with its text reset on
     * each call.
     */
    public void showProgressDialog() {
        dismissProgressDialog();
        if (isFinishing()) {
            return;
        }
        if (ac == null) {
            ac = new ACProgressFlower.Builder(this);
            ac.direction(100);
            ac.themeColor(Color.WHITE);
            ac.fadeColor(Color.DKGRAY);
        }
        ac.text("");
        mProgressDialog = ac.build();

        // A touch outside only closes the dialog; the request keeps running.
        mProgressDialog.setCanceledOnTouchOutside(true);
        mProgressDialog.show();
    }
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (!isFinishing()) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr
     */

    private void filterData(String filterStr) {
        // An empty filter reuses mList itself rather than a copy, so the sort below reorders mList
        // in place, which is already sorted.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mList) {
                String name = sortModel.getName();
                try {
                    // An entry matches if the name contains the text, or if its first-spell string
                    // starts with the text as typed, in lower case or in upper case. If the
                    // first-spell string is "ZS", then "zs" and "ZS" match and "Zs" does not.
                    if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                } catch (NullPointerException nullpointExe) {
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter exists here because the text watcher that calls this is attached only after
        // the adapter is built.
        adapter.updateList(filterDateList);
    }
    /**
     * Needs a user saved under "user"/"userBean"; its id and token are sent with the request.
     */
    private void getBook(){
        showProgressDialog();
        String url1 = Url.getUrl() + "User/get_address_book";
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        PostRequest post1 = OkGo.post(url1)
                .params("user_id", user.getId())
                .params("user_token", user.getToken())
                .params("sta", "1")
                .params("phone", new Gson().toJson(TXLActivity.getContactInfo(this)));
        post1.execute(new StringCallback() {
                          @Override
                          public void onSuccess(Response<String> response) {
                              System.out.println("通讯录= "+response.body());
                              try {
                                  Gson gson = new Gson();
                                  JsonContactBean jsonContactBean=gson.fromJson(response.body(),JsonContactBean.class);
                                  // Each entry's name fills both head and name, and its phone is
                                  // stored as uid.
                                  for(int i=0;i<jsonContactBean.getData().size();i++){
                                      SortModel sortModel=new SortModel();
                                      sortModel.setHead(jsonContactBean.getData().get(i).getName());
                                      sortModel.setName(jsonContactBean.getData().get(i).getName());
                                      sortModel.setUid(jsonContactBean.getData().get(i).getPhone());
                                      mList.add(sortModel);
                                  }
                                  // Replaces the list with copies that carry an index letter;
                                  // skipped when the server returns no entries.
                                  if(jsonContactBean.getData().size()!=0) {
                                      mList = filledData1(mList);
                                  }
                                  // 根据a-z进行排序源数据
                                  Collections.sort(mList, pinyinComparator);
                                  // The manager is set before the adapter, so the side-bar
                                  // listener's adapter null check also guarantees a manager.
                                  manager = new LinearLayoutManager(MainActivityTxlGy.this);
                                  manager.setOrientation(LinearLayoutManager.VERTICAL);
                                  mRecyclerView.setLayoutManager(manager);
                                  adapter = new SortShareAdapter(MainActivityTxlGy.this, mList);
                                  mRecyclerView.setAdapter(adapter);
                                  contacts=new ArrayList<ContactBean>();
                                  for(int i=0;i<mList.size();i++){
                                      contacts.add(contact);
                                  }
                                  tt = new int[mList.size()];
                                  adapter.setOnItemClickListener(new SortShareAdapter.OnItemClickListener() {
                                      @Override
                                      public void onItemClick(View view, int pos) {
                                          // Opens the detail screen with the tapped entry's name
                                          // and its uid as "phone".
                                          Intent intent = new Intent(MainActivityTxlGy.this, PSxx1.class);
                                          intent.putExtra("name", adapter.getItem(pos).getName());
                                          intent.putExtra("phone", adapter.getItem(pos).getUid());
                                          startActivity(intent);
                                      }
                                  });
                                  // The watcher is attached only after the data and adapter exist.
                                  mClearEditText = findViewById(R.id.filter_edit);
                                  mClearEditText.addTextChangedListener(new TextWatcher() {
                                      @Override
                                      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                      }

                                      @Override
                                      public void onTextChanged(CharSequence s, int start, int before, int count) {
                                          filterData(s.toString());
                                      }

                                      @Override
                                      public void afterTextChanged(Editable s) {

                                      }
                                  });
                                  dismissProgressDialog();
                              } catch (JsonSyntaxException e) {
                              }
                          }

                          @Override
                          public void onError(Response<String> response) {
                              super.onError(response);
                              dismissProgressDialog();
                              Toast.makeText(MainActivityTxlGy.this,"error",Toast.LENGTH_SHORT).show();
                          }
                      }
        );
    }
    /**
     * Builds new entries with the same name, head and uid plus an index letter. That letter is the
     * first pinyin letter in upper case, or "#" when it is not A–Z. Pinyin "zhang" gives "Z", and
     * a name starting with a digit gives "#".
     */
    private List<SortModel> filledData1(List<SortModel> mList) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(mList.get(i).getName());
            sortModel.setHead(mList.get(i).getHead());
            sortModel.setUid(mList.get(i).getUid());
            //汉字转换成拼音
            String pinyin = null;
            String sortString = null;
            // A null name or empty pinyin throws here and leaves sortString null, which also
            // yields "#".
            try {
                pinyin = PinyinUtils.getPingYin(mList.get(i).getName());
                sortString = pinyin.substring(0, 1).toUpperCase();
            } catch (NullPointerException nullExe) {
            } catch (StringIndexOutOfBoundsException stringIndex) {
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
