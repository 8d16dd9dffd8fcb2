/*
 * Backs a notification list whose rows show a creation time and, when present, a message body.
 * Each row is inflated once and its views are cached in a ViewHolder kept as the row's tag, so
 * recycled rows are only rebound from mList. Each getView call also builds an AspectJ join point
 * from a static part prepared at class load. That join point is passed, with the returned row, to
 * ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.MsgInformBean;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MsgInformAdapter extends BaseAdapter {
    /**
     * Made once by the static block; getView joins it with each call's arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint = null;
    private Context context;
    private List<MsgInformBean.Data.Lists> mList;
    private LayoutInflater layoutInflater;

    static {
        initJoinPoints();
    }

    // 为 getView 创建切点的静态信息
    private static void initJoinPoints() {
        Factory factory;
        getViewJoinPoint = (factory = new Factory("MsgInformAdapter.java", MsgInformAdapter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.MsgInformAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                45);
    }

    public MsgInformAdapter(Context context, List<MsgInformBean.Data.Lists> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never reached on it.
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
        // The join point holds position boxed and convertView as received, which is null for a
        // freshly inflated row.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, since the list attaches the row after getView returns.
            convertView = layoutInflater.inflate(R.layout.item_inform_list, null);
            holder.title = convertView.findViewById(R.id.title);
            holder.time = convertView.findViewById(R.id.time);
            holder.content = convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MsgInformBean.Data.Lists lists = mList.get(position);

        // The creation time is formatted as month.day and a 24-hour time with seconds.
        holder.time.setText(TimeFromDateUtils.fromDate("MM.dd HH:mm:ss", lists.getCreatetime()));
        // TextUtils.isEmpty treats null and "" alike, so both hide the body. Setting visibility in
        // each branch also stops a recycled row from keeping the previous item's state.
        if (!TextUtils.isEmpty(lists.getMsg())) {
            holder.content.setText(lists.getMsg());
            holder.content.setVisibility(View.VISIBLE);
        } else {
            holder.content.setVisibility(View.GONE);
        }
        // Runs after binding so ViewClickAop receives the row as it is returned.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private class ViewHolder {
        private TextView title;
        private TextView time;
        private TextView content;
    }
}
