/*
 * Feeds a list with the user's activity records, one row per ActiveMyrecordBean.Data, and reuses
 * inflated rows through a ViewHolder stored as the row's tag. Each getView call first builds an
 * AspectJ join point from the static part prepared once in the static initializer. It then fills
 * the row from the record's first image, name and status, and hands the join point and finished
 * row to ViewClickAop before returning the row. The status string picks one of three row states:
 * short of target, target reached, or shipped, and each state turns on a different set of text
 * lines.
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
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.ActiveMyrecordBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * my recordAdapter
 */

public class ActiceMyRecordAdapter extends BaseAdapter {

    /**
     * Static description of getView's execution. It is created once by initJoinPoints, and each
     * call combines it with its own arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;
    private Context context;
    /**
     * Held by reference as passed to the constructor. A null list gives a count of zero, but
     * getItem and getView read it directly.
     */
    private List<ActiveMyrecordBean.Data> mList;
    private LayoutInflater layoutInflater;

    static {
        initJoinPoints();
    }

    // Static join point for the woven getView execution
    private static void initJoinPoints() {
        Factory factory = new Factory("ActiceMyRecordAdapter.java", ActiceMyRecordAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.ActiceMyRecordAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                49);
    }

    public ActiceMyRecordAdapter(Context context, List<ActiveMyrecordBean.Data> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list draws empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow list order rather than the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The join point captures this call's arguments, boxed position included, before
        // convertView is replaced below. The aspect therefore sees the recycled view as passed in,
        // or null.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this, new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        // A null convertView means no row is being recycled, so one is inflated and its child
        // views are cached in a new holder. Otherwise the holder is read back from the tag set
        // below.
        if (convertView == null) {
            holder = new ViewHolder();
            // It is inflated without a parent, so the list gets the row's view tree without
            // attaching it here.
            convertView = layoutInflater.inflate(R.layout.item_myrecord_list, null);
            // 通过setTag将ViewHolder与convertView绑定
            holder.title = convertView.findViewById(R.id.title);
            holder.pic = convertView.findViewById(R.id.pic);
            holder.toast = convertView.findViewById(R.id.toast);
            holder.sone = convertView.findViewById(R.id.soneth);
            holder.surplus = convertView.findViewById(R.id.surplus);
            holder.express = convertView.findViewById(R.id.express);
            holder.type = convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            // 通过getTag将ViewHolder与convertView绑定
            holder = (ViewHolder) convertView.getTag();

        }
        // The record for this row. The position must be within mList.
        ActiveMyrecordBean.Data data = mList.get(position);
        try {
            // Only the first image is shown, appended to the image host. A null or empty image
            // list is caught, so no load starts and the row shows the error drawable instead.
            Glide.with(context).load(Url.getImgUrl() + data.getImgsrc().get(0)).apply(new RequestOptions().error(R.mipmap.iocn_huawei)).into(holder.pic);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // Any pending load for this recycled row is cleared first, so an earlier request
            // cannot later replace the fallback image.
            Glide.with(context).clear(holder.pic);
            holder.pic.setImageResource(R.mipmap.iocn_huawei);
        }
        holder.title.setText(data.getName());
        // Status "1" means the target has not been reached yet. Only the shortfall line and a grey
        // badge show; for example, a surplus of 3 gives "你还差3个达标名额". The other three lines are
        // hidden so a recycled row keeps no text from another status.
        if (data.getStatus().equals("1") || "1" == data.getStatus()) {//未发货

            holder.express.setVisibility( View.VISIBLE );

            holder.express.setText("你还差" + data.getSurplus() + "个达标名额");
            holder.type.setText("未达标" );

            holder.type.setBackgroundResource( R.drawable.lsc_grey );
            holder.toast.setVisibility( View.GONE );
            holder.sone.setVisibility( View.GONE );
            holder.surplus.setVisibility( View.GONE );

        } else if ("2" == data.getStatus() || "2".equals(data.getStatus())) {
            // Status "2" means the target has been reached. The row shows the waiting message, the
            // activity serial number and a blue badge, and hides the toast and sone lines.
            holder.surplus.setVisibility( View.VISIBLE );
            holder.surplus.setText( "你已达标，请等待平台发货" );
            holder.express.setText( "活动流水号：" + data.getActivenum() );
            holder.express.setVisibility( View.VISIBLE );
            holder.type.setText( "已达标" );
            holder.type.setBackgroundResource( R.drawable.lsc_blue );
            holder.toast.setVisibility( View.GONE );
            holder.sone.setVisibility( View.GONE );
        } else if (data.getStatus() == "3" || "3".equals(data.getStatus())) {//已发货
            // Status "3" means the prize has shipped. All four lines are shown, carrying the
            // serial number, courier and tracking number.
            holder.toast.setText("平台已发货，请注意查收" );
            holder.sone.setText( "活动流水号：" + data.getActivenum() );
            holder.surplus.setText( "快递服务商：" + data.getExpress_platform() );
            holder.express.setText( "快递编号：" + data.getExpress_num() );
            holder.type.setText( "已发货" );
            holder.toast.setVisibility( View.VISIBLE );
            holder.sone.setVisibility( View.VISIBLE );
            holder.surplus.setVisibility( View.VISIBLE );
            holder.express.setVisibility( View.VISIBLE );
        }
        // The row goes to the aspect only after every field is bound, so it receives the fully
        // filled view.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder {
        private TextView title;
        private TextView toast;
        private TextView express;
        private ImageView pic;
        private TextView type;
        private TextView sone;
        private TextView surplus;

    }
}
