/*
 * Shows VipBean.Data.Vip_info levels in item_vip_list rows. Each row shows "LV" followed by the
 * grade, and the condition text. getView inflates a row only when none is recycled and keeps its
 * two TextViews in a ViewHolder tag. It then binds the item at the given position and passes the
 * row, with a join point built from the static descriptor, to ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.VipBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class VipAdapter extends BaseAdapter {

    // join point of getView, handed to the click aspect
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater inflater;
    private List<VipBean.Data.Vip_info> mList;
    private Context context;
    private int currentItem = -1;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VipAdapter.java", VipAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.VipAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                60);
    }

    /**
     * The list is held by reference and must not be null, because getCount calls size() on it
     * directly.
     */
    public VipAdapter(Context context, List<VipBean.Data.Vip_info> mList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(final int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Built on every call from the static descriptor, with this adapter as this and target,
        // and the boxed position, convertView and parent as arguments.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder holder;
        // With no recycled row, inflate item_vip_list and cache tvvip and sumt1 in a tag so that
        // reused rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_vip_list, null);
            holder.vip = convertView.findViewById(R.id.tvvip);
            holder.sumt1 = convertView.findViewById(R.id.sumt1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            VipBean.Data.Vip_info bean = mList.get(position);
            holder.vip.setText("LV" + bean.getGrade());
            holder.sumt1.setText(bean.getCondition());

        }
        // This binding runs for both new and recycled rows. For example, grade 3 shows "LV3". Both
        // views are overwritten, so a recycled row drops its previous item's text.
        VipBean.Data.Vip_info bean = mList.get(position);
        holder.vip.setText("LV" + bean.getGrade());
        holder.sumt1.setText(bean.getCondition());

        // Called last, after binding, with the same row that is returned to the list.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private class ViewHolder {
        private TextView vip;
        private TextView sumt1;

    }
}
