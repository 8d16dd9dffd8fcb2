/*
 * Binds a recommended job item to a list row for a multi-type adapter. It fills in the user name,
 * job name, place, price and unit, a posted-time difference, a start-to-end date range and up to
 * three welfare tags. It loads two images with Glide and sets a click listener that opens the
 * job's detail screen. Rows are recycled, so every view that a branch can change is reset on each
 * bind.
 */
package com.example.administrator.hlq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.TuiJianToWork;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.recyclerview.MultiTypeAdpater;

public class WorkmateDelegate extends MultiTypeAdpater.Delegate<TuiJianToWork.Data, WorkmateDelegate.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's own layout_* attributes apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuijian_work_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TuiJianToWork.Data item = getItem(position);

        holder.userName.setText(item.getNickname());
        // Type codes "1" to "4" pick the price unit suffix. Any other code shows no suffix. A null
        // type throws here.
        holder.workprice1.setText("");
        if (item.getType().equals("1")) {
            holder.workprice1.setText("/日");
        }
        if (item.getType().equals("2")) {
            holder.workprice1.setText("/月");
        }
        if (item.getType().equals("3")) {
            holder.workprice1.setText("/小时");
        }
        if (item.getType().equals("4")) {
            holder.workprice1.setText("/件");
        }
        // The current time is turned into whole seconds as a string before the comparison; 5000 ms
        // gives "5".
        holder.tvTime.setText(TimeFromDateUtils.timeDiff(item.getCreatetime(), System.currentTimeMillis() / 1000 + ""));
        holder.endTime.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", item.getEndtime()));
        holder.workName.setText(item.getName());
        holder.workAddress.setText(item.getWcname());

        // The trailing dash joins this start date to the end date shown in the separate endTime
        // view.
        holder.startTime.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", item.getStarttime()) + "-");

        holder.price.setText(item.getPrice());
        /*区分福利*/
        if (item.getWelfare().get(0) == "1" || "1".equals(item.getWelfare().get(0))) {
            holder.zu.setVisibility(View.VISIBLE);

        } else {
            holder.zu.setVisibility(View.GONE);
        }
        if (item.getWelfare().get(1) == "1" || "1".equals(item.getWelfare().get(1))) {
            holder.chi.setVisibility(View.VISIBLE);

        } else {
            holder.chi.setVisibility(View.GONE);
        }
        if (item.getWelfare().get(2) == "1" || "1".equals(item.getWelfare().get(2))) {
            holder.xian.setVisibility(View.VISIBLE);

        } else {
            holder.xian.setVisibility(View.GONE);
        }
        // The avatar path is joined to the image base URL, while the logo is loaded as given.
        Glide.with(holder.itemView).load(Url.getImgUrl() + item.getHeadimg()).into(holder.userPic);
        Glide.with(holder.itemView).load(item.getLogimg()).into(holder.workPic);

        // A fresh listener on each bind replaces the previous one, so a tap opens the item bound
        // last.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item));
    }

    /**
     * Looks up every row view once when the holder is created, so binding only has to set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /*用户名*/
        private TextView userName;
        /*用户图片*/
        private ImageView userPic;
        /*工作图片*/
        private ImageView workPic;
        /*工作名称*/
        private TextView workName;
        /*位置*/
        private TextView workAddress;
        /*开始时间*/
        private TextView startTime;
        /*结束时间*/
        private TextView endTime;
        /*时间*/
        private TextView tvTime;
        /*工作金额*/
        private TextView price;
        /*福利*/
        private TextView zu;
        /**
         * The second and third welfare tags, shown or hidden in the same way as zu.
         */
        private TextView chi;
        private TextView xian;
        /*计价单位*/
        private TextView workprice1;

        public ViewHolder(View view) {
            super(view);

            userName = view.findViewById(R.id.username);
            userPic = view.findViewById(R.id.userpic);
            workPic = view.findViewById(R.id.workpic);
            workName = view.findViewById(R.id.workname);
            workAddress = view.findViewById(R.id.workaddress);
            startTime = view.findViewById(R.id.worktime);
            endTime = view.findViewById(R.id.endtime);
            tvTime = view.findViewById(R.id.tv_time_diff);
            price = view.findViewById(R.id.workprice);
            zu = view.findViewById(R.id.z1);
            chi = view.findViewById(R.id.ci);
            xian = view.findViewById(R.id.xian);
            workprice1 = view.findViewById(R.id.workprice1);
        }


    }
}
