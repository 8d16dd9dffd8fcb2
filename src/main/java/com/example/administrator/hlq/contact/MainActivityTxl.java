/*
 * Lets the user pick contacts from their server address book, either to invite them into the team
 * named by the "teamid" extra or to start a new team chat. The team member query in
 * getTeamUserInfo and the address book request in getBook both run asynchronously. Members already
 * in the team are filtered out only if the member list has arrived before the address book
 * response. The response builds mList, sorts it by pinyin initial and installs the adapter that
 * the side bar, the search box and row taps rely on. Tapped contacts collect in mgeList, which
 * OkClickListener hands to addUser or getCreateMsgUid.
 */
package com.example.administrator.hlq.contact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.message.Message8Activity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MainActivityTxl extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private SideBar sideBar;
    private TextView dialog;
    private Button btok;
    private SortAdapter adapter;
    private ClearEditText mClearEditText;
    private List<String> account;
    private int[] ints;
    /**
     * Starts as the user's nickname plus "、" and is extended by OkClickListener with the selected
     * names; it is not reset between clicks.
     */
    String teamName;

    private List<SortModel> mList = new ArrayList<>();
    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    LinearLayoutManager manager;
    private TitleView titleView;
    List<SortModel> mgeList = new ArrayList<>();//添加选中的好友
    String teamid;//群id
    private List<TeamMember> mTeamMembers;//群成员
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_txl);
        BarUtils.setStatusBar(this);
        // A null or empty team id means a new team will be created instead of members being added.
        teamid = getIntent().getStringExtra("teamid");
        // Runs before getBook so the member list has a chance to be set before the address book
        // response is filtered.
        getTeamUserInfo();
        initViews();
        titleView = findViewById(R.id.title_b);
        // A missing "tag" extra makes equals throw, so the catch sets the "start group chat"
        // title; an extra with any other value leaves the layout's own title.
        try {
            if (getIntent().getStringExtra("tag").equals("tag")) {
                titleView.setTitle("添加好友");
            }
        }catch (NullPointerException n){
            titleView.setTitle("发起群聊");
        }
        getBook();
    }

    private void initViews() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // The nickname leads the default team name, so a user with nickname "Me" begins with
        // "Me、".
        teamName=userBean.getNickname()+"、";

        pinyinComparator = new PinyinComparator();

        btok = findViewById(R.id.btok);
        // The listener keeps a reference to this activity and reads teamid, teamName and mgeList
        // directly at click time.
        btok.setOnClickListener(new OkClickListener(this));

        sideBar = findViewById(R.id.sideBar);
        dialog = findViewById(R.id.dialog);
        //设置右侧触摸监听
        try {
            sideBar.setTextView(dialog);
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    try {
                        // Before getBook succeeds, adapter and manager are still null; the
                        // NullPointerException is swallowed, so touches do nothing.
                        int position = adapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            manager.scrollToPositionWithOffset(position, 0);
                        }
                    }catch (NullPointerException n){

                    }
                }
            });
        }catch (NullPointerException n){

        }

        mRecyclerView = findViewById(R.id.recyclerView);

    }


    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // With empty input the full list itself is used, so the sort below reorders mList in
            // place.
            filterDateList = mList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mList) {
                String name = sortModel.getName();
                try {
                    // A contact matches if its name contains the input, or if its pinyin initials
                    // start with the input as typed, lower-cased or upper-cased, so initials typed
                    // all in one case match. A contact with a null name throws and is skipped.
                    if (name.indexOf(filterStr.toString()) != -1 ||
                            PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                }catch (NullPointerException o){

                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }

    /**
     * 从服务器取通讯数据
     */
    private void getBook() {

        String url = Url.getUrl() + "User/get_address_book";

        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // Posts the user's id and token with type 2; the reply is parsed on the callback, and a
        // failed request leaves the list empty and no adapter set.
        OkGo.<String>post(url)
                .params("user_id", userBean.getId())
                .params("user_token", userBean.getToken())
                .params("type", 2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(final Response<String> response) {
                        System.out.println("txltxl= " + response.body());
                        Log.d("getBook1",userBean.getId()+"");
                        Gson gson = new Gson();
                        JsonBookBean jsonBean;
                        try {
                            jsonBean = gson.fromJson(response.body(), JsonBookBean.class);
                            // A null data list throws here and is swallowed by the outer catch,
                            // leaving the screen without an adapter.
                            for (int i = 0; i < jsonBean.getData().size(); i++) {

                                Log.d("getBook1","hlq_"+jsonBean.getData().get(i).getPhone());
                                SortModel sortModel = new SortModel();
                                // Fields are filled in order until one fails. A null user_info
                                // leaves the model empty; only two work types set W1 and W2 but
                                // not W3. The model is added either way.
                                try {

                                    sortModel.setHead(jsonBean.getData().get(i).getUser_info().getHeadimg());
                                    sortModel.setName(jsonBean.getData().get(i).getUser_info().getNickname());
                                    sortModel.setUid(jsonBean.getData().get(i).getUser_info().getId());
                                    sortModel.setPhone(jsonBean.getData().get(i).getUser_info().getPhone());
                                    sortModel.setW1(jsonBean.getData().get(i).getWork_type().get(0).getName());
                                    sortModel.setW2(jsonBean.getData().get(i).getWork_type().get(1).getName());
                                    sortModel.setW3(jsonBean.getData().get(i).getWork_type().get(2).getName());
                                } catch (NullPointerException n) {

                                } catch (IndexOutOfBoundsException i1) {

                                }
                                mList.add(sortModel);
                            }

                            // A contact is dropped when "hlq_" plus its phone equals a team
                            // member's account, which is how the team accounts are built in
                            // getCreateMsgUid and addUser.
                            if (mTeamMembers != null) {
                                for (TeamMember member : mTeamMembers) {
                                    Log.d("getBook2",member.getAccount());
                                    for (int i = 0; i < mList.size(); i++) {
                                        if(member.getAccount().equals("hlq_"+mList.get(i).getPhone())){
                                            mList.remove(i);
                                        }
                                    }
                                }
                            }

                            // filledData1 replaces mList with copies that carry a sort letter,
                            // dropping entries whose name gives no pinyin.
                            if (jsonBean.getData().size() > 0) {
                                mList = filledData1(mList);

                            }

                            // 根据a-z进行排序源数据
                            Collections.sort(mList, pinyinComparator);
                            // The layout manager and adapter are created only here, after the data
                            // arrives, which is why the side bar and filterData depend on this
                            // response.
                            manager = new LinearLayoutManager(MainActivityTxl.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            mRecyclerView.setLayoutManager(manager);
                            //RecyclerView设置适配器
                            adapter = new SortAdapter(MainActivityTxl.this, mList);
                            mRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    TextView flag = view.findViewById(R.id.flag);
                                    // A tap toggles the check mark of the row shown (the
                                    // filtered list's row) and adds or removes that contact.
                                    SortModel model = (SortModel) adapter.getItem(position);
                                    // Membership in mgeList drives the check mark: the first tap
                                    // shows it and adds the model, a second tap on the same model
                                    // hides it and removes it.
                                    if (!mgeList.contains(model)) {
                                        flag.setVisibility(View.VISIBLE);
                                        mgeList.add(model);

                                    } else {
                                        flag.setVisibility(View.GONE);
                                        mgeList.remove(model);
                                    }
                                }
                            });

                            /*根据输入框输入值的改变来过滤搜索*/
                            mClearEditText = findViewById(R.id.filter_edit);
                            // The watcher is attached only after the adapter exists, because
                            // filterData calls adapter.updateList.
                            try {
                                mClearEditText.addTextChangedListener(new TextWatcher() {

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                                        filterData(s.toString());
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                                  int after) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }
                                });
                            } catch (NullPointerException n) {

                            }
                        } catch (JsonSyntaxException | NullPointerException j) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 为RecyclerView填充数据
     *
     * @param date
     * @return
     */
    private List<SortModel> filledData1(List<SortModel> date) {
        // Builds new SortModel copies instead of modifying the models passed in.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());
            sortModel.setHead(date.get(i).getHead());
            sortModel.setW1(date.get(i).getW1());
            sortModel.setW2(date.get(i).getW2());
            sortModel.setW3(date.get(i).getW3());
            sortModel.setUid(date.get(i).getUid());
            sortModel.setPhone(date.get(i).getPhone());
            try {
                String pinyin = PinyinUtils.getPingYin(date.get(i).getName());
                // Only the first pinyin character decides the section, so a name whose pinyin
                // begins with "z" goes under "Z". A name with empty pinyin throws
                // StringIndexOutOfBoundsException, and a null name throws NullPointerException;
                // both are caught and the contact is left out of the result.
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    // Anything that is not a single letter A to Z is grouped under "#".
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
                mSortList.add(sortModel);
            } catch (StringIndexOutOfBoundsException s) {

            } catch (NullPointerException n) {

            }
        }
        return mSortList;

    }

    /**
     * 创建群组，多选时使用
     *
     * @param member
     */
    final void getCreateMsgUid(List<SortModel> member, final String mTeamName) {

        // Returns silently when nothing was selected, so no team is created and no message is
        // shown.
        if (member == null || member.size() < 1) {
            return;
        } else {
            // 创建讨论组
            List<String> uids = new ArrayList<>();
            for (SortModel id : member) {
                try {
                    // Team accounts are "hlq_" followed by the contact's phone; the same format is
                    // used in addUser and in getBook's member filter.
                    uids.add("hlq_" + id.getPhone());
                } catch (NullPointerException n) {
                }
            }
            // The team name comes from OkClickListener's concatenation, and the creator's own head
            // image becomes the team icon.
            HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
            fields.put(TeamFieldEnum.Name, mTeamName);
            UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
            fields.put(TeamFieldEnum.ICON, userBean.getHeadimg());
            // Creates a normal team with an empty postscript, inviting every collected account at
            // once.
            NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Normal, "", uids)
                    .setCallback(new RequestCallback<CreateTeamResult>() {
                        @Override
                        public void onSuccess(CreateTeamResult param) {
                            // createSuccess schedules the chat screen before finish closes this
                            // picker.
                            createSuccess(param, mTeamName);
                          finish();
                        }

                        @Override
                        public void onFailed(int code) {
                            String toastMsg;
                            // Codes 801 and 806 each get their own failure text; any other code
                            // falls back to the generic creation failure text.
                            if (code == 801) {
                                toastMsg = "邀请失败，成员人数上限为200人";
                            } else if (code == 806) {
                                toastMsg = "创建失败，创建群数量达到限制";
                            } else {
                                toastMsg = "创建失败";
                            }
                            ToastHelper.showToast(getApplicationContext(), toastMsg);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastHelper.showToast(getApplicationContext(), "创建失败");
                        }
                    });

        }
    }

    /**
     * 添加群员
     * @param tid
     * @param member
     */
    final void addUser(final String tid, List<SortModel> member){
        if(member==null || member.size()<1){
            return ;
        }else {
            // The progress dialog is dismissed in each of the three callbacks, whichever one
            // fires.
            DialogMaker.showProgressDialog(this, getString(R.string.empty), true);
            List<String> uids = new ArrayList<>();
            for (SortModel id : member) {
                try {
                    uids.add("hlq_" + id.getPhone());
                } catch (NullPointerException n) {

                }
            }

            // OkClickListener finishes the activity right after this call, so the callbacks toast
            // through the application context.
            NIMClient.getService(TeamService.class).addMembers(tid, uids).setCallback(new RequestCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> param) {
                    DialogMaker.dismissProgressDialog();
                    ToastHelper.showToast(getApplicationContext(), "邀请成功");

                }

                @Override
                public void onFailed(int code) {
                    DialogMaker.dismissProgressDialog();
                    // A failed add is reported as waiting for the friend's consent, not as an
                    // error.
                    ToastHelper.showToast(getApplicationContext(), "等待好友同意");

                }

                @Override
                public void onException(Throwable exception) {
                    DialogMaker.dismissProgressDialog();
                    ToastHelper.showToast(getApplicationContext(), "邀请失败");
                }
            });
        }
    }
    private void createSuccess(CreateTeamResult result,final String groupName) {
        // Without a team there is no id for the tip message or the chat screen, so nothing further
        // happens.
        Team team = result.getTeam();
        if (team == null) {
            Log.e(getClass().getName(), "onCreateSuccess exception: team is null");
            return;
        }
        final String teamId = team.getId();

        // The tip message carries the "created" text in its remote extension under the key
        // "content".
        HashMap<String, Object> content = new HashMap<>(1);
        content.put("content", "成功创建" + groupName);

        IMMessage msg = MessageBuilder.createTipMessage(teamId, SessionTypeEnum.Team);
        msg.setRemoteExtension(content);
        NIMClient.getService(MsgService.class).saveMessageToLocal(msg, true);

        // 延迟打开群聊页面
        Handler handler = new Handler(this.getMainLooper());
        // The chat screen is opened 50 ms later on the main looper, after finish has already been
        // called by the create callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), Message8Activity.class);
                intent.putExtra("account", teamId);
                startActivity(intent);
            }
        }, 50);

    }

    private void getTeamUserInfo() {
        NIMClient.getService(TeamService.class).queryMemberList(teamid).setCallback(
                new RequestCallbackWrapper<List<TeamMember>>() {
                    @Override
                    public void onResult(int code, List<TeamMember> result, Throwable exception) {
                        // The result is stored whatever the code is, so a failed query can leave
                        // null, and getBook then skips the member filter.
                        mTeamMembers = result;

                    }
                }
        );
    }
}
