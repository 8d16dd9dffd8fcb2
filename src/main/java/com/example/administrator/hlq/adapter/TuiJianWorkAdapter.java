/*
 * Binds TuiJianToWork.Data entries, one per row, to the tuijian_work_item layout: nickname and
 * avatar, job name, place, start and end dates, time since createtime, price with a unit chosen by
 * type, three welfare tags and a logo. The list view calls getCount, then getView for each visible
 * position. getView reuses a recycled row through the ViewHolder kept in its tag, rebinds every
 * field from mList, and then hands ViewClickAop the finished row with a join point built from the
 * static descriptor. The constructor stores the caller's list without copying it, so later changes
 * to it show once the list is notified.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.TuiJianToWork;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class TuiJianWorkAdapter extends BaseAdapter {

    // join point of getView, handed to the click aspect
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater layoutInflater;
    private List<TuiJianToWork.Data> mList;
    private Context context;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, before any instance exists, so getViewJoinPoint is set
     * before the first getView call. The signature strings give getView's modifier, declaring
     * type, parameter types and names, and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TuiJianWorkAdapter.java", TuiJianWorkAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.TuiJianWorkAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                46);
    }

    /**
     * Keeps the list by reference. A null list makes getCount return 0, so no rows are drawn, but
     * getItem would then throw.
     */
    public TuiJianWorkAdapter(Context context, List<TuiJianToWork.Data> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new JoinPoint is built on every call. It carries this adapter as both this and target,
        // plus the three arguments, with the int position boxed by Conversions.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle. Inflate one, look up each child
        // once and store the views in a ViewHolder tag so that later calls skip findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.tuijian_work_item, null);
            holder.userName = convertView.findViewById(R.id.username);
            holder.userPic = convertView.findViewById(R.id.userpic);
            holder.workPic = convertView.findViewById(R.id.workpic);
            holder.workName = convertView.findViewById(R.id.workname);
            holder.workAddress = convertView.findViewById(R.id.workaddress);
            holder.startTime = convertView.findViewById(R.id.worktime);
            holder.endTime = convertView.findViewById(R.id.endtime);
            holder.tvTime = convertView.findViewById(R.id.tv_time_diff);
            holder.price = convertView.findViewById(R.id.workprice);
            holder.zu = convertView.findViewById(R.id.z1);
            holder.chi = convertView.findViewById(R.id.ci);
            holder.xian = convertView.findViewById(R.id.xian);
            holder.workprice1 = convertView.findViewById(R.id.workprice1);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // Every field is rewritten on each call, including the branches that hide tags, because a
        // recycled row still shows the values of the item it held before.
        TuiJianToWork.Data toWork = mList.get(position);
        holder.userName.setText(toWork.getNickname());
        // getType() must not be null. "1" per day, "2" per month, "3" per hour and "4" per piece
        // set the price unit; any other value shows no unit.
        holder.workprice1.setText("");
        if (toWork.getType().equals("1")) {
            holder.workprice1.setText("/日");
        }
        if (toWork.getType().equals("2")) {
            holder.workprice1.setText("/月");
        }
        if (toWork.getType().equals("3")) {
            holder.workprice1.setText("/小时");
        }
        if (toWork.getType().equals("4")) {
            holder.workprice1.setText("/件");
        }

        // timeDiff receives createtime and the current epoch seconds as a string. For example,
        // 5,250 ms gives 5250 / 1000 = 5, which is passed as "5". The result is shown through
        // String.valueOf.
        holder.tvTime.setText(String.valueOf(
                TimeFromDateUtils.timeDiff(toWork.getCreatetime(), System.currentTimeMillis() / 1000 + "")));
        holder.endTime.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", toWork.getEndtime()));
        holder.workName.setText(toWork.getName());
        holder.workAddress.setText(toWork.getWcname());
        // The start date, formatted yyyy.MM.dd, ends with "-" so that it reads as the start of a
        // range next to endTime.
        holder.startTime.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", toWork.getStarttime()) + "-");
        holder.price.setText(toWork.getPrice());
        // getWelfare() must hold at least three entries. Entries 0, 1 and 2 control zu, chi and
        // xian. Only "1" shows a tag; anything else sets it to GONE, which also frees its space in
        // the layout.
        if (toWork.getWelfare().get(0) == "1" || "1".equals(toWork.getWelfare().get(0))) {
            holder.zu.setVisibility(View.VISIBLE);
        } else {
            holder.zu.setVisibility(View.GONE);
        }
        if (toWork.getWelfare().get(1) == "1" || "1".equals(toWork.getWelfare().get(1))) {
            holder.chi.setVisibility(View.VISIBLE);
        } else {
            holder.chi.setVisibility(View.GONE);
        }
        if (toWork.getWelfare().get(2) == "1" || "1".equals(toWork.getWelfare().get(2))) {
            holder.xian.setVisibility(View.VISIBLE);
        } else {
            holder.xian.setVisibility(View.GONE);
        }

        // The avatar path is prefixed with Url.getImgUrl(), while the logo URL is loaded as given.
        // Glide ties each load to its ImageView, so this load replaces any earlier one on a
        // recycled row.
        Glide.with(context).load(Url.getImgUrl() + toWork.getHeadimg()).into(holder.userPic);
        Glide.with(context).load(toWork.getLogimg()).into(holder.workPic);

        // Called after all binding, so the aspect gets the finished row together with the join
        // point that carries its position.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private class ViewHolder {
        private TextView userName, workName, workAddress, startTime, endTime, tvTime, price, zu, chi, xian, workprice1;
        private ImageView userPic, workPic;
    }

}
