/*
 * Shows search history strings as text cells in a grid, with getCount capping how many entries are
 * offered. getView reuses cells through a ViewHolder tag and reads the entry at the given index.
 * Each call builds an AspectJ join point from the static part prepared at class load, and passes
 * it with the cell to ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * 历史搜索
 */

public class GridHistoryAdapter extends BaseAdapter {
    // join point describing getView, handed to ViewClickAop
    private static JoinPoint.StaticPart getViewStaticPart=null;
    private List<String>stringList;
    private Context context;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, so getViewStaticPart is ready before any getView call.
     */
    private static void initJoinPoints(){
        Factory factory=new Factory("GridHistoryAdapter.java", GridHistoryAdapter.class);
        getViewStaticPart=factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.GridHistoryAdapter",
                        "int:android.view.View:android.view.ViewGroup", "i:view:viewGroup", "", "android.view.View"), 61);
    }

    public GridHistoryAdapter(Context context, List<String> stringList){
        this.stringList=stringList;
        this.context=context;
    }
    /**
     * Leaves stringList null, so getCount reports 0 through its NullPointerException catch.
     */
    public GridHistoryAdapter(Context context){
        this.context=context;
    }
    @Override
    public int getCount() {
        // The count is 5 when the list has more than 7 entries, and otherwise one less than its
        // size. For example, 10 entries give 5 cells, 7 give 6 and 3 give 2. A null list throws
        // inside the try and the catch gives 0.
        int i=0;
        try {
                if (stringList.size()>7){
                    i=5;
                }else{
                    i=stringList.size()-1;
                }
        }catch (NullPointerException e){
            i=0;
        }

        return i;
    }

    @Override
    public Object getItem(int i) {
        // No null check, so this needs a list passed through the two-argument constructor.
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Boxes the index so the join point carries all three arguments, with this adapter as both
        // the executing object and the target.
        JoinPoint point=Factory.makeJP(getViewStaticPart, this, this, new Object[]{Conversions.intObject(i), view, viewGroup});
        ViewHolder viewHolder=null;
        // A new cell is inflated with no parent; a recycled one must carry the ViewHolder tag set
        // here.
        if (view==null){
            view=View.inflate(context, R.layout.item_history_search,null);
            viewHolder=new ViewHolder();
            viewHolder.textView=view.findViewById(R.id.tv_history);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
                // An empty entry clears the cell's text.
                if (!TextUtils.isEmpty(stringList.get(i))&&stringList.get(i)!=null){
                    viewHolder.textView.setText(stringList.get(i));
                }else{
                    viewHolder.textView.setText("");
                }
        ViewClickAop.aspectOf().setItemViewIndex(point, view);
        return view;
    }
    public class ViewHolder{
        TextView textView;
    }


}
