package com.example.administrator.hlq.HuaTi.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.PostTopicAct;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.MultiItemTypeAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.HuatiLists;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/** One category page of the topic square: the category's topics; a row opens PostTopicAct. */
public class TopicFag extends Fragment {
    private final List<HuatiLists.Data> data = new ArrayList<>();
    private CommonAdapter<HuatiLists.Data> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fag_topic, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<HuatiLists.Data>(getContext(), R.layout.item_topic_collection_list, data) {
            @Override
            protected void convert(ViewHolder holder, HuatiLists.Data bean, int position) {
                ImageView tvworld = holder.getView(R.id.tvworld);
                Glide.with(mContext).load(bean.getImgsrc()).into(tvworld);
                holder.setText(R.id.tvti, "#" + bean.getTitle() + "#");
                holder.setText(R.id.tvtil, bean.getDesc());
                holder.setText(R.id.tvtilt, bean.getDiscussnum() + "讨论            " + bean.getReadnum() + "阅读");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), PostTopicAct.class);
                intent.putExtra("tag", data.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Loads the topics of the category cateId into this page. */
    public void search(String cateId) {
        OkGo.<String>post("http://www.circle.example/api/Huati/lists")
                .params("cate_id", cateId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HuatiLists lists = new Gson().fromJson(response.body(), HuatiLists.class);
                        data.clear();
                        data.addAll(lists.getData());
                        if (adapter != null) {
                            adapter.notifyListDataSetChanged();
                        }
                    }
                });
    }
}
