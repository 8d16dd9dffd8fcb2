/*
 * Fills ListView rows for a ranking of PriceListBean items: name, rank text, price, the image URL
 * as text, a 工友圈 count line and an image. The rank colour depends on the row position. The image
 * is loaded from the item's URL through Glide, or falls back to R.drawable.b. Colour and image are
 * set on every bind because rows are recycled. Each bound row is reported to ViewClickAop through
 * a join point built from the static part.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.PriceListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 工友排行榜列表
 */
public class PriceTopAdapter extends BaseAdapter {

    private Context context;
    private List<PriceListBean> mList ;
    private LayoutInflater layoutInflater;

    public PriceTopAdapter(Context context, List<PriceListBean> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList= mList;
    }

    @Override
    public int getCount() {
        // The list given to the constructor has to be non-null, since its size is read directly.
        return this.mList.size();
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
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.price_top_item, null);
            holder.name = view.findViewById(R.id.name);
            holder.top = view.findViewById(R.id.top);
            // The rank view's layout colours are saved once per inflated row, so rows 0 to 2 can
            // get them back after a recycled row was greyed.
            holder.topColors = holder.top.getTextColors();
            holder.pic = view.findViewById(R.id.pic);
            holder.price = view.findViewById(R.id.price);
            holder.urlpic = view.findViewById(R.id.urlimg);
            holder.wz = view.findViewById(R.id.wz);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        PriceListBean listBean = mList.get(position);
            holder.name.setText(listBean.getName());
            holder.top.setText(listBean.getTop());
            holder.price.setText(listBean.getPrice());
            holder.urlpic.setText(listBean.getUrlimg());
        // For example, a friend_num of 12 shows "工友圈 12".
        holder.wz.setText("工友圈 "+listBean.getFriend_num());

        // Positions 3 and above get grey #c4c4c1 and positions 1 and 2 the saved colours. Position
        // 0 also takes the saved colours here but is overridden just below.
        if(position>=3){
            holder.top.setTextColor(Color.parseColor("#c4c4c1"));
        }else{
            holder.top.setTextColor(holder.topColors);
        }


        // The first row's rank turns #f7ac09 and its image starts as R.drawable.b; if the item has
        // a URL, the Glide load below replaces that image.
        if(position==0){
            holder.pic.setImageResource(R.drawable.b);
            holder.top.setTextColor(Color.parseColor("#f7ac09"));
        }
        // Only null selects the fallback, so an empty URL still goes to Glide. Clearing first
        // stops a load pending for the recycled view from replacing R.drawable.b.
        if(listBean.getUrlimg()==null){
            Glide.with(context).clear(holder.pic);
            holder.pic.setImageResource(R.drawable.b);
        }else{
            // Writes the context at error level on every bind that has a URL.
            Log.e(getClass().getName(),""+context);
            // mList.get(position) is the same item as listBean.
            Glide.with(context).load(mList.get(position).getUrlimg()).into(holder.pic);
        }

        ViewClickAop.aspectOf().setItemViewIndex(Factory.makeJP(getViewJoinPoint,this,this,new Object[]{Conversions.intObject(position),convertView,parent}),view);
        return view;
    }

    private class ViewHolder{
        private TextView name;
        private ImageView pic;
        private TextView price;
        private TextView top;
        private ColorStateList topColors;
        private TextView urlpic;
        private TextView wz;
    }

    /**
     * The getView join points share this static part, built once when the class loads.
     */
    private static final JoinPoint.StaticPart getViewJoinPoint;

    static {
        Factory factory = new Factory("PriceTopAdapter.java",PriceTopAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.PriceTopAdapter", "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),49);
    }
}
