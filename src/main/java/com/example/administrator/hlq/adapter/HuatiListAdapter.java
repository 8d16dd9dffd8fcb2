/*
 * Fills a list with HuatiLists.Data records, each row showing a title between # signs, a
 * description, discussion and read counts in units of ten thousand, and an image. getView inflates
 * item_huati_list only when no row is recycled, and caches the views in a ViewHolder tag. It then
 * rebinds all five views from the record at that position. Each call builds an AspectJ join point
 * from the static part prepared at class load, and passes it with the row to ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.HuatiLists;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
 *话题列表adapter
 */
public class HuatiListAdapter extends BaseAdapter {
    // join point describing getView, handed to ViewClickAop
    private static JoinPoint.StaticPart getViewStaticPart = null;
    private List<HuatiLists.Data> mList;
    private LayoutInflater layoutInflater;
    private Context context;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, so getViewStaticPart is set before getView reads it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HuatiListAdapter.java", HuatiListAdapter.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.HuatiListAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                        "android.view.View"), 49);
    }

    /**
     * Caches the five child views of one inflated row so rebinding a recycled row skips
     * findViewById.
     */
    public class ViewHolder {
        private TextView name;
        private TextView content;
        private TextView tl;
        private TextView yd;
        private ImageView pic;
    }
   /**
    * Keeps the list as passed, so changes to it appear after the adapter is told its data changed.
    */
   public HuatiListAdapter(Context context, List<HuatiLists.Data> mList){
         layoutInflater= LayoutInflater.from(context);
        this.context=context;
        this.mList=mList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return mList==null?0:mList.size();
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
        // Inflates with a null parent only for a new row; a recycled row must carry the ViewHolder
        // tag set here.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_huati_list, null);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.content = convertView.findViewById(R.id.content);
            viewHolder.tl = convertView.findViewById(R.id.tl);
            viewHolder.yd = convertView.findViewById(R.id.yd);
            viewHolder.pic = convertView.findViewById(R.id.pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HuatiLists.Data data=mList.get(position);
        // Wraps the title in # signs, so a title X shows as #X#.
        viewHolder.name.setText("#"+data.getTitle()+"#");
        viewHolder.content.setText(data.getDesc());
        // The count is followed by 万讨论, and readnum on the next line by 万阅读, so a discussnum of 3
        // reads as thirty thousand discussions.
        viewHolder.tl.setText(data.getDiscussnum()+"万讨论");
        viewHolder.yd.setText(data.getReadnum()+"万阅读");
        // Loads on every bind with no empty check, so a recycled row's image is always replaced by
        // a request for Url.getImgUrl() followed by imgsrc.
        Glide.with(context).load(Url.getImgUrl()+data.getImgsrc()).into(viewHolder.pic);
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

}
