package com.example.administrator.hlq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AllPHBListAdapter;
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.my.PSxx;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/** The second-degree workmates' ranking tab of GYQListActivity; a row opens PSxx. */
public class FragmentTwo extends Fragment implements AdapterView.OnItemClickListener {
    private List<AllgygGXList.Data> twoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        final ListView listView = view.findViewById(R.id.oneListView);
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        OkGo.<String>post(Url.getUrl() + "User/get_two_info")
                .params("user_id", userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        twoList = new Gson().fromJson(response.body(), AllgygGXList.class).getData();
                        listView.setAdapter(new AllPHBListAdapter(getContext(), twoList));
                        listView.setOnItemClickListener(FragmentTwo.this);
                    }
                });
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), PSxx.class);
        intent.putExtra("uid", "" + twoList.get(position).getId());
        startActivity(intent);
    }
}
