/*
 * Lists WorkTypeNextBean.Data names in list_item rows and highlights one chosen row.
 * setCurrentItem stores the chosen position and calls notifyDataSetChanged, which makes the list
 * call getView again for the visible rows. getView then marks the row whose position equals
 * currentItem as selected with blue text, and every other row as unselected with grey text. Rows
 * are recycled through a ViewHolder tag, and each row is passed to ViewClickAop with a join point
 * built from the static descriptor.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.WorkTypeNextBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class WorkTypeNextAdapter extends BaseAdapter {

    // join point of getView, handed to the click aspect
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater inflater;
    private List<WorkTypeNextBean.Data> mList;
    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until setCurrentItem is called.
     */
    private int currentItem = -1;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkTypeNextAdapter.java", WorkTypeNextAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.WorkTypeNextAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                62);
    }

    public WorkTypeNextAdapter(Context context, List<WorkTypeNextBean.Data> mList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    /**
     * A position outside the list, such as -1, clears the highlight on the redraw.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mList must not be null, because size() is called on it directly.
        return mList.size();
    }

    @Override
    public Object getItem(final int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh join point on every call, carrying this adapter and the boxed position,
        // convertView and viewGroup.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder holder;
        // With no recycled row, inflate list_item and keep its one TextView in a tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item, null);
            holder.city = convertView.findViewById(R.id.tlist);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            WorkTypeNextBean.Data bean = mList.get(position);
            holder.city.setText(bean.getName());

        }
        // The name is bound for new and recycled rows alike.
        WorkTypeNextBean.Data bean = mList.get(position);
        holder.city.setText(bean.getName());
        //选中项高亮
        if(currentItem == position) {
            // The chosen row gets the selected state and #17adf4 text. For example, with
            // currentItem 2, only position 2 is drawn this way.
            holder.city.setSelected(true);
            holder.city.setTextColor(Color.parseColor("#17adf4"));
        }else {
            // Every other row is reset explicitly, because a recycled row may still carry the
            // highlight of the row it showed before.
            holder.city.setSelected(false);
            holder.city.setTextColor(Color.parseColor("#999999"));
        }

        // Called after the name and highlight are set, with the row returned to the list.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    public class ViewHolder {

        private TextView city;
    }

}
