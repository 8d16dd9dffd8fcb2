/*
 * Fills a list with GYQGxBean.Data.Mx records, each row showing detail text, a price, a creation
 * time and a message. getView inflates item_gyqgx_list only when no row is recycled, and keeps the
 * four text views in a ViewHolder tag. It rebinds all four from the record at that position on
 * every call. Each call builds an AspectJ join point from the static part prepared at class load,
 * and passes it with the row to ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.GYQGxBean;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
我的贡献adapter
 */
public class GyqGxAdapter extends BaseAdapter {
    // join point describing getView, handed to ViewClickAop
    private static JoinPoint.StaticPart getViewStaticPart = null;
    private List<GYQGxBean.Data.Mx> mList;
    private LayoutInflater layoutInflater;
    private Context context;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, before any instance exists, so getViewStaticPart is ready
     * when getView builds its join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GyqGxAdapter.java", GyqGxAdapter.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.GyqGxAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "",
                        "android.view.View"), 44);
    }

    /**
     * Caches the four text views of one inflated row so a recycled row skips findViewById.
     */
    private class ViewHolder {
        private TextView detail;
        private TextView price;
        private TextView time;
        private TextView msg;
    }

    public GyqGxAdapter(Context context, List<GYQGxBean.Data.Mx> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked to index into it.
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
        // Boxes the position with Conversions.intObject so the join point carries all three
        // arguments.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this, new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder viewHolder = null;
        // Inflates with a null parent only for a new row; a recycled row must carry the ViewHolder
        // tag set here.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_gyqgx_list, null);
            viewHolder.detail = convertView.findViewById(R.id.detail);
            viewHolder.price = convertView.findViewById(R.id.price);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.msg = convertView.findViewById(R.id.msg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GYQGxBean.Data.Mx data = mList.get(position);
        viewHolder.detail.setText(data.getDetail());
        // The price always gets a leading plus sign, so a price of 5 displays as +5.
        viewHolder.price.setText("+" + data.getPrice());
        // createtime is formatted by TimeFromDateUtils as a date, a spaced hyphen, then a 24-hour
        // time.
        viewHolder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd - HH:mm:ss", data.getCreatetime()));
        viewHolder.msg.setText(data.getMsg());
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }
}
