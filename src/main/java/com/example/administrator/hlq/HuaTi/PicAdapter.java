/*
 * Binds one post's picture URLs into a grid. Each bound cell loads its URL with Glide, records its
 * ImageView by position for the viewer, and gets a click listener that carries that position.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;

import java.util.ArrayList;
import java.util.List;

class PicAdapter extends CommonAdapter<String> {
    /**
     * Holds the ImageView last bound at each grid position, indexed by position.
     */
    final List<ImageView> imageViews = new ArrayList<>();
    final List images;
    final PostTopicAct activity;

    PicAdapter(PostTopicAct postTopicAct, Context mContext, int layoutId, List<String> datas,
               List images2) {
        super(mContext, layoutId, datas);
        activity = postTopicAct;
        images = images2;
    }

    @Override
    protected void convert(ViewHolder holder, String pic, int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        // Pads the list with nulls so that set(position) cannot go out of range; for example,
        // binding position 4 into a list of size 2 adds three nulls first.
        while (imageViews.size() <= position) {
            imageViews.add(null);
        }
        imageViews.set(position, ivImg);
        Glide.with(activity.context).load(pic).into(ivImg);
        holder.setOnClickListener(R.id.iv_img, new ImageClickListener(this, position));
    }
}
