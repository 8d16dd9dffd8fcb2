/*
 * Binds a letter-sorted list of SortModel contacts to RecyclerView rows. Each row can show a
 * letter header on the first row of its letter group, a divider whose visibility depends on the
 * next row's letter, a nickname or name, and a Glide-loaded image or last-character text avatar.
 * It also shows up to three extra text fields and a registration marker. Section lookups compare
 * the first character of each model's letters by a linear scan over mData. Row, name and
 * text-avatar clicks get listener objects that hold this adapter.
 */
package com.example.administrator.hlq.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.hlq.R;

import java.util.ArrayList;
import java.util.List;

public class SortShareAdapter extends RecyclerView.Adapter<SortShareAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    List<SortModel> mData;
    OnItemClickListener mOnItemClickListener;
    Context mContext;
    ContactBean contact = new ContactBean();
    int[] checkedState;
    /**
     * Filled by the constructor with one entry per initial row, every entry being the same contact
     * object.
     */
    List<ContactBean> contacts;
    public SortShareAdapter(Context context, List<SortModel> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        checkedState = new int[data.size()];
        contacts = new ArrayList<ContactBean>();
        for(int i=0;i<mData.size();i++){
            contacts.add(contact);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sharer, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvTag = view.findViewById(R.id.tag);
        viewHolder.tvName = view.findViewById(R.id.name);
        viewHolder.flag = view.findViewById(R.id.flag);
        viewHolder.divider = view.findViewById(R.id.v1);
        viewHolder.head = view.findViewById(R.id.head);
        viewHolder.head1 = view.findViewById(R.id.head1);
        viewHolder.extraInfo1 = view.findViewById(R.id.w1);
        viewHolder.extraInfo2 = view.findViewById(R.id.w2);
        viewHolder.extraInfo3 = view.findViewById(R.id.w3);
        viewHolder.type = view.findViewById(R.id.type);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        Log.d("section", "section " + section);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: letters A, A, B give sections 65, 65, 66; only positions 0 and 2 equal the
            // first index of their section, so only they show the header.
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // The last row has no next row to compare, so it always shows the divider.
        if ((position + 1) < mData.size()) {
            // Hidden when row position+1 is the first row, searching from index 1, whose letter
            // equals the next row's letter. For letters A, A, A, B the divider is hidden at 0 and
            // 2 and shown at 1 and 3.
            if (position == getPositionForLastSection(getSectionForPosition(position + 1))) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Only attached if an item listener is already set at bind time; a listener set later
        // reaches rows only once they are rebound.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new ShareItemClickListener(this, holder, position));
        }

        System.out.println( "adapterid= " +mData.get(position).getUid());

//        有备注显示备注，没有显示原来
        if (!TextUtils.isEmpty(mData.get(position).getNickname())) {
            Log.e("wwww",mData.get(position).getNickname());
            holder.tvName.setText(mData.get(position).getNickname());
        }else {
            holder.tvName.setText(mData.get(position).getName());
        }
//        设置头像，如果没有头像，根据名字显示最后一位
        if (!TextUtils.isEmpty(mData.get(position).getUser_head())) {
            holder.head1.setVisibility(View.VISIBLE);
            // Drawable a serves both as the placeholder while loading and as the image on load
            // failure.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.a)
                    .placeholder(R.drawable.a);
            Glide.with(mContext).load(mData.get(position).getUser_head())
                    .apply(options)
                    .into(holder.head1);
            // Each branch sets both avatar views because holders are reused and may carry the
            // other branch's visibility.
            holder.head.setVisibility(View.GONE);
        }else {
            // With no avatar, head shows the last character of the name. An empty name makes
            // substring(-1) throw; the exception is caught and the text head is shown empty.
            try {
                // For the name Alice this shows e.
                holder.head.setText(mData.get(position).getName().substring(mData.get(position).getName().length() - 1));
                holder.head1.setVisibility(View.GONE);
                holder.head.setVisibility(View.VISIBLE);
            }catch (IndexOutOfBoundsException exc){
                holder.head.setText("");
                holder.head1.setVisibility(View.GONE);
                holder.head.setVisibility(View.VISIBLE);

            }
        }
//        显示w1,w2,w3.
        if (mData.get(position).getW1() == null || "".equals(mData.get(position).getW1())) {
            holder.extraInfo1.setVisibility(View.GONE);
        }else {
            holder.extraInfo1.setVisibility(View.VISIBLE);
            holder.extraInfo1.setText(mData.get(position).getW1());
        }
        if (mData.get(position).getW2() == null || "".equals(mData.get(position).getW2())) {
            holder.extraInfo2.setVisibility(View.GONE);
        }else {
            holder.extraInfo2.setVisibility(View.VISIBLE);
            holder.extraInfo2.setText(mData.get(position).getW2());
        }
        if (mData.get(position).getW3() == null || "".equals(mData.get(position).getW3())) {
            holder.extraInfo3.setVisibility(View.GONE);
        }else {
            holder.extraInfo3.setVisibility(View.VISIBLE);
            holder.extraInfo3.setText(mData.get(position).getW3());
        }
//        根据注册状态显示类型标记
        if (mData.get(position).getIs_regist() == 2) {
            holder.type.setVisibility(View.VISIBLE);
        }else if(mData.get(position).getIs_regist() == 1){
            holder.type.setVisibility(View.GONE);
        }

        // New listener objects are created on every bind and replace the previous ones.
        holder.tvName.setOnClickListener(new ShareNameClickListener(this));
//        点击选择联系人
        holder.head.setOnClickListener(new ShareSelectClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTag;
        TextView flag;
        TextView divider;
        TextView head;
        ImageView head1;
        String uid;
        TextView extraInfo1, extraInfo2, extraInfo3;
        TextView type;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置item的监听事件的接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 更新联系人数据
     */
    public void updateList(List<SortModel> datas) {
        // Replaces the list reference and rebinds every row; checkedState and contacts keep the
        // size set by the constructor.
        mData = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns the SortModel at position.
     */
    public SortModel getItem(int position) {
        return mData.get(position);
    }

    /**
     * 获取该位置的字母索引
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter unchanged, e.g. 'B' gives 66; an empty letters
        // string throws StringIndexOutOfBoundsException.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * 获取字母索引的首字母位置
     */
    public int getPositionForSection(int section) {
        // Uppercases each row's letter before comparing; returns the first matching index, or -1
        // after scanning every row.
        for (int i = 0; i < getItemCount(); i++) {
            if (mData.get(i).getLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns i where row i+1 is the first row from index 1 whose letter matches, i.e. the row
     * just before that group starts. Row 0 is never tested, so a group starting at row 0, or no
     * match, gives -1. With letters A, B, B, section 66 gives 0.
     */
    public int getPositionForLastSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            // Stops before reading row i+1 past the end of the list.
            if (i + 1 >= getItemCount()) {
                return -1;
            }
            if (mData.get(i + 1).getLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

}
