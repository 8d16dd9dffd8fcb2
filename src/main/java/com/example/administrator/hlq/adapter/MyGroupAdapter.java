/*
 * Supplies ListView rows for groups, each showing only the group's name in a msg_group_item
 * layout. Rows are reused through a ViewHolder kept in the view's tag. After binding, getView
 * passes the row and a JoinPoint describing the call to ViewClickAop. The list passed to the
 * constructor is stored as is.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.MyGroupBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyGroupAdapter extends BaseAdapter{
    /**
     * 自定义Adapter继承BaseAdapter,重写getCount,getItem,getItemId.getView方法
     */
    private static JoinPoint.StaticPart getViewStaticPart;
    private List<MyGroupBean.Data> mList;
    private LayoutInflater layoutInflater;
    private Context context;

    static {
        initStaticParts();
    }

    // join point description handed to ViewClickAop
    private static void initStaticParts() {
        Factory factory = new Factory("MyGroupAdapter.java", MyGroupAdapter.class);
        // Describes getView as a method execution, with colon-separated parameter types and names
        // in declaration order.
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.MyGroupAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                47);
    }

    public MyGroupAdapter(Context context, List<MyGroupBean.Data> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = list;
    }
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    // 重写getView方法

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Built from the arguments as received, before convertView may be replaced by a new row.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder viewHolder = null;
        // Inflate and look up the name view only when there is no row to reuse; a reused row gets
        // its holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.msg_group_item, null);
            viewHolder.name = convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyGroupBean.Data item = mList.get(position);
        // The name is set on every bind, so a reused row never keeps the previous group's name.
        viewHolder.name.setText(item.getName());
        // Called after binding, so ViewClickAop gets the row in its final state.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }


    private class ViewHolder {
        private TextView name;

    }

}
