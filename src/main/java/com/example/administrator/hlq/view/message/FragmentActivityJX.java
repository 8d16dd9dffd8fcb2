package com.example.administrator.hlq.view.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.example.administrator.hlq.HuaTi.beanht.PostCateBean;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/** 精选: the hot posts of HTXQActivity's topic (topic 1), one line each. */
public class FragmentActivityJX extends Fragment {

    /** The order sent to user/huati/records; null gives the newest first. */
    protected String order() {
        return "hot";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huati, container, false);
        final ListView listView = view.findViewById(R.id.huatiListView);
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        OkGo.<String>post(Url.getUrl() + "user/huati/records")
                .params("user_id", bean.getId())
                .params("user_token", bean.getToken())
                .params("list_id", "1")
                .params("order", order() == null ? "" : order())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PostCateBean posts = new Gson().fromJson(response.body(), PostCateBean.class);
                        List<String> lines = new ArrayList<>();
                        for (PostCateBean.DataBean post : posts.getData()) {
                            lines.add(post.getNickname() + "：" + post.getContent());
                        }
                        if (getContext() != null) {
                            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines));
                        }
                    }
                });
        return view;
    }
}
