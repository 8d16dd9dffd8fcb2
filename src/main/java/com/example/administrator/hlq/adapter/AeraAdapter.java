/*
 * Lists city names from AreaBean.Data as single text rows and highlights one selected row.
 * setCurrentItem stores the chosen position and calls notifyDataSetChanged so that visible rows
 * rebind. getView then marks the matching row as selected in #17ADF4 and every other row as
 * unselected in #999999. Rows are recycled through a ViewHolder, and each getView call passes a
 * join point and the row to ViewClickAop.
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
import com.example.administrator.hlq.bean.AreaBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AeraAdapter extends BaseAdapter {

    /**
     * Static description of getView's execution, combined with each call's arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;
    private Context context;
    private List<AreaBean.Data> mList;
    private LayoutInflater inflater;

    /**
     * The value -1 means no selection, because no position is negative. Every row draws grey until
     * setCurrentItem is called.
     */
    private int currentItem = -1;

    static {
        initJoinPoints();
    }

    // Static join point for the woven getView execution
    private static void initJoinPoints() {
        Factory factory = new Factory("AeraAdapter.java", AeraAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.AeraAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                61);
    }

    /**
     * The selection is stored by position, so it points at a different city if mList's order
     * changes. Rows rebind at once through notifyDataSetChanged.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        this.notifyDataSetChanged();
    }

    public AeraAdapter(Context context, List<AreaBean.Data> mList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;

    }

    @Override
    public int getCount() {
        // Requires a non-null list, because the size is read directly.
        return mList.size();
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
        // Built before convertView is replaced, so the aspect sees the view that was passed in.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this, new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate( R.layout.list_item,null);
            // 通过setTag将ViewHolder与convertView绑定
            holder.city = convertView.findViewById(R.id.tlist);
            convertView.setTag(holder);
        } else {
            // 通过getTag将ViewHolder与convertView绑定
            holder = (ViewHolder) convertView.getTag();
            AreaBean.Data data = mList.get(position);
            holder.city.setText( data.getCityname() );
        }
        // The city text is set on every call, whether the row is new or recycled.
        AreaBean.Data data = mList.get(position);
        holder.city.setText( data.getCityname() );

        // Both branches set the selected state and the colour, so a recycled row never keeps an
        // old highlight. For example, with currentItem set to 2, row 2 is selected in #17ADF4
        // while rows 0, 1 and 3 are grey.
        if (currentItem == position) {
            holder.city.setSelected(true);
            holder.city.setTextColor(Color.parseColor("#17ADF4"));
        }else{
            holder.city.setSelected(false);
            holder.city.setTextColor(Color.parseColor("#999999"));
        }

        // The row goes to the aspect after its text and highlight are set.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }



    /**
     * Caches the single city text view for each inflated row.
     */
    private class ViewHolder {
        private TextView city;
    }
}
