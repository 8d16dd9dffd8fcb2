/*
 * Shows the topics posted under a work name. huatiRequest posts the stored user's id and token
 * with the work name to Work/lists_with_topic. It parses the reply with Gson into HuatiLists and
 * replaces the list's adapter with a new HuatiListAdapter over the returned data. A request runs
 * when the view is created, using the type argument, and again on an entering animation, using
 * type1; no clicks are handled.
 */
package com.example.administrator.hlq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.HuatiListAdapter;
import com.example.administrator.hlq.bean.HuatiLists;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentHuati extends Fragment {

    private ListView listView;
    private View view;
    /**
     * Replaced wholesale by each parsed reply rather than appended to.
     */
    private List<HuatiLists.Data> data=new ArrayList<>();
    private String type;
    private boolean isGetData=false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate( R.layout.fragment_huati,container,false);
        initView(view);
        // The arguments must exist and hold a String or null under type.
        type = (String) getArguments().get("type");
        huatiRequest(type);
        System.out.println("huatitype= "+type);
        return view;
    }

    private void initView(View view) {
        listView = view.findViewById(R.id.huatiListView);
    }

    private void huatiRequest(String workName) {
        String url= Url.getUrl()+"Work/lists_with_topic";
        // The stored UserBean must exist; its id and token go with every request.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user","userBean");
        String userId=userBean.getId();
        String token=userBean.getToken();
        Map<String,String> params=new HashMap<>();
        params.put("user_id",userId);
        params.put("user_token",token);
        params.put("work_name",workName);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson=new Gson();
                            HuatiLists huatiLists=gson.fromJson(response.body(),HuatiLists.class);
                            data=huatiLists.getData();
                            // A new adapter per reply means a later reply, from either trigger,
                            // replaces what an earlier one showed.
                            HuatiListAdapter myhFragmentAdapter=new HuatiListAdapter(getContext(),data);
                            listView.setAdapter(myhFragmentAdapter);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON keeps the current list and shows an error toast.
                            ViewUtil.toastError(getContext());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // Network or server failures leave the list as it was.
                        super.onError(response);
                    }
                });
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An enter with the flag clear requests with type1 and sets the flag, and any other call
        // clears it, so an exit is needed before the next enter requests.
        if(enter && !isGetData){
            isGetData=true;
            String type1 = (String) getArguments().get("type1");
            System.out.println(type1);
            huatiRequest(type1);
        }else {
            isGetData=false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

}
