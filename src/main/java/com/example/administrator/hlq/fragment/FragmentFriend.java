/*
 * Lists people tied to a work name and lets the user open a profile or start a chat. Each request
 * posts the stored user's id and token, the work name and the current time to Work/lists_with_man.
 * It turns every returned entry into a TjrWorkListBean row and shows the rows through
 * NewFriendAdapter, with this fragment as inner listener. Requests run on view creation with the
 * type argument and on an entering animation with type1. Row taps read mList and send taps read
 * data, both by position; these line up because one row is built per entry, in order.
 */
package com.example.administrator.hlq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.NewFriendAdapter;
import com.example.administrator.hlq.bean.NewFriendCBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.TjrWorkListBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.message.Message2Activity;
import com.example.administrator.hlq.view.my.PSxx;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFriend extends Fragment  implements NewFriendAdapter.InnerLister{

    private View view;
    /**
     * Display rows, cleared and refilled on each reply; the item click listener reads it at tap
     * time, so it sees the latest rows.
     */
    List<TjrWorkListBean> mList =new ArrayList<>();
    private ListView friendListView;
    private String type;
    private TjrWorkListBean bean;
    /**
     * Raw entries of the latest reply; itmClick reads the phone from it by the same position the
     * adapter uses.
     */
    private List<NewFriendCBean.Data> data;
    /**
     * Set by an entering animation that requests, cleared by the next call of any kind, so two
     * enters in a row request only once.
     */
    private boolean isGetData=false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_friend,container,false);
        initView(view);
        // The type argument is the work name for the first request; it must be a String or null.
        type = (String) getArguments().get("type");
        friendRequest(type);
        return view;
    }

    private void initView( View view) {
        friendListView =  view.findViewById(R.id.friendListView);

    }

    private void friendRequest(String workName){
        String url= Url.getUrl()+"Work/lists_with_man";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user","userBean");
        String userId=userBean.getId();
        String token=userBean.getToken();
        Map<String,String> params=new HashMap<>();
        params.put("user_id",userId);
        params.put("user_token",token);
        params.put("work_name",workName);
        // The current epoch milliseconds make each request's parameters differ from the last.
        params.put("time",""+System.currentTimeMillis());
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("res= "+response.body());
                        try {
                            Gson gson=new Gson();
                            NewFriendCBean newFriendCBean=gson.fromJson(response.body(),NewFriendCBean.class);
                            data=newFriendCBean.getData();
                            // Each answer replaces the rows, so a person shows once however often the
                            // tab searches.
                            mList.clear();
                            NewFriendAdapter clearedAdapter=new NewFriendAdapter(getContext(),mList);
                            friendListView.setAdapter(clearedAdapter);
                            clearedAdapter.setInnerLister(FragmentFriend.this);
                            int size=data.size();
                            for(int i=0;i<size;i++){
                               bean=new TjrWorkListBean();
                               bean.setId(data.get(i).getId());
                               bean.setName(data.get(i).getNickname());
                               // Avatar URLs are the image base URL followed by the entry's
                               // headimg path.
                               bean.setImgUrl(Url.getImgUrl()+data.get(i).getHeadimg());
                               // Takes the first three work names; missing entries end in the ignored exception
                               try{
                                   List<NewFriendCBean.Data.Work> work=data.get(i).getWork();
                                   int size1=work.size();
                                   for(int j=0;j<size1;j++){
                                       // Each pass repeats the same three calls, so only the first
                                       // pass matters: with two works, tvs and tvb are set, get(2)
                                       // throws and tvq stays unset; with no works the loop never
                                       // runs.
                                       bean.setTvs(work.get(0).getName());
                                       bean.setTvb(work.get(1).getName());
                                       bean.setTvq(work.get(2).getName());
                                   }
                               }catch (NullPointerException | IndexOutOfBoundsException e){
                               }
                                // The adapter is rebuilt after each added row.
                                mList.add(bean);
                                NewFriendAdapter newFriendAdapter=new NewFriendAdapter(getContext(),mList);
                                friendListView.setAdapter(newFriendAdapter);
                                newFriendAdapter.setInnerLister(FragmentFriend.this);
                            }
                        } catch (JsonSyntaxException e) {

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                    }
                });
        // Registered again on every request, replacing the earlier listener; it can run before the
        // reply arrives, while mList still holds earlier rows.
        friendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getContext(), PSxx.class);
                intent.putExtra("uid",mList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void itmClick(View v) {
        // The adapter must tag the clicked view with its row position as an Integer, or the cast
        // throws.
        int position = (int) v.getTag();
        switch (v.getId()){
            case R.id.send:
                Intent intent=new Intent(getContext(), Message2Activity.class);
                // The chat account is the phone number with an hlq_ prefix, e.g. phone 123 gives
                // hlq_123.
                intent.putExtra("account","hlq_"+data.get(position).getPhone());
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An enter with the flag clear requests with type1 and sets the flag; an exit clears it,
        // so the next enter requests again, while a second enter without an exit only clears it.
        if(enter && !isGetData){
            isGetData=true;
            String type1 = (String) getArguments().get("type1");
            System.out.println(type1);
            friendRequest(type1);
        }else {
            isGetData=false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
