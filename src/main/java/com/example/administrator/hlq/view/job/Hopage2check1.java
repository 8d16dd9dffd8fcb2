/*
 * Shows the leave records for the stored user and for the company id passed in the starting
 * intent. onCreate builds the views, creates myDataList, then calls getLeaveList, which posts the
 * user id, token and company id to the leave list endpoint. On success the callback turns each
 * returned entry into a LeaveListBean with formatted times, fills myDataList, reverses it and only
 * then attaches a LeaveListAdapter to the list view.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.LeaveListAdapter;
import com.example.administrator.hlq.bean.MyLeaveListBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.LeaveListBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Hopage2check1 extends Activity{
    private TitleView titleView;
    private ListView listView;
    private LeaveListBean leaveListBean;
    private List<LeaveListBean> myDataList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.qj_jilv);
        initView();
        // The list must exist before getLeaveList runs, because the success callback adds to it.
        myDataList = new ArrayList<>();

        getLeaveList();
    }
    private void initView() {
       titleView = findViewById(R.id.ra);

        titleView.setTitle("请假记录");
        listView = findViewById(R.id.listleave);


    }

    /**
     * 获取请假列表
     */
    private void getLeaveList() {
        String urllist = Url.getUrl() + "work/leave_list";

        // The user is read back from shared storage under the keys user and userBean; its id and
        // token become request parameters.
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(Hopage2check1.this,"user","userBean");
        String id = user.getId();
        String user_token = user.getToken();
        Intent intent = getIntent();
        // If the intent has no companyId extra, getStringExtra returns null and that null is what
        // goes into the company_id parameter.
        String companyId = intent.getStringExtra("companyId");
        System.out.println("companyId=" +companyId);
        Url.getTime();
        Map<String, String> map = new HashMap<>();
        map.put("user_id",id);
        map.put("user_token",user_token);
        map.put("company_id",companyId);

        OkGo.<String>post(urllist)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("请假记录= " + response.body());

                        Gson gson = new Gson();
                        // The whole body is parsed by Gson into MyLeaveListBean, whose data list
                        // drives the loop below.
                        MyLeaveListBean myLeaveListBean = gson.fromJson(response.body(), MyLeaveListBean.class);

                        List<MyLeaveListBean.Data> list = myLeaveListBean.getData();

                        for (int i = 0; i < list.size(); i++) {
                             // A fresh bean is made on each pass, so every list entry is a
                             // separate object even though the field is reused.
                             leaveListBean = new LeaveListBean();
                                leaveListBean.setMsg(list.get(i).getMsg());
                                // Created, start and end times are formatted with the pattern
                                // yyyy-MM-dd HH:mm, while the status comes from timeDiff of the
                                // unformatted start and end values.
                                leaveListBean.setCreatetime(TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm",list.get(i).getCreatetime()));
                            leaveListBean.setStarttime(TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm",list.get(i).getStarttime()));
                                leaveListBean.setEndtime(TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm",list.get(i).getEndtime()));
                                leaveListBean.setStatus(TimeFromDateUtils.timeDiff(list.get(i).getStarttime(),list.get(i).getEndtime()));
                                myDataList.add(leaveListBean);
                            }
                        // Reversing puts the last entry from the server first; for entries A, B, C
                        // the list shows C, B, A.
                        Collections.reverse(myDataList);
                        LeaveListAdapter leaveListAdater = new LeaveListAdapter(Hopage2check1.this,myDataList);
                        listView.setAdapter(leaveListAdater);

                        }


                    @Override
                    public void onError(Response<String> response) {
                        // The error path only calls super, so no adapter is set and the list stays
                        // empty.
                        super.onError(response);
                    }
                });

    }

    }
