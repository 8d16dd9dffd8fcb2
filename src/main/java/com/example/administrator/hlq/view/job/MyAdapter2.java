/*
 * Shows LocalCityBean.Data.Area entries by their area name in list_item1 rows. It follows the same
 * pattern as MyAdapter1: a ViewHolder tag for recycled rows, the label rebound on every getView
 * call, the selected flag set for the row at currentItem, and a join point for each call passed to
 * the ViewClickAop aspect.
 */
package com.example.administrator.hlq.view.job;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.LocalCityBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyAdapter2 extends BaseAdapter {
    private static JoinPoint.StaticPart getViewStaticPart = null;
    private LayoutInflater inflater;

    private List<LocalCityBean.Data.Area> mList;
    private Context context;
    /**
     * -1 matches no position, so no row is selected at first.
     */
    private int currentItem = -1;
    private int flag;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyAdapter2.java", MyAdapter2.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.view.job.MyAdapter2",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                59);
    }

    public MyAdapter2(Context context, List<LocalCityBean.Data.Area> mList, int flag) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
        this.flag = flag;
    }

    /**
     * Only stores the index; rows reflect it the next time getView runs for them, for example
     * after notifyDataSetChanged.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are positions, not values taken from the Area entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position is boxed because the join point keeps its arguments in an Object array.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        final ViewHolder holder;

        // With no recycled row, a new one is inflated and its label view is cached in a ViewHolder
        // tag.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.list_item1, null);

            holder.city = convertView.findViewById(R.id.tlist);

            convertView.setTag(holder);

        } else {
            // Rows come only from the inflate branch above, so each recycled row carries a
            // ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
            //给适配器数据 holder 也就是一个城市实体类 设置数据
            LocalCityBean.Data.Area city = mList.get(position);

            holder.city.setText(city.getAreaName());

        }

        //convertView != null 也必须把数据设置,不然listview 滑动时会出现数据无法显示的情况
        LocalCityBean.Data.Area city = mList.get(position);

        holder.city.setText(city.getAreaName());
        // Both branches run because a recycled row would otherwise keep the selected flag of its
        // previous position.
        if (currentItem == position) {
            holder.city.setSelected(true);
        } else {
            holder.city.setSelected(false);
        }

        // Hands the aspect the join point, which includes the position, together with the row view
        // that is about to be returned.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;

    }

    /**
     * Caches the label view, so the lookup happens once per inflated row.
     */
    private class ViewHolder {

        private TextView city;

    }
}
