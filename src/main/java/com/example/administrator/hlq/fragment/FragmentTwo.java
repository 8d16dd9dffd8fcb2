package com.example.administrator.hlq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AllPHBListAdapter;
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewUtil;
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

/**
 * 工友圈收入排行榜的第三个标签：二度工友的排行（User/get_two_info），点一行打开其资料页。
 */
public class FragmentTwo extends Fragment implements AdapterView.OnItemClickListener {

    private ListView twoListView;
    private View inflate;
    private String userId;
    private List<AllgygGXList.Data> twoList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_two, container, false);
        initView(inflate);
        userId= (String) getArguments().get("data");
        paihangRequest(userId);
        return inflate;
    }



    private void initView(View view) {
        twoListView = view.findViewById(R.id.twoListView);
    }

    private void paihangRequest(String uid){
        String url=Url.getUrl()+"User/get_two_info";

        Map<String,String > map=new HashMap<>();
        map.put("user_id",uid);
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user","userBean");
        OkGo.<String>post(url)
                .params("user_id",userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("工友圈贡献排行榜02= "+response.body());
                            Gson gson=new Gson();
                            AllgygGXList twoGXList=gson.fromJson(response.body(),AllgygGXList.class);
                            List<AllgygGXList.Data> data=twoGXList.getData();
                            twoList=data;
                            AllPHBListAdapter twoAdapter=new AllPHBListAdapter(getContext(),twoList);
                            twoListView.setAdapter(twoAdapter);
                            twoListView.setOnItemClickListener(FragmentTwo.this);
                        } catch (JsonSyntaxException e) {
                            ViewUtil.toastError(getContext());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        System.out.println("工友圈贡献排行榜= error");
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent =new Intent(getContext(), PSxx.class);
        intent.putExtra("uid",""+twoList.get(position).getId());
        startActivity(intent);
    }

}
