/*
 * Binds a list of SortModel rows into a RecyclerView, one inflated item layout per row. Each bind
 * shows the letter header only on the first row of its letter group. It hides the divider v1
 * before a new group and on the last row. It loads the head image with Glide and shows w1 to w3
 * only when they have text. Sections are first-letter char codes, found by linear scans of mData.
 * Click handling goes to SortItemClickListener, SortNameClickListener and SortHeadClickListener.
 */
package com.example.administrator.hlq.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    /**
     * Rows must be ordered so each letter group is contiguous, and every getLetters value must be
     * non-empty because its first character is read.
     */
    List<SortModel> mData;
    Context mContext;
    OnItemClickListener mOnItemClickListener;//声明自定义的接口
    private LayoutInflater mInflater;
    //自定义一个回调接口来实现Click事件
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);//声明要做的操作；
    }

    public SortAdapter(Context context, List<SortModel> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvTag = view.findViewById(R.id.tag);
        viewHolder.tvName = view.findViewById(R.id.name);
        viewHolder.v1 = view.findViewById(R.id.v1);
        viewHolder.head = view.findViewById(R.id.head);
        viewHolder.w1 = view.findViewById(R.id.w1);
        viewHolder.w2 = view.findViewById(R.id.w2);
        viewHolder.w3 = view.findViewById(R.id.w3);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For letters [A, A, B], position 2 has section 66, which maps back to index 2, so the B
        // header shows; position 1 maps to index 0, so its header is hidden.
        int sectionForPosition = getSectionForPosition(position);
        int positionForSection = getPositionForSection(sectionForPosition);
        //显示分组字母
        if (position == positionForSection) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // For [A, B, B] at position 0, the next section is B and getPositionForLastSection returns
        // 0, so v1 is hidden; the guard keeps position + 1 inside the list.
        if (position+1 < mData.size()) {
            int positionForLastSection = getPositionForLastSection(getSectionForPosition(position + 1));
            if (position == positionForLastSection) {
                holder.v1.setVisibility(View.GONE);
            } else {
                holder.v1.setVisibility(View.VISIBLE);
            }
        }

        // The last row has no following row, so the block above is skipped and its divider is
        // hidden here.
        if (position == mData.size() - 1) {
            holder.v1.setVisibility(View.GONE);
        }
        //设置接口之后代码
        if (mOnItemClickListener != null) {
           // The item listener is attached only if one was registered before this bind; it gets
           // this adapter, the holder and the position.
           holder.itemView.setOnClickListener(new SortItemClickListener(this, holder, position));
        }
        holder.tvName.setText(mData.get(position).getName());
        // The URL is the prefix from Url.getImgUrl() followed by the row's head value.
        Glide.with(mContext).load(Url.getImgUrl()+mData.get(position).getHead()).into(holder.head);

        // A null or empty value hides this view.
        if (mData.get(position).getW1()!=null&&!"".equals(mData.get(position).getW1())) {
            holder.w1.setVisibility(View.VISIBLE);
            holder.w1.setText(mData.get(position).getW1());
        } else {
            holder.w1.setVisibility(View.GONE);
        }
        if (mData.get(position).getW2()!=null&&!"".equals(mData.get(position).getW2())) {
            holder.w2.setVisibility(View.VISIBLE);
            holder.w2.setText(mData.get(position).getW2());
        } else {
            holder.w2.setVisibility(View.GONE);
        }
        if (mData.get(position).getW3()!=null&&!"".equals(mData.get(position).getW3())) {
            holder.w3.setVisibility(View.VISIBLE);
            holder.w3.setText(mData.get(position).getW3());
        } else {
            holder.w3.setVisibility(View.GONE);
        }

        holder.tvName.setOnClickListener(new SortNameClickListener(this, position));
        holder.head.setOnClickListener(new SortHeadClickListener(this));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvName,v1;
        ImageView head;
        String uid;
        TextView w1,w2,w3;
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Stores the given list reference and rebinds every row.
     */
    public void updateList(List<SortModel> datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * The char code of the first character, unconverted, so "A" gives 65.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getLetters().charAt(0);
    }

    public int getPositionForSection(int section) {

        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char first = sortStr.toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index just before the first row, from index 1 on, whose uppercased first letter
     * equals section, or -1; row 0 itself is never tested.
     */
    public int getPositionForLastSection(int section) {
        int i = 0;
        while(i < getItemCount()){
            if ((i+1) >= getItemCount()) return -1;
            String sortStr = mData.get(i+1).getLetters();
            char first = sortStr.toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
