/*
 * Fills ListView rows for job postings: name, workplace, pay with a unit suffix, date range, three
 * welfare tags, an optional reward amount and a logo. getView reuses rows through a ViewHolder
 * kept in the view tag and resets every field it may change, so a recycled row carries nothing
 * from its previous job. It then hands an AspectJ join point and the row to ViewClickAop. The
 * getView static part is built once in the static initializer.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.SystemTjWork;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SystemTjWorkAdapter extends BaseAdapter {

    /**
     * Shared static part for getView, built once by initJoinPoints.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater layoutInflater;
    private Context context;
    private List<SystemTjWork.Data> mList;

    static {
        // Runs when the class loads, before any getView call needs the static part.
        initJoinPoints();
    }

    /**
     * 织入 getView 的连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SystemTjWorkAdapter.java", SystemTjWorkAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.SystemTjWorkAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                48);
    }

    public SystemTjWorkAdapter(Context c, List<SystemTjWork.Data> mList) {
        layoutInflater = LayoutInflater.from(c);
        this.context = c;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows and never calls getItem or
        // getView.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New join point for each call, carrying the boxed position, convertView and parent.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when nothing is recycled; with a null parent the row gets no parent
            // layout params.
            convertView = layoutInflater.inflate(R.layout.item_systemjob_list, null);
            holder.workPic = convertView.findViewById(R.id.workpic);
            holder.workName = convertView.findViewById(R.id.workname);
            holder.workAddress = convertView.findViewById(R.id.workaddress);
            holder.time = convertView.findViewById(R.id.worktime);
            holder.price = convertView.findViewById(R.id.workprice);
            holder.zu = convertView.findViewById(R.id.z1);
            holder.chi = convertView.findViewById(R.id.ci);
            holder.xian = convertView.findViewById(R.id.xian);
            holder.workprice1=convertView.findViewById(R.id.workprice1);
            holder.rewardLayout = convertView.findViewById(R.id.rewardLayout);
            holder.rewardTv = convertView.findViewById(R.id.rewardTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SystemTjWork.Data myBean = mList.get(position);
        holder.workName.setText(myBean.getName());
        holder.workAddress.setText(myBean.getWcname());
        // Cleared first so that a type other than 1 to 4 shows no suffix left over from a recycled
        // row; type 2, for example, ends as "/月".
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
        // Start and end values are turned into strings by joining them with "" and formatted by
        // TimeFromDateUtils.fromDate with pattern yyyy.MM.dd, then joined with a dash.
        holder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", ""+myBean.getStarttime()) +"-"+ TimeFromDateUtils.fromDate("yyyy.MM.dd", ""+myBean.getEndtime()));
        holder.price.setText(myBean.getPrice());
        // All three tags are hidden first and shown only when the matching welfare entry is "1",
        // so getWelfare must hold at least three entries; ["1","0","1"] shows zu and xian.
        holder.zu.setVisibility(View.GONE);
        holder.chi.setVisibility(View.GONE);
        holder.xian.setVisibility(View.GONE);
        if(myBean.getWelfare().get(0)=="1"||"1".equals(myBean.getWelfare().get(0))){
            holder.zu.setVisibility(View.VISIBLE);
        }
        if(myBean.getWelfare().get(1)=="1"||"1".equals(myBean.getWelfare().get(1))){
            holder.chi.setVisibility(View.VISIBLE);
        }
        if(myBean.getWelfare().get(2)=="1"||"1".equals(myBean.getWelfare().get(2))) {
            holder.xian.setVisibility(View.VISIBLE);
        }
        // The reward shows only when it is strictly positive; zero or below hides the whole
        // layout.
        if (myBean.getReward_amount() > 0) {
            holder.rewardLayout.setVisibility(View.VISIBLE);
            holder.rewardTv.setText(String.valueOf(myBean.getReward_amount()));
        } else {
            holder.rewardLayout.setVisibility(View.GONE);
        }
        // The logo URL from getLogimg is used as given, with no Url.getImgUrl prefix.
        Glide.with(context).load(myBean.getLogimg()).into(holder.workPic);
        // Called last, so the aspect receives the finished row with this call's join point.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }
    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    private  class ViewHolder {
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
    }
}
