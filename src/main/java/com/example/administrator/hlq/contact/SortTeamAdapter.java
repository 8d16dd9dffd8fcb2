/*
 * Shows team members in a RecyclerView, with each member's name and avatar fetched by account from
 * NimUIKit's user info provider, plus a flag marking at most one selected row. setSelectedIndex
 * records the row and rebinds everything, so the previously flagged row is cleared. Row clicks are
 * wired only when an item listener is set; name clicks always get a listener holding the adapter
 * and position.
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
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class SortTeamAdapter extends RecyclerView.Adapter<SortTeamAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    List<TeamMember> mData;
    OnItemClickListener mOnItemClickListener;
    Context mContext;
    /**
     * -1 flags no row, since positions start at 0.
     */
    private int selectedIndex = -1;
    public SortTeamAdapter(Context context, List<TeamMember> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params on the item's root in XML are applied.
        View view = mInflater.inflate(R.layout.item_team_rv, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvName = view.findViewById(R.id.tv_name);
        viewHolder.head = view.findViewById(R.id.iv_head);
        viewHolder.flag = view.findViewById(R.id.flag);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The user info is looked up by account twice per bind, once for the name and once for the
        // avatar URL.
        holder.tvName.setText(NimUIKit.getUserInfoProvider().getUserInfo(mData.get(position).getAccount()).getName());
        Glide.with(mContext).load(NimUIKit.getUserInfoProvider().getUserInfo(mData.get(position).getAccount()).getAvatar()).into(holder.head);
        if (selectedIndex == position) {
            holder.flag.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE, unlike GONE, keeps the flag's space in the layout.
            holder.flag.setVisibility(View.INVISIBLE);
        }
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new TeamMemberItemClickListener(this, holder, position));
        }

        holder.tvName.setOnClickListener(new TeamMemberNameClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView does not hand a holder built for one
        // position to another; every new position inflates a fresh row.
        return position;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView flag;
        ImageView head;
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Replaces the list without resetting selectedIndex, which then flags the same index in the
     * new list.
     */
    public void updateList(List<TeamMember> datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    //    监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

}
