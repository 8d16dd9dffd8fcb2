/*
 * A list adapter over area entries from LocalCityBean. Each row shows one entry's area name in a
 * single TextView, and the row at currentItem is marked as selected. Rows are reused through a
 * ViewHolder kept as the view's tag. Each getView call also builds an AspectJ join point and
 * passes it, with the finished row, to ViewClickAop.setItemViewIndex. setCurrentItem only stores
 * the index, so a new selection shows up the next time getView runs for those rows.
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

//市数据

public class MyAdapter3 extends BaseAdapter {
    private static JoinPoint.StaticPart getViewStaticPart = null;
    private LayoutInflater inflater;
    private Context context;
    private List<LocalCityBean.Data.Area.Areas> mList;
    private int flag;
    /**
     * -1 means no row is selected, because list positions start at 0.
     */
    private int currentItem=-1;

    static {
        initStaticParts();
    }

    // join point metadata for the woven getView
    private static void initStaticParts() {
        Factory factory = new Factory("MyAdapter3.java", MyAdapter3.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.view.job.MyAdapter3",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                59);
    }

    public MyAdapter3(Context context, List<LocalCityBean.Data.Area.Areas> mList,int flag) {
        this.inflater = LayoutInflater.from(context);
        this.context= context;
        this.mList = mList;
        this.flag = flag;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id follows the slot and not the entry when the
        // list changes.
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The int position is boxed with Conversions.intObject so the argument array matches the
        // int:View:ViewGroup signature in the static part.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this, new Object[]{Conversions.intObject(i), view, viewGroup});

        ViewHolder holder = null;
        // A null convertView means there is no row to reuse: one is inflated and its TextView is
        // cached in a holder tag, so reused rows skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view=inflater.inflate(R.layout.list_item1, null);
            holder.city = view.findViewById(R.id.tlist);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            LocalCityBean.Data.Area.Areas charaterLi=mList.get(i);
            holder.city.setText(charaterLi.getAreaName());
        }

        // This runs for both new and reused rows, so every row ends up showing the name at
        // position i.
        LocalCityBean.Data.Area.Areas charaterLi=mList.get(i);
        holder.city.setText(charaterLi.getAreaName());


        // Both branches are needed because a reused row may still be selected from the position it
        // showed before. For example, with currentItem 2, row 5 is cleared even if its view last
        // showed row 2.
        if(currentItem==i){
            holder.city.setSelected(true);
        }else{
            holder.city.setSelected(false);
        }

        // Called after the text and the selected state are set, so the aspect receives the
        // finished row.
        ViewClickAop.aspectOf().setItemViewIndex(point, view);
        return view;
    }


    //视图初始化
    private class ViewHolder {
        private TextView city;

    }
}
