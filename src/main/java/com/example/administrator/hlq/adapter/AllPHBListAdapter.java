/*
 * Binds AllgygGXList.Data entries into ListView rows inflated from item_alllph_list, showing a
 * head image, name, parent name, an optional company, a status tag, three counters and a price.
 * getCount, getItem and getItemId read straight from the list passed to the constructor, so the
 * caller owns that list. getView reuses rows through a ViewHolder kept in each row's tag. Every
 * getView call ends by handing a join point for that call, together with the bound row, to
 * ViewClickAop.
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
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AllPHBListAdapter extends BaseAdapter {
    /**
     * Built once in the static initializer, before any instance exists, and combined with each
     * call's arguments inside getView.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;

    private LayoutInflater layoutInflater;
    private List<AllgygGXList.Data> mList;
    private Context context;

    static {
        initJoinPoints();
    }

    // join point describing getView, handed to ViewClickAop
    private static void initJoinPoints() {
        Factory factory = new Factory("AllPHBListAdapter.java", AllPHBListAdapter.class);
        // The colon-separated type and name strings follow getView's parameter order, so a change
        // to getView's parameters needs the same change here.
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.AllPHBListAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                "android.view.View"), 49);
    }

    /**
     * The list is kept by reference, so later changes to it are seen the next time the list view
     * asks for rows.
     */
    public AllPHBListAdapter(Context context, List<AllgygGXList.Data> list) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view has no positions to request.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow the row's place in the list rather than the
        // item itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position is boxed so that all three arguments fit in the Object array the join point
        // carries to ViewClickAop at the end of the call.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});

        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; a recycled row brings its
        // holder back through getTag, which skips findViewById on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_alllph_list, null);
            holder.pic = convertView.findViewById(R.id.pic);
            holder.name = convertView.findViewById(R.id.name);
            holder.pname = convertView.findViewById(R.id.pname);
            holder.company = convertView.findViewById(R.id.company);
            holder.tag = convertView.findViewById(R.id.tag);
            holder.all = convertView.findViewById(R.id.all);
            holder.zz = convertView.findViewById(R.id.zz);
            holder.lz = convertView.findViewById(R.id.lz);
            holder.price = convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AllgygGXList.Data data = mList.get(position);

        // The image address is the base from Url.getImgUrl() with the row's headimg appended
        // directly, with no separator added.
        Glide.with(context).load(Url.getImgUrl() + data.getHeadimg()).into(holder.pic);
        holder.name.setText(data.getName());
        // Both branches set the text, so a recycled row never keeps the previous row's parent
        // name; null and empty values both get the fixed fallback label.
        if (data.getPname() != null && !"".equals(data.getPname())) {
            holder.pname.setText(data.getPname());
        } else {
            holder.pname.setText("我的");
        }

        // Visibility is set in both branches because a recycled row may still be GONE from an
        // earlier row without a company.
        if (data.getCompany_name() != null && !"".equals(data.getCompany_name())) {
            holder.company.setText(data.getCompany_name());
            holder.company.setVisibility(View.VISIBLE);
        } else {
            holder.company.setVisibility(View.GONE);
        }

        // Only the status values "0" and "1" show a tag text; any other value clears it.
        if (data.getZzstatus().equals("0")){
            holder.tag.setText("[未上班]");
        } else if (data.getZzstatus().equals("1")){
            holder.tag.setText("[上班]");
        } else {
            holder.tag.setText("");
        }

        // Each counter is its fixed label with the value appended by string concatenation.
        holder.all.setText("工友圈"+data.getAll());
        holder.zz.setText("在职" + data.getZz());
        holder.lz.setText("未入职" + data.getLz());
        holder.price.setText(data.getAll_price());

        // Called after every field is bound, so the aspect receives the finished row together with
        // this call's join point.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * One instance per inflated row, stored in the row's tag and reused whenever that row is
     * recycled.
     */
    public class ViewHolder {
        private ImageView pic;
        private TextView name,pname,company,tag,all,zz,lz,price;
    }
}
