/*
 * Binds SystemTjWork.Data items as one RecyclerView delegate of a MultiTypeAdpater, using the same
 * row layout and fields as SystemTjWorkAdapter. onCreateViewHolder inflates the row and ItemView
 * looks up its child views once. onBindViewHolder fills them from getItem(position) and sets a
 * click listener that opens the job detail. Every visibility is set in both branches, so a
 * recycled holder never shows another item's tags or reward.
 */
package com.example.administrator.hlq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.SystemTjWork;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.recyclerview.MultiTypeAdpater;

public class SystemTjWorkDelegate extends MultiTypeAdpater.Delegate<SystemTjWork.Data, SystemTjWorkDelegate.ItemView> {
    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false keeps the parent's layout params; the RecyclerView attaches the view
        // itself.
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_systemjob_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        // Item at this position, taken through the Delegate's getItem.
        final SystemTjWork.Data myBean = getItem(position);
        holder.workName.setText(myBean.getName());
        holder.workAddress.setText(myBean.getWcname());
        // Pay unit suffix by type: 1 per day, 2 per month, 3 per hour, 4 per piece. Other types
        // show no suffix.
        holder.workprice1.setText("");
        if(myBean.getType()==1){
            holder.workprice1.setText("/日");
        }
        if(myBean.getType()==2){
            holder.workprice1.setText("/月");
        }
        if(myBean.getType()==3){
            holder.workprice1.setText("/小时");
        }
        if(myBean.getType()==4){
            holder.workprice1.setText("/件");
        }
        // Start and end values become strings by joining with "" and are formatted as yyyy.MM.dd,
        // joined with a dash.
        holder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", ""+myBean.getStarttime()) +"-"+ TimeFromDateUtils.fromDate("yyyy.MM.dd", ""+myBean.getEndtime()));
        holder.price.setText(myBean.getPrice());
        // getWelfare must hold at least three entries. Index 0, 1 and 2 equal to "1" show the zu,
        // chi and xian tags; any other value hides them.
        if(myBean.getWelfare().get(0)=="1"||"1".equals(myBean.getWelfare().get(0))){
            holder.zu.setVisibility(View.VISIBLE);
        } else {
            holder.zu.setVisibility(View.GONE);
        }
        if(myBean.getWelfare().get(1)=="1"||"1".equals(myBean.getWelfare().get(1))){
            holder.chi.setVisibility(View.VISIBLE);
        } else {
            holder.chi.setVisibility(View.GONE);
        }
        if(myBean.getWelfare().get(2)=="1"||"1".equals(myBean.getWelfare().get(2))) {
            holder.xian.setVisibility(View.VISIBLE);
        } else {
            holder.xian.setVisibility(View.GONE);
        }
        // Reward text and layout appear only for a strictly positive amount; otherwise the layout
        // is hidden.
        if (myBean.getReward_amount() > 0) {
            holder.rewardLayout.setVisibility(View.VISIBLE);
            holder.rewardTv.setText(String.valueOf(myBean.getReward_amount()));
        } else {
            holder.rewardLayout.setVisibility(View.GONE);
        }
        // Glide is tied to the item view, so the load follows that view's lifecycle; the logo URL
        // is used as given.
        Glide.with(holder.itemView).load(myBean.getLogimg()).into(holder.workPic);

        // A new listener on each bind captures the current item, so a recycled row opens the job
        // it now shows, not the one it first held.
        holder.itemView.setOnClickListener(new SystemTjWorkItemClickListener(this, myBean));
    }

    /**
     * Looks up each child view once, when the holder is created.
     */
    public static class ItemView extends RecyclerView.ViewHolder {
        private ImageView workPic;
        private TextView workName;
        private TextView workAddress;
        private TextView time;
        private TextView price;
        private TextView zu;
        private TextView chi;
        private TextView xian;
        private TextView workprice1;
        private LinearLayout rewardLayout;
        private TextView rewardTv;
        public ItemView(View itemView) {
            super(itemView);
            workPic = itemView.findViewById(R.id.workpic);
            workName = itemView.findViewById(R.id.workname);
            workAddress = itemView.findViewById(R.id.workaddress);
            time = itemView.findViewById(R.id.worktime);
            price = itemView.findViewById(R.id.workprice);
            zu = itemView.findViewById(R.id.z1);
            chi = itemView.findViewById(R.id.ci);
            xian = itemView.findViewById(R.id.xian);
            workprice1=itemView.findViewById(R.id.workprice1);
            rewardLayout = itemView.findViewById(R.id.rewardLayout);
            rewardTv = itemView.findViewById(R.id.rewardTv);
        }
    }
}
