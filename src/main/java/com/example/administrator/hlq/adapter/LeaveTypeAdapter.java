/*
 * Backs a list of leave types in which each row shows an icon, given as a resource id, and a
 * label. Rows are inflated once and their two views are cached in a ViewHolder kept as the tag.
 * The index stored by setCurrentItem is compared with each bound position, and the result only
 * decides which marker is printed to standard output. Each getView call also passes an AspectJ
 * join point and the row to ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.LeaveTypeBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LeaveTypeAdapter extends BaseAdapter {
    private static JoinPoint.StaticPart getViewJoinPoint = null;
    private Context context;
    private List<LeaveTypeBean> mList;
    private LayoutInflater layoutInflater;

    /**
     * Defaults to 0, so position 0 matches until setCurrentItem is called.
     */
    private int currentItem;

    static {
        initJoinPoints();
    }

    // 为 getView 创建切点的静态信息
    private static void initJoinPoints() {
        Factory factory;
        getViewJoinPoint = (factory = new Factory("LeaveTypeAdapter.java", LeaveTypeAdapter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.LeaveTypeAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                "android.view.View"), 49);
    }

    /**
     * Only stores the index; nothing is redrawn here, so the new value affects rows bound from the
     * next getView call onward.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public LeaveTypeAdapter(Context context, List<LeaveTypeBean> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows.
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Records position boxed and convertView as received, so it is null for a row inflated in
        // this call.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder holder = null;
        if(convertView==null){
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_leavetype_item,null);
            holder.tvtype = convertView.findViewById(R.id.tvtype);
            holder.tvleave = convertView.findViewById(R.id.tvleave);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        LeaveTypeBean bean = mList.get(position);//取出一个个的item到界面显示
        // getTvtype supplies a drawable resource id, which goes to the ImageView rather than to a
        // text view.
        holder.tvtype.setImageResource(bean.getTvtype());
        holder.tvleave.setText(bean.getTvleave());

        // For example, after setCurrentItem(2) the row at position 2 prints "1" and every other
        // row prints "0".
        if (this.currentItem==position){
            System.out.println("1");
        }else {
            System.out.println("0");
        }

        // Called after binding, with the join point captured at entry.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }
    public class ViewHolder{
        private ImageView tvtype;
        private TextView tvleave;

    }

}
