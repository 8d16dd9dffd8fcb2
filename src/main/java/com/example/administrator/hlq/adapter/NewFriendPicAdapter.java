/*
 * Shows one image per NewFriendCBean.Data item in a RecyclerView, using the item_head_list layout.
 * Each bind loads the shared image base plus the item's headimg path through Glide into the cached
 * R.id.tx view. If the load fails, R.drawable.a is shown.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.NewFriendCBean;
import com.example.administrator.hlq.bean.Url;

import java.util.List;

public class NewFriendPicAdapter extends RecyclerView.Adapter<NewFriendPicAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<NewFriendCBean.Data> mList;

    public NewFriendPicAdapter(Context context, List<NewFriendCBean.Data> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attaching is left to the RecyclerView, while the parent still supplies the layout
        // params.
        View v = inflater.inflate(R.layout.item_head_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewFriendCBean.Data data = mList.get(position);
        // A base of "host/img/" and a headimg of "p.png" load "host/img/p.png"; on failure Glide
        // shows R.drawable.a.
        Glide.with(context).load(Url.getImgUrl() + data.getHeadimg()).apply(new RequestOptions()
                .error(R.drawable.a))
                .into(holder.pic);
    }


    @Override
    public int getItemCount() {
        // The list passed in must be non-null; changes to it take effect only after the matching
        // notify call.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view is found once per created holder and reused across binds.
            pic = itemView.findViewById(R.id.tx);

        }
    }

}
