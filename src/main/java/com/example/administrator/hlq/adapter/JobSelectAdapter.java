/*
 * Backs a job-search result list whose rows show a job's name, workplace, date range, price with
 * pay unit, logo and up to three welfare tags. Each row is inflated once, its views are cached in
 * a ViewHolder kept as the row's tag, and every getView call rebinds the row from mList at that
 * position. The AspectJ join point for getView is built from a static part prepared at class load.
 * After binding, it is passed to ViewClickAop together with the returned row.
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
import com.example.administrator.hlq.bean.WorkSelectBean;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class JobSelectAdapter extends BaseAdapter {
    /**
     * Prepared once in the static block and combined with each call's receiver and arguments in
     * getView.
     */
    private static JoinPoint.StaticPart getViewJoinPoint = null;
    private Context context;
    private List<WorkSelectBean.Data> mList;
    private LayoutInflater layoutInflater;

    static {
        initJoinPoints();
    }

    // 为 getView 创建切点的静态信息
    private static void initJoinPoints() {
        Factory factory;
        getViewJoinPoint = (factory = new Factory("JobSelectAdapter.java", JobSelectAdapter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.JobSelectAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                49);
    }

    public JobSelectAdapter(Context context, List<WorkSelectBean.Data> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never calls getItem or getView for it.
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
        // Captures position boxed and convertView as received, which is null when the row is about
        // to be inflated.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent; the list attaches the row after getView returns.
            convertView = layoutInflater.inflate(R.layout.item_select_job, null);
            holder.welfareSecond = convertView.findViewById(R.id.c);
            holder.welfareFirst = convertView.findViewById(R.id.z);
            holder.welfareThird = convertView.findViewById(R.id.x);
            holder.workName = convertView.findViewById(R.id.name);
            holder.workPic = convertView.findViewById(R.id.pic);
            holder.workAddress = convertView.findViewById(R.id.address);
            holder.workTime = convertView.findViewById(R.id.time);
            holder.price = convertView.findViewById(R.id.price);
            holder.unit = convertView.findViewById(R.id.tt);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder cached when they were first inflated, so no view
            // lookups repeat.
            holder = (ViewHolder) convertView.getTag();
        }
        WorkSelectBean.Data data = mList.get(position);
        holder.workName.setText(data.getName());
        holder.workAddress.setText(data.getWcname());
        // Both timestamps are turned into strings, formatted as yyyy.MM.dd and joined as
        // "start-end".
        holder.workTime.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", "" + data.getStarttime())
                + "-" + TimeFromDateUtils.fromDate("yyyy.MM.dd", "" + data.getEndtime()));
        holder.price.setText(data.getPrice());
        // Type codes 1 to 4 choose the per-day, per-month, per-hour or per-piece suffix.
        if (data.getType() == 1) {
            holder.unit.setText("/日");
        }
        if (data.getType() == 2) {
            holder.unit.setText("/月");
        }
        if (data.getType() == 3) {
            holder.unit.setText("/小时");
        }
        if (data.getType() == 4) {
            holder.unit.setText("/件");
        }

        // Hiding all tags first keeps a recycled row from showing the previous item's tags.
        holder.welfareFirst.setVisibility(View.GONE);
        holder.welfareSecond.setVisibility(View.GONE);
        holder.welfareThird.setVisibility(View.GONE);
        try {
            // Comparing from the literal keeps a null element from throwing, so only a short or
            // null list ends the checks early. For example, ["0","1"] shows just the second tag,
            // then get(2) fails, is caught, and the third stays hidden.
            if ("1".equals(data.getWelfare().get(0))) {
                holder.welfareFirst.setVisibility(View.VISIBLE);
            }
            if ("1".equals(data.getWelfare().get(1))) {
                holder.welfareSecond.setVisibility(View.VISIBLE);
            }
            if ("1".equals(data.getWelfare().get(2))) {
                holder.welfareThird.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException ignored) {
        }

        Glide.with(context).load(data.getLogimg()).into(holder.workPic);
        // Runs after binding, giving ViewClickAop the entry join point and the row being returned.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private class ViewHolder {
        private TextView workName;
        private ImageView workPic;
        private TextView workAddress;
        private TextView workTime;
        private TextView price;
        private TextView tj;
        private TextView welfareSecond;
        private TextView welfareFirst;
        private TextView welfareThird;
        private TextView unit;
    }
}
