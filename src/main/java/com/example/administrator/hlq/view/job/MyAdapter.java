/*
 * Shows JaveBean rows as single text labels and highlights at most one row, the one at
 * currentItem. getView reuses rows through a ViewHolder kept as the view's tag and rebinds the
 * label on every call. Each call also passes a join point for that call, together with the
 * returned row, to the ViewClickAop aspect.
 */
package com.example.administrator.hlq.view.job;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyAdapter extends BaseAdapter {
    private static JoinPoint.StaticPart getViewStaticPart = null;
    private LayoutInflater inflater;

    private List<JaveBean> mList;
    private Context context;
    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until
     * setCurrentItem is called.
     */
    private int currentItem = -1;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyAdapter.java", MyAdapter.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.view.job.MyAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                59);
    }

    public MyAdapter(Context context, List<JaveBean> mList) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    /**
     * Also calls notifyDataSetChanged, so the visible rows are redrawn with the new highlight;
     * passing -1 clears it.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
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
        // The ids are plain positions, so they stay the same for a position even if the data under
        // it changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position is boxed because the join point carries its arguments in an Object array.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        final ViewHolder holder;

        // A null convertView means there is no recycled row, so one is inflated and its label
        // lookup is cached in a ViewHolder tag.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.list_item, null);

            holder.city = convertView.findViewById(R.id.tlist);

            convertView.setTag(holder);

        } else {
            // Every row this adapter inflates carries a ViewHolder tag, so the cast holds for
            // recycled rows.
            holder = (ViewHolder) convertView.getTag();
            //给适配器数据 holder 也就是一个城市实体类 设置数据
            JaveBean city = mList.get(position);

            holder.city.setText(city.getCity());

        }

        //convertView != null 也必须把数据设置,不然listview 滑动时会出现数据无法显示的情况
        JaveBean city = mList.get(position);

        holder.city.setText(city.getCity());
        // Both branches set the state explicitly because a recycled row keeps the state of its old
        // position. For example, with currentItem 2, only the row at position 2 is selected and
        // drawn in the first color, and every other row gets the second color.
        if (currentItem == position) {
            holder.city.setSelected(true);
            holder.city.setTextColor(Color.parseColor("#17adf4"));
        } else {
            holder.city.setSelected(false);
            holder.city.setTextColor(Color.parseColor("#999999"));
        }

        // Hands the aspect the join point, whose arguments include the position, together with the
        // final row view.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;

    }

    /**
     * Caches the label view, so findViewById runs once per inflated row and not on every bind.
     */
    private class ViewHolder {

        private TextView city;

    }
}
