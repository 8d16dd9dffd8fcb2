package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.listbean.WorkToCatebean;

import java.util.List;

/**
 * The job types of one category in the work picker's grid; types the user already has start
 * selected (blue on white text), the others white with grey text.
 */
public class ExpandChildAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<WorkToCatebean> list;
    private final List<JsonInfoBean.Data.Work> works;

    public ExpandChildAdapter(Context context, List<WorkToCatebean> list, List<JsonInfoBean.Data.Work> works) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.works = works;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = inflater.inflate(R.layout.item_expand_child, parent, false);
            holder = new ViewHolder();
            holder.tv_sorp_name = convertView.findViewById(R.id.tv_sorp_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorkToCatebean bean = list.get(position);
        holder.tv_sorp_name.setText(bean.getWork());
        boolean mine = false;
        for (int i = 0; works != null && i < works.size(); i++) {
            mine |= bean.getId().equals(works.get(i).getId());
        }
        holder.tv_sorp_name.setBackgroundResource(mine ? R.drawable.border_ls : R.drawable.border_write);
        holder.tv_sorp_name.setTextColor(Color.parseColor(mine ? "#ffffff" : "#999999"));
        return convertView;
    }

    public static class ViewHolder {
        public TextView tv_sorp_name;
    }
}
