/*
 * Lists users as ListView rows with avatar, nickname, work status and a recommend button, and
 * passes button taps to a listener the host sets. getView builds or reuses a ViewHolder, fills it
 * from the user at that position, tags the button with its position, then hands the row and an
 * AspectJ join point to ViewClickAop. onClick builds a join point and gives
 * ViewClickAop.aroundOnClick a closure; the closure's run calls onClick_aroundBody0, which
 * forwards the view to innerLister. Both join point static parts are built once in the static
 * initializer and shared by all instances.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.WorkDetailBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class RecommendFriendAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Static part describing getView execution; built once by initJoinPoints and reused by every
     * getView call.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;
    /**
     * Static part describing onClick execution; reused by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private LayoutInflater inflater;
    private InnerLister innerLister;
    private List<WorkDetailBean.Data.User> mList;
    private Context context;
    /**
     * Optional per-position status strings. Only the three-argument constructor sets it, so with
     * the two-argument constructor it stays null and getView uses each user's tuijian value
     * instead.
     */
    private List <String> statusList;

    static {
        // Runs when the class loads, so getView and onClick never meet a null static part.
        initJoinPoints();
    }

    /**
     * 织入 getView 与 onClick 的连接点
     */
    private static void initJoinPoints() {
        // The Factory records the source file name and class that the static parts report.
        Factory factory = new Factory("RecommendFriendAdapter.java", RecommendFriendAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.RecommendFriendAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                66);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.RecommendFriendAdapter",
                        "android.view.View", "view", "", "void"),
                125);
    }

    public RecommendFriendAdapter(Context c, List<WorkDetailBean.Data.User> mList, List <String> statusList) {
        inflater = LayoutInflater.from(c);
        this.context = c;
        this.mList = mList;
        this.statusList = statusList;
    }
    public RecommendFriendAdapter(Context c, List<WorkDetailBean.Data.User> mList) {
        inflater = LayoutInflater.from(c);
        this.context = c;
        this.mList = mList;
    }
    @Override
    public int getCount() {
        // The count comes straight from mList, so the list passed to a constructor must not be
        // null.
        return mList.size();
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
        // A new join point for each call carries the boxed position, convertView and parent; it is
        // passed to ViewClickAop only after the row is filled.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        // Inflates only when no recycled view is offered; the holder is kept as the view's tag so
        // later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_recommend_job_info, null);
            holder.imageView= convertView.findViewById(R.id.iv);
            holder.name= convertView.findViewById(R.id.tvname);
            holder.tv_recommend=convertView.findViewById(R.id.tv_recommend);
            holder.tvwork_1=convertView.findViewById(R.id.tvwork_1);

            holder.work_status=convertView.findViewById(R.id.work_status);
            convertView.setTag(holder);

        } else {
            holder =  (ViewHolder) convertView.getTag();
        }


        WorkDetailBean.Data.User myBean = mList.get(position);
        holder.name.setText(myBean.getNickname());
        Glide.with(context).load(Url.getImgUrl()+ myBean.getHeadimg()).into(holder.imageView );
        // zzstatus "0" shows 未上班 in orange and any other value shows 已工作 in grey; getZzstatus must
        // not return null, since equals is called on it.
        if(myBean.getZzstatus().equals("0")){
            holder.work_status.setText("未上班");
            holder.work_status.setTextColor(Color.parseColor("#eda44d"));
        }else{
            holder.work_status.setText("已工作");
            holder.work_status.setTextColor(Color.parseColor("#8f8f8f"));
        }
        // Order of precedence: a statusList entry of "已推荐" wins, then a tuijian value of "1", else
        // the button offers 立即推荐 on border_ls. When statusList is set it needs an entry for every
        // position. Each branch sets both text and background, so a recycled row keeps nothing
        // from its previous user.
        if(statusList != null && statusList.get(position).equals("已推荐")){
            holder.tv_recommend.setText("已推荐");
            holder.tv_recommend.setBackgroundResource(R.drawable.border_hs);
        }else if(myBean.getTuijian().equals("1")||"1"==myBean.getTuijian()){
            holder.tv_recommend.setText("已推荐");
            holder.tv_recommend.setBackgroundResource(R.drawable.border_hs);
        }else{
            holder.tv_recommend.setText("立即推荐");
            holder.tv_recommend.setBackgroundResource(R.drawable.border_ls);
        }

        // The adapter is the listener for every row's button; the position tag lets itmClick find
        // the tapped row through view.getTag().
        holder.tv_recommend.setOnClickListener(this);
        holder.tv_recommend.setTag(position);

        // Runs after all fields are set, so the aspect receives the finished row together with
        // this call's join point.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }
    private class ViewHolder{
        private  ImageView imageView;
        private  TextView name;
        private TextView tv_recommend;
        private TextView tvwork_1;


        private TextView work_status;
    }
    /**
     * 组件中控件的监听，要写在Adapter中。
     */
    public void setInnerLister(InnerLister innerLister) {
        this.innerLister = innerLister;
    }

    /**
     * 条目内按钮的点击回调
     */
    public interface InnerLister {
        void itmClick(View view);
    }

    /**
     * The actual click body, run from the closure; the point argument is accepted but not read.
     */
    static final void onClick_aroundBody0(RecommendFriendAdapter adapter, View view, JoinPoint point) {
        adapter.innerLister.itmClick(view);
    }

    /**
     * 点击交给 ViewClickAop 的环绕处理，再回调 onClick_aroundBody0
     */
    @Override
    public void onClick(View view) {
        try {
            // Join point for this click, whose only argument is the tapped view.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The closure's run reads index 0 as the adapter, 1 as the view and 2 as the join
            // point, so this order must stay.
            Object[] args = {this, view, point};
            // aroundOnClick decides whether and when the body runs; linkClosureAndJoinPoint binds
            // the closure to its join point before it is handed over.
            aop.aroundOnClick(new RecommendFriendAdapterOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is erased, so the cast does nothing at run time and the original throwable, checked or
     * not, leaves onClick unchanged even though onClick declares no checked exceptions; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
