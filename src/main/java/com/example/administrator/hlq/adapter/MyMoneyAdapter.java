/*
 * Supplies a single-choice ListView of MoneylistBean.Data entries, each row a single TextView
 * holding the entry's name. The selection lives in currentItem. setCurrentItem stores a position
 * and calls notifyDataSetChanged, and getView then styles the row at that position as selected in
 * blue and every other row in grey. Rows are reused with a ViewHolder kept in the tag, and each
 * bound row is reported to ViewClickAop with a JoinPoint for the call.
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
import com.example.administrator.hlq.bean.MoneylistBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyMoneyAdapter extends BaseAdapter{
    /**
     * 自定义Adapter继承BaseAdapter,重写getCount,getItem,getItemId.getView方法
     */
    private static JoinPoint.StaticPart getViewStaticPart;
    private List<MoneylistBean.Data> mList;
    private LayoutInflater inflater;
    private Context context;

    static {
        initStaticParts();
    }

    // join point description handed to ViewClickAop
    private static void initStaticParts() {
        Factory factory = new Factory("MyMoneyAdapter.java", MyMoneyAdapter.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.MyMoneyAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                63);
    }

    public MyMoneyAdapter(Context context, List<MoneylistBean.Data> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = list;
    }


    /**
     * -1 matches no position, so no row looks selected until setCurrentItem is called.
     */
    private int currentItem = -1;
    /**供外部调用，用来改变背景和文字颜色，并用来刷新listview*/
    public void setCurrentItem(int position){
        currentItem = position ;
        // Rebinds the visible rows, so the old row loses its highlight and the new one gains it in
        // the same pass.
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
        // The id is just the position and does not follow an item when the list changes.
        return position;
    }

    // 重写getView方法

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Built before convertView is replaced, so the aspect sees the arguments exactly as passed
        // in.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder viewHolder = null;
        // A new row is inflated from list_item and its TextView cached in the tag; a reused row
        // gets the holder back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item, null);
            viewHolder.city = convertView.findViewById(R.id.tlist);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            MoneylistBean.Data item = mList.get(position);
            viewHolder.city.setText(item.getName());
        }
        MoneylistBean.Data item = mList.get(position);
        // This runs after both branches, so a new row and a reused row both get the current item's
        // name.
        viewHolder.city.setText(item.getName());
        //根据currentItem来动态改变选中状态和文字颜色
        if(currentItem == position){
            // Both branches set the selected state and the colour, so a reused row that was
            // highlighted before is reset. Example: after setCurrentItem(2), row 2 gets selected
            // with #17adf4, and rows 0, 1 and 3 get unselected with #999999.
            viewHolder.city.setSelected(true);
            viewHolder.city.setTextColor(Color.parseColor("#17adf4"));
        }else {
            viewHolder.city.setSelected(false);
            viewHolder.city.setTextColor(Color.parseColor("#999999"));
        }
        // Hands the join point and the fully styled row to ViewClickAop.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }


    private class ViewHolder {
        private TextView city;

    }

}
