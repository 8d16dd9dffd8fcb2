/*
 * Binds one post row: avatar and name, content, formatted time, read, comment and like counts, an
 * optional picture grid, and the like highlight. While binding it writes the row's like views,
 * like count and picture grid into activity fields, then styles those fields, so each step works
 * on the row being bound. Tap handlers for the like button and the avatar are attached per row.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.beanht.PostCateBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.TimeFromDateUtils;

import java.util.List;

class RecordsAdapter extends CommonAdapter<PostCateBean.DataBean> {
    final RecordsCallback callback;
    RecordsAdapter(RecordsCallback recordsCallback, Context mContext,
                   int layoutId, List<PostCateBean.DataBean> datas) {
        super(mContext, layoutId, datas);
        callback = recordsCallback;
    }

    @Override
    protected void convert(ViewHolder holder, PostCateBean.DataBean dataBean, int position) {
        ImageView ivPic = holder.getView(R.id.tvpic);//头像
        callback.activity.tvZanNum = holder.getView(R.id.tv_zan);//赞数量
        callback.activity.ivZanPic = holder.getView(R.id.iv_zan); // 赞图片
        callback.activity.zanNum = dataBean.getThumbs();//赞数据
        callback.activity.rvPic = holder.getView(R.id.recyclerView);//图集列表
        // callback.type is the order the list was requested with. A non-empty order (hot) shows
        // the "精" badge only on status 2 posts; an empty or null order (newest) labels the row
        // "新".
        if (!TextUtils.isEmpty(callback.type)) {
            if (dataBean.getStatus() == 2) {
                holder.setText(R.id.tv_type, "精");
                holder.setVisible(R.id.tv_type, true);
            } else {
                holder.setVisible(R.id.tv_type, false);
            }
        } else {
            holder.setText(R.id.tv_type, "新");
        }

        Glide.with(callback.activity.context).load(dataBean.getHeadimg()).into(ivPic);
        holder.setText(R.id.tvwm, dataBean.getNickname());
        holder.setText(R.id.tvtrend, dataBean.getContent());//内容
        holder.setText(R.id.tv_time, TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm:ss", dataBean.getCreatetime() + ""));//发表时间
        holder.setText(R.id.tv_read, dataBean.getReadnum() + "");//阅读量
        holder.setText(R.id.tv_comment, dataBean.getComment() + "");//评论数
        holder.setText(R.id.tv_zan, dataBean.getThumbs() + "");//点赞数
        // The grid is shown only when the list has entries and its string form is longer than 10
        // characters. viewPic then fills rvPic, which was set to this row's grid above.
        if (dataBean.getPicurl().size() > 0 && dataBean.getPicurl().toString().length() > 10) {//使用图集
            holder.setVisible(R.id.recyclerView, true);
            callback.activity.viewPic(dataBean.getPicurl());
        } else {
            holder.setVisible(R.id.recyclerView, false);
        }
        // Uses the activity fields set at the top of convert, which at this point refer to this
        // row's like views.
        if (dataBean.isZan()) {//是否有无点赞
            callback.activity.tvZanNum.setTextColor(Color.parseColor("#17adf4"));
            callback.activity.ivZanPic.setImageResource(R.mipmap.dianzan);
        } else {
            callback.activity.tvZanNum.setTextColor(Color.parseColor("#999999"));
            callback.activity.ivZanPic.setImageResource(R.mipmap.dianzan_1);
        }

        holder.setOnClickListener(R.id.tvdianz, new ZanClickListener(this, dataBean));

        holder.setOnClickListener(R.id.tvpic, new ProfileClickListener(this, dataBean));
    }
}
