/*
 * Fills each row of the reply list from one ReplyMeToBean.DataBean: avatar, optional picture,
 * nickname, time, comment, topic title and content. It also gives the row's huifu1 view a
 * ReplyClickListener for that bean. The Glide context is reached through callback.activity.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.beanht.ReplyMeToBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.TimeFromDateUtils;

import java.util.List;

class ReplyAdapter extends CommonAdapter<ReplyMeToBean.DataBean> {
    final ReplyCallback callback;

    ReplyAdapter(ReplyCallback callback, Context context, int layoutId, List<ReplyMeToBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.callback = callback;
    }

    @Override
    protected void convert(ViewHolder holder, final ReplyMeToBean.DataBean bean, int i) {
        ImageView tvpic=holder.getView(R.id.tvpic);
        ImageView tvzh=holder.getView(R.id.tvzh);
        Glide.with(callback.activity.context)
                .load(bean.getHeadimg1())
                .into(tvpic);
        // The picture view shows only when have_pic is 1, and then the first entry of picurl is
        // loaded, so that list needs at least one entry in that case.
        if (bean.getHave_pic()==1){
            holder.setVisible(R.id.tvzh,true);
            Glide.with(callback.activity.context)
                    .load(bean.getPicurl().get(0))
                    .into(tvzh);
        }else {
            holder.setVisible(R.id.tvzh,false);
        }
        holder.setText(R.id.name,bean.getNickname1());
        // createtime is made a string and formatted by TimeFromDateUtils with the given pattern.
        holder.setText(R.id.tv_time, TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm:ss",bean.getCreatetime()+""));
        holder.setText(R.id.tv_conment, bean.getHlrmcontent()+"");
        // The topic title is wrapped in # signs, so a title "abc" shows as "#abc#".
        holder.setText(R.id.tvti, "#"+bean.getTitle()+"#");
        holder.setText(R.id.tv_title,  bean.getContent());
        // Each bind makes a new listener carrying this row's bean, so a recycled row replies to
        // the bean it currently shows.
        holder.setOnClickListener(R.id.huifu1, new ReplyClickListener(this, bean));
    }
}
