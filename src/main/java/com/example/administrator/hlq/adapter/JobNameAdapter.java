/*
 * Lists JobNameList.Data.Work entries by their wcname, in rows inflated from list_leavetype_item
 * and reused through a ViewHolder tag. currentItem holds a selected index, set through
 * setCurrentItem, that getView compares with each bound position. That comparison only prints to
 * standard output and changes no view. Each getView call builds an AspectJ join point and passes
 * it with the row to ViewClickAop.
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
import com.example.administrator.hlq.bean.JobNameList;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 搜索兼职名adapter
 */
public class JobNameAdapter extends BaseAdapter {
    // join point describing getView, handed to ViewClickAop
    private static JoinPoint.StaticPart getViewStaticPart = null;
    private List<JobNameList.Data.Work> mList;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Starts at 0, so the first row counts as selected until setCurrentItem changes it.
     */
    private int currentItem=0;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, so getViewStaticPart exists before any getView call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("JobNameAdapter.java", JobNameAdapter.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.JobNameAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                        "android.view.View"), 48);
    }

    public class ViewHolder {
        private ImageView tvtype;
        private TextView tvleave;
    }

    public JobNameAdapter(Context context, List<JobNameList.Data.Work> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    /**
     * Only stores the index; a row sees the new value the next time getView binds it, such as
     * after the caller refreshes the adapter.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never indexes into it.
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
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this, new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates with a null parent only for a new row; the else branch expects the
            // ViewHolder tag set here.
            convertView = layoutInflater.inflate(R.layout.list_leavetype_item, null);
            viewHolder.tvtype = convertView.findViewById(R.id.tvtype);
            viewHolder.tvleave = convertView.findViewById(R.id.tvleave);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JobNameList.Data.Work data = mList.get(position);
        viewHolder.tvleave.setText(data.getWcname());
        // Prints 1 for the selected position and 0 for every other; the row looks the same either
        // way.
        if (currentItem == position) {
            System.out.println("1");
        } else {
            System.out.println("0");
        }
        // Called last, so ViewClickAop receives the row exactly as it will be returned for this
        // position.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

}
