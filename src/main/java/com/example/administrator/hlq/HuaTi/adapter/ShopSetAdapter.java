package com.example.administrator.hlq.HuaTi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;

import java.util.ArrayList;
import java.util.List;

/** The picked pictures of a new post, followed by an "add" cell while fewer than selectMax are picked. */
public class ShopSetAdapter extends RecyclerView.Adapter<ShopSetAdapter.PicHolder> {
    private final Context context;
    private final onAddPicClickListener listener;
    private List<String> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public ShopSetAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_img_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        if (position == list.size()) {
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.mipmap.tianjia);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick();
                }
            });
        } else {
            holder.image.setOnClickListener(null);
            Glide.with(context).load(list.get(position)).into(holder.image);
        }
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PicHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
        }
    }
}
