/*
 * Binds MyWorkListBean.Data entries to work_list_item rows: logo, name, company name, a
 * start-to-end date range, price with a unit chosen by type, and three welfare tags. getView
 * inflates a row only when no recycled one is given and caches its views in a ViewHolder tag. It
 * rebinds every field from the list item at the given position, then gives ViewClickAop the
 * finished row with a join point built from the static descriptor.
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
import com.example.administrator.hlq.bean.MyWorkListBean;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class WorkListAdapter extends BaseAdapter {

    // join point of getView, handed to the click aspect
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater layoutInflater;
    private List<MyWorkListBean.Data> mList;
    private Context context;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkListAdapter.java", WorkListAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.WorkListAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                        "android.view.View"), 48);
    }

    /**
     * Stores the caller's list by reference. A null list makes getCount return 0, so no rows are
     * drawn.
     */
    public WorkListAdapter(Context context, List<MyWorkListBean.Data> mList) {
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
        // The position serves as the id, so ids change when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new join point is made on every call, carrying this adapter as this and target, and
        // the boxed position, convertView and viewGroup.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder holder = null;
        // With no recycled row, inflate work_list_item once and cache its nine views in a tag so
        // that later calls reuse them.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.work_list_item, null);
            holder.pic = convertView.findViewById(R.id.pic);
            holder.workname = convertView.findViewById(R.id.tvz);
            holder.workaddress = convertView.findViewById(R.id.workaddress);
            holder.time = convertView.findViewById(R.id.tview2);
            holder.price = convertView.findViewById(R.id.price);
            holder.z = convertView.findViewById(R.id.z);
            holder.c = convertView.findViewById(R.id.c);
            holder.x = convertView.findViewById(R.id.x);
            holder.tt = convertView.findViewById(R.id.tt);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getType() must not be null. "1" per day, "3" per hour and "4" per piece set the unit;
        // any other value, including "2" (per month), gets the layout default "/月".
        final MyWorkListBean.Data data = mList.get(position);
        // Set first so that a recycled row never keeps the unit of its previous item; the checks
        // below only overwrite it.
        holder.tt.setText("/月");
        // The checks are independent, but the values differ, so at most one matches. For example,
        // type "3" leaves "/小时".
        if (data.getType().equals("1")) {
            holder.tt.setText("/日");
        }
        if (data.getType().equals("3")) {
            holder.tt.setText("/小时");
        }
        if (data.getType().equals("4")) {
            holder.tt.setText("/件");
        }
        // A NullPointerException or IndexOutOfBoundsException thrown by the image load is caught
        // and ignored, so the text fields below are still bound. In that case pic keeps whatever
        // it showed before.
        try {
            Glide.with(context).load(data.getLogimg()).into(holder.pic);
        } catch (NullPointerException npe) {

        } catch (IndexOutOfBoundsException io) {

        }
        holder.workname.setText(data.getName());
        holder.workaddress.setText(data.getCompany_name());
        // Both dates use yyyy.MM.dd and are joined by "-" into one range string in the time view.
        holder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", data.getStarttime())+"-"+
                TimeFromDateUtils.fromDate("yyyy.MM.dd", data.getEndtime()));
        holder.price.setText(data.getPrice());
        // getWelfare() must hold at least three entries. Entries 0, 1 and 2 drive z, c and x, and
        // a "1" shows the tag; any other value hides it.
        if (data.getWelfare().get(0) == "1" || "1".equals(data.getWelfare().get(0))) {
            // Each tag is set to VISIBLE or GONE in both branches, so a recycled row never carries
            // over the previous item's tags.
            holder.z.setVisibility(View.VISIBLE);
        } else {
            holder.z.setVisibility(View.GONE);
        }
        if (data.getWelfare().get(1) == "1" || "1".equals(data.getWelfare().get(1))) {
            holder.c.setVisibility(View.VISIBLE);
        } else {
            holder.c.setVisibility(View.GONE);
        }
        if (data.getWelfare().get(2) == "1" || "1".equals(data.getWelfare().get(2))) {
            holder.x.setVisibility(View.VISIBLE);
        } else {
            holder.x.setVisibility(View.GONE);
        }
        // Runs last, after every field is bound, so the aspect receives the finished row.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    public class ViewHolder {
        private TextView workname, workaddress, time, price, z, c, x, tt;
        private ImageView pic;
    }

}
