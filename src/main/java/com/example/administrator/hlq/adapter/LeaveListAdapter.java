/*
 * Backs a leave-request list whose rows show a message, creation time, start time, end time and
 * status, all taken unformatted from each LeaveListBean. Each row is inflated once, its five text
 * views are cached in a ViewHolder set as the tag, and later calls only rebind text. Each getView
 * call also builds an AspectJ join point from a static part made at class load. That join point
 * goes to ViewClickAop along with the row.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.LeaveListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LeaveListAdapter extends BaseAdapter {
    /**
     * Created once in the static block; each getView call combines it with its own arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint = null;
    private Context context;
    private List<LeaveListBean> mList;
    private LayoutInflater layoutInflater;

    static {
        initJoinPoints();
    }

    // 为 getView 创建切点的静态信息
    private static void initJoinPoints() {
        Factory factory;
        getViewJoinPoint = (factory = new Factory("LeaveListAdapter.java", LeaveListAdapter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.LeaveListAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                "android.view.View"), 46);
    }

    public LeaveListAdapter(Context context,List<LeaveListBean> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, which keeps getItem from being called on it.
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
        // Position is boxed for the join point, and convertView is recorded before any inflation,
        // so it is null for new rows.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            // Inflated without a parent because the list attaches the row itself.
            convertView = layoutInflater.inflate(R.layout.leave_list_item,null);
            holder.msg = convertView.findViewById(R.id.msg);
            holder.createtime = convertView.findViewById(R.id.createtime);
            holder.starttime = convertView.findViewById(R.id.starttime);
            holder.endtime = convertView.findViewById(R.id.endtime);
            holder.status = convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        }else{//当前convertView不为空，直接取缓存的
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every bind, so a recycled row keeps nothing from its earlier item.
        LeaveListBean bean = mList.get(position);
        holder.msg.setText(bean.getMsg());
        holder.createtime.setText(bean.getCreatetime());
        holder.starttime.setText(bean.getStarttime());
        holder.endtime.setText(bean.getEndtime());
        holder.status.setText(bean.getStatus());
        // Runs after binding, handing ViewClickAop the join point from entry and the row being
        // returned.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }
    public class ViewHolder{
        private TextView msg;
        private TextView createtime;
        private TextView starttime;
        private TextView endtime;
        private TextView status;
    }

}
