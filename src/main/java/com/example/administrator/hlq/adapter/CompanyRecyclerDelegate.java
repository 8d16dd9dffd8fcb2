/*
 * Renders the same company-name rows and single-row highlight as CompanyRecyclerAdapter, but as a
 * MultiTypeAdpater.Delegate. Items come from the delegate's getItem instead of a list the class
 * keeps itself. The row at thisPosition, 0 by default, gets the highlight color and a visible tag.
 */
package com.example.administrator.hlq.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JobNameList;
import com.example.administrator.hlq.utils.recyclerview.MultiTypeAdpater;

public class CompanyRecyclerDelegate extends MultiTypeAdpater.Delegate<JobNameList.Data.Work, CompanyRecyclerDelegate.MyViewHolder> {


    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the root layout_width and layout_height from the XML to
        // the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // getItem is inherited from MultiTypeAdpater.Delegate, and the same position is compared
        // with thisPosition below.
        final JobNameList.Data.Work bean = getItem(position);
        holder.name.setText(bean.getWcname());
        // Both states are written on every bind so a recycled holder never keeps an old highlight;
        // INVISIBLE keeps the tag's space so the name stays in place.
        if (position == getthisPosition()) {
            holder.name.setTextColor(Color.parseColor("#17adf4"));
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(Color.parseColor("#8f8f8f"));
            holder.tag.setVisibility(View.INVISIBLE);
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name,tag;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.company);
            tag = view.findViewById(R.id.tag);
        }
    }
}
