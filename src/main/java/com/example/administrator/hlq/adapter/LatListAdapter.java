/*
 * Backs a contact-style list in which each row shows a name, an icon loaded with Glide and the
 * item's gender text. Rows are inflated once, and their three views are cached in a ViewHolder set
 * as the row's tag, so recycled rows are only rebound. Each getView call also builds an AspectJ
 * join point from a static part prepared at class load and passes it, with the bound row, to
 * ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.LatListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LatListAdapter extends BaseAdapter {
    /**
     * Built once by the static block; getView joins it with each call's arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint = null;
    private Context context;
    private List<LatListBean> mList;
    private LayoutInflater layoutInflater;

    static {
        initJoinPoints();
    }

    // 为 getView 创建切点的静态信息
    private static void initJoinPoints() {
        Factory factory;
        getViewJoinPoint = (factory = new Factory("LatListAdapter.java", LatListAdapter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.LatListAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                48);
    }

    public LatListAdapter(Context context,List<LatListBean> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // Treats a null list as zero rows, so getItem and getView are not reached for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The join point records position boxed and convertView as received, so it is still null
        // for a freshly inflated row.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflated without a parent; the list view attaches the row once getView returns.
            convertView = layoutInflater.inflate(R.layout.msg_group_item,null);
            holder.pic = convertView.findViewById(R.id.head);
            holder.name = convertView.findViewById(R.id.name);
            holder.msg = convertView.findViewById(R.id.msg);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        LatListBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        // Glide loads the icon asynchronously into the cached ImageView; a reused row simply
        // receives a new request for its new item.
        Glide.with(context).load(bean.getIcon()).into(holder.pic);
        // The message slot of this layout is filled with the item's gender value.
        holder.msg.setText(mList.get(position).getGender());

        // Called after binding so ViewClickAop receives the row in its final state for this
        // position.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private class ViewHolder {
        private ImageView pic;
        private TextView name;
        private TextView msg;
    }

}
