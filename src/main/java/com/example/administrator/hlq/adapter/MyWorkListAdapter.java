/*
 * Fills mywork_list_item rows in a ListView from MyWorkListBean.Data. Each row shows the name, the
 * wcname, the msg text and the price, with a unit suffix chosen by the type code, and a date
 * range. It also shows three badges driven by the welfare list, either a tjr_name block with an
 * avatar or the tv_sys view, and a logo image. Rows are reused through a ViewHolder kept in the
 * tag. Each finished row is passed to ViewClickAop along with a JoinPoint describing the getView
 * call.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.MyWorkListBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MyWorkListAdapter extends BaseAdapter{
    /**
     * 自定义Adapter继承BaseAdapter,重写getCount,getItem,getItemId.getView方法
     */
    private static JoinPoint.StaticPart getViewStaticPart;
    private List<MyWorkListBean.Data> mList;
    private LayoutInflater layoutInflater;
    private Context context;

    static {
        initStaticParts();
    }

    // join point description handed to ViewClickAop
    private static void initStaticParts() {
        Factory factory = new Factory("MyWorkListAdapter.java", MyWorkListAdapter.class);
        // Describes getView as a method execution; the parameter names list matches this method's
        // own names, including viewGroup.
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.MyWorkListAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                "android.view.View"), 50);
    }

    public MyWorkListAdapter(Context context,List<MyWorkListBean.Data> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = list;
    }
    public int getCount() {
        // A null list counts as zero rows.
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
    // 重写getView方法
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Built from the incoming arguments before convertView is replaced by a new row.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this,
                new Object[]{Conversions.intObject(position), convertView, viewGroup});
        ViewHolder viewHolder = null;
        // A new row is inflated and all fourteen child views are looked up once into the holder; a
        // reused row gets the holder back from the tag.
        if (convertView == null) {
            viewHolder=new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.mywork_list_item, null);
            viewHolder.userName=  convertView.findViewById(R.id.username);
            viewHolder.userimg= convertView.findViewById(R.id.userimg);
            viewHolder.pic = convertView.findViewById(R.id.pic);
            viewHolder.name=  convertView.findViewById(R.id.name);
            viewHolder.address=  convertView.findViewById(R.id.address);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.price=  convertView.findViewById(R.id.price);
            viewHolder.zu =convertView.findViewById(R.id.zu);
            viewHolder.chi =convertView.findViewById(R.id.chi);
            viewHolder.xian =convertView.findViewById(R.id.xian);
            viewHolder.ra = convertView.findViewById(R.id.ra);
            viewHolder.tv_sys=convertView.findViewById(R.id.tv_sys);
            viewHolder.status = convertView.findViewById(R.id.status);
            viewHolder.day = convertView.findViewById(R.id.day);
            convertView.setTag(viewHolder);

        } else{
            viewHolder= (ViewHolder) convertView.getTag();

        }
        MyWorkListBean.Data item=mList.get(position);
        viewHolder.name.setText(item.getName());
        viewHolder.address.setText(item.getWcname());
        viewHolder.status.setText(item.getMsg());
        viewHolder.price.setText(item.getPrice());
        // The type codes "1" to "4" map to the suffixes /日, /月, /小时 and /件; any other code sets no
        // suffix here. Example: type "2" with price "3000" shows 3000 in price and /月 in day.
        if(item.getType().equals("1")){
            viewHolder.day.setText("/日");
        }
        if(item.getType().equals("2")){
            viewHolder.day.setText("/月");
        }
        if(item.getType().equals("3")){
            viewHolder.day.setText("/小时");
        }
        if(item.getType().equals("4")){
            viewHolder.day.setText("/件");
        }
        //结束时间为0表示长期
        if ("0".equals(item.getEndtime())){
            // Both dates are formatted by TimeFromDateUtils.fromDate with the pattern yyyy.MM.dd;
            // an endtime of "0" replaces the end date with 至今.
            viewHolder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", item.getAddtime())+" - 至今");
        }else{
            viewHolder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", item.getAddtime())+" - "+TimeFromDateUtils.fromDate("yyyy.MM.dd", item.getEndtime()));
        }

        // Welfare entries at indexes 0, 1 and 2 control the zu, chi and xian badges in turn, and
        // only the value "1" shows a badge. Example: ["1","0","1"] shows zu and xian and hides
        // chi. The list needs at least three entries, or get throws IndexOutOfBoundsException.
        // Each badge is set on both paths so a reused row is reset.
        if(item.getWelfare().get(0)=="1"||"1".equals(item.getWelfare().get(0))){
            viewHolder.zu.setVisibility(View.VISIBLE);
        }else{
            viewHolder.zu.setVisibility(View.GONE);
        }
        if(item.getWelfare().get(1)=="1"||"1".equals(item.getWelfare().get(1))){
            viewHolder.chi.setVisibility(View.VISIBLE);
        }else{
            viewHolder.chi.setVisibility(View.GONE);
        }
        if(item.getWelfare().get(2)=="1"||"1".equals(item.getWelfare().get(2))){
            viewHolder.xian.setVisibility(View.VISIBLE);
        }else{
            viewHolder.xian.setVisibility(View.GONE);
        }

        // A null or empty tjr_name hides the ra block and shows tv_sys instead; otherwise ra shows
        // the name, and an avatar built from Url.getImgUrl() plus tjr_headimg.
        if(item.getTjr_name()==null || "".equals(item.getTjr_name())){
            viewHolder.ra.setVisibility(View.GONE);
            viewHolder.tv_sys.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ra.setVisibility(View.VISIBLE);
            viewHolder.tv_sys.setVisibility(View.GONE);
            viewHolder.userName.setText(item.getTjr_name());
            Glide.with(context).load(Url.getImgUrl()+item.getTjr_headimg()).into(viewHolder.userimg);
        }
        // The logo is loaded from logimg as given, without the Url.getImgUrl() prefix used for the
        // avatar.
        Glide.with(context).load(item.getLogimg()).into(viewHolder.pic);
        // Called last, so ViewClickAop gets the fully bound row with this call's join point.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }
    /**
     * Caches every child view a row binds, so reused rows skip the fourteen findViewById lookups.
     */
    public class ViewHolder{
        private TextView address, userName,time,price,zu,chi,xian,day;
        private TextView name, picUrl,userimgUrl,status;
        private ImageView userimg,pic;
        private RelativeLayout ra;
        private TextView tv_sys;

    }


}
