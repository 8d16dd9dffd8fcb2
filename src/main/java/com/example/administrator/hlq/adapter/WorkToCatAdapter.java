/*
 * Shows WorkToCatebean entries in work_tocate_item rows, each with its work, id and fid text. The
 * row count comes from num, not from the list size, so the list view asks getView only for
 * positions 0 to num - 1. Each call reuses a recycled row through a ViewHolder tag, binds the
 * entry at that position, and passes the row to ViewClickAop with a join point built from the
 * static descriptor.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.WorkToCatebean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class WorkToCatAdapter extends BaseAdapter {

    // join point of getView, handed to the click aspect
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater layoutInflater;
    private List<WorkToCatebean> mList;
    private Context context;
    /**
     * The row count that getCount reports. Only the three-argument constructor sets it; with the
     * two-argument constructor it stays 0 and no rows are drawn. It must not exceed mList.size(),
     * or getView and getItem throw for the extra positions.
     */
    int num;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkToCatAdapter.java", WorkToCatAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.WorkToCatAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                53);
    }

    /**
     * num can show just the front of the list. For example, a list of 10 with num 4 shows the
     * first 4 entries.
     */
    public WorkToCatAdapter(Context context, List<WorkToCatebean> mList, int num) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
        this.num=num;

    }

    public WorkToCatAdapter(Context context, List<WorkToCatebean> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;

    }


    @Override
    public int getCount() {
        return num;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a value taken from the entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new join point is built on every call, with this adapter as this and target, and the
        // boxed position, convertView and parent as arguments.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        // With no recycled row, inflate work_tocate_item and keep the work, id and fid views in a
        // tag so that later calls skip the lookups.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.work_tocate_item, null);
            holder.work = convertView.findViewById(R.id.work2);
            holder.id = convertView.findViewById(R.id.id);
            holder.fid = convertView.findViewById(R.id.fid);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // All three TextViews are written on every call, so a recycled row shows only this entry's
        // values.
        WorkToCatebean workToCatebean = mList.get(position);
        holder.work.setText(workToCatebean.getWork());
        holder.id.setText(workToCatebean.getId());
        holder.fid.setText(workToCatebean.getFid());

        // Called after binding, with the row that is returned to the list.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private class ViewHolder {
        private TextView work,id,fid;
    }

}
