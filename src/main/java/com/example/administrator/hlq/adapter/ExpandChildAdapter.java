package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.listbean.WorkToCatebean;

import java.util.List;

/** The works of one category as tags; the works the user already has are shown selected. */
public class ExpandChildAdapter extends BaseAdapter {
    private final Context context;
    private final List<WorkToCatebean> list;
    private final List<JsonInfoBean.Data.Work> works;

    public ExpandChildAdapter(Context context, List<WorkToCatebean> list, List<JsonInfoBean.Data.Work> works) {
        this.context = context;
        this.list = list;
        this.works = works;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_child_tag, null);
            holder = new ViewHolder();
            holder.tv_sorp_name = (TextView) convertView.findViewById(R.id.tv_sorp_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorkToCatebean work = list.get(position);
        holder.tv_sorp_name.setText(work.getWork());
        boolean mine = false;
        if (works != null) {
            for (JsonInfoBean.Data.Work w : works) {
                mine |= work.getId().equals(w.getId());
            }
        }
        holder.tv_sorp_name.setBackgroundResource(mine ? R.drawable.border_ls : R.drawable.border_write);
        holder.tv_sorp_name.setTextColor(Color.parseColor(mine ? "#ffffff" : "#999999"));
        return convertView;
    }

    public static class ViewHolder {
        TextView tv_sorp_name;
    }
}
