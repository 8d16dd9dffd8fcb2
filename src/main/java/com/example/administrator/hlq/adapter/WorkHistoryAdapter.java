/*
 * Lists WiteInfoBean.Data.History entries in item_work_history rows: the cname, a date range
 * followed by wname, and a logo. getView reuses recycled rows through a ViewHolder tag and formats
 * addtime and endtime with TimeFromDateUtils. It loads the logo from Url.getImgUrl() plus the
 * entry's path, then hands ViewClickAop the row with a join point built from the static
 * descriptor. An endtime of "0" marks an entry with no end and is shown as an open range.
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
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.WiteInfoBean;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class WorkHistoryAdapter extends BaseAdapter {

    // join point of getView, handed to the click aspect
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater layoutInflater;
    private Context context;
    private int currentItem;
    private List<WiteInfoBean.Data.History> mList;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkHistoryAdapter.java", WorkHistoryAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.WorkHistoryAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                        "android.view.View"), 52);
    }

    /**
     * Keeps the caller's list without copying it. A null list makes getCount return 0, so nothing
     * is drawn.
     */
    public WorkHistoryAdapter(Context context, List<WiteInfoBean.Data.History> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }


    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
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
        // The id is the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh join point on every call, carrying this adapter and the three arguments, with
        // position boxed by Conversions.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder holder = null;
        // With no recycled row, inflate item_work_history and keep its three views in a tag so
        // that reused rows skip findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_work_history, null);
            holder.companyImg = convertView.findViewById(R.id.companyImg);
            holder.company = convertView.findViewById(R.id.company);
            holder.time = convertView.findViewById(R.id.time);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        WiteInfoBean.Data.History history = mList.get(position);

        holder.company.setText(history.getCname());
        // An endtime of "0" selects the open form: addtime as yyyy.MM.dd, then " - 至今  ", then
        // wname. getEndtime() must not be null, because equals is called on it before the ==
        // check.
        if (history.getEndtime().equals("0") || "0" == history.getEndtime()) {
            holder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd",history.getAddtime())+" - 至今  "+history.getWname());
        } else {
            // Otherwise the start date keeps the year, but the end date is formatted as MM.dd
            // only. The result is the start date, " - ", the end date, two spaces and then wname.
            holder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd",history.getAddtime())+" - "+TimeFromDateUtils.fromDate("MM.dd",history.getEndtime())+"  "+history.getWname());
        }

        // The logo path is prefixed with Url.getImgUrl(). Glide binds the load to companyImg, so
        // this load replaces one left on a recycled row.
        Glide.with(context).load(Url.getImgUrl()+history.getLogimg()).into(holder.companyImg);
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    public class ViewHolder {

       private TextView company,time;
       private ImageView companyImg;
    }

}
