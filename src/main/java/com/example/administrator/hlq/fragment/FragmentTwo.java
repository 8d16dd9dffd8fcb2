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
import java.util.List;

/**
 * GYQListActivity's third tab: the same ranking as FragmentOne, of the second degree of the
 * circle, backed by User/get_two_info.
 */
public class FragmentTwo extends Fragment implements AdapterView.OnItemClickListener {

    private ListView twoListView;
    private List<AllgygGXList.Data> twoList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_two, container, false);
        twoListView = inflate.findViewById(R.id.twoListView);
        paihangRequest();
        return inflate;
    }

    private void paihangRequest() {
        String url = Url.getUrl() + "User/get_two_info";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        OkGo.<String>post(url)
                .params("user_id", userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            twoList = new Gson().fromJson(response.body(), AllgygGXList.class).getData();
                            twoListView.setAdapter(new AllPHBListAdapter(getContext(), twoList));
                            twoListView.setOnItemClickListener(FragmentTwo.this);
                        } catch (JsonSyntaxException e) {
                            ViewUtil.toastError(getContext());
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), PSxx.class);
        intent.putExtra("uid", "" + twoList.get(position).getId());
        startActivity(intent);
    }
}
