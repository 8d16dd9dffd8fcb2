/*
 * RecyclerView adapter that lists JobNameList.Data.Work company names in item_company_list rows
 * and highlights one of them. The row whose position equals thisPosition gets the highlight color
 * and a visible tag; every other row gets the grey color and an invisible tag. Callers move the
 * highlight with setThisPosition and must notify the adapter before bound rows redraw.
 * OnItemClickListener declares click and long-click callbacks, but onBindViewHolder attaches no
 * listener to the rows.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JobNameList;

import java.util.List;

public class CompanyRecyclerAdapter extends RecyclerView.Adapter<CompanyRecyclerAdapter.MyViewHolder> {

    private List<JobNameList.Data.Work> mList;
    private OnItemClickListener onRecyclerViewItemClickListener;

    private Context context;
    private LayoutInflater inflater;   // 用来填充布局的工具

    /**
     * An int field starts at 0, so the first row is highlighted until setThisPosition is called.
     */
    private int thisPosition;

    public CompanyRecyclerAdapter(Context context, List<JobNameList.Data.Work> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * 当ViewHolder里的itemView被点击的时候，回调的接口
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_company_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final JobNameList.Data.Work bean = mList.get(position);
        holder.name.setText(bean.getWcname());
        // Both branches set color and visibility, so a recycled holder drops any earlier
        // highlight. INVISIBLE rather than GONE keeps the tag's space, so the name does not shift
        // between states.
        if (position == getthisPosition()) {
            holder.name.setTextColor(Color.parseColor("#17adf4"));
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(Color.parseColor("#8f8f8f"));
            holder.tag.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return mList == null ? 0 : mList.size();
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
