/*
 * Backs a job-recommendation list in which each row shows a job's name, pay unit, workplace, date
 * range, price, logo, up to three welfare tags and a recommend button. getView inflates a row
 * once, caches its views in a ViewHolder stored as the row's tag, then rebinds the row from mList
 * and the parallel states list at the same position. Taps on the recommend button reach onClick,
 * which wraps the click in an AspectJ closure for ViewClickAop. When that closure runs, the tap is
 * forwarded to the InnerClick callback set through setInerrClick.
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
import com.example.administrator.hlq.bean.JobRecomList;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class JobRecWorkAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Each static part is built once in the static block; every call then combines it with the
     * receiver and that call's arguments through Factory.makeJP.
     */
    private static JoinPoint.StaticPart getViewJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private Context context;
    private List<JobRecomList.Data> mList;
    /**
     * States are read by the same position as mList, so the list must hold at least getCount()
     * entries or getView fails with an index error.
     */
    private List<String> states;
    private LayoutInflater layoutInflater;

    static {
        // Runs at class load, so both static parts exist before the first getView or onClick call
        // needs them.
        initJoinPoints();
    }

    // 为 getView 与 onClick 创建切点的静态信息
    private static void initJoinPoints() {
        Factory factory = new Factory("JobRecWorkAdapter.java", JobRecWorkAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.JobRecWorkAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                48);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.JobRecWorkAdapter",
                "android.view.View", "v", "", "void"), 148);
    }

    public JobRecWorkAdapter(Context context, List<JobRecomList.Data> mList, List<String > states) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
        this.states = states;
    }

    @Override
    public int getCount() {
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
        // Captures the arguments as passed in: position is boxed, and convertView is still null
        // when a fresh row is about to be inflated.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent; the list attaches the returned row itself after getView
            // returns.
            convertView = layoutInflater.inflate(R.layout.item_jobrec_list, null);
            holder.welfareSecond = convertView.findViewById(R.id.c);
            holder.welfareFirst = convertView.findViewById(R.id.z);
            holder.welfareThird = convertView.findViewById(R.id.x);
            holder.workName = convertView.findViewById(R.id.name);
            holder.workPic = convertView.findViewById(R.id.pic);
            holder.workAddress = convertView.findViewById(R.id.address);
            holder.workTime = convertView.findViewById(R.id.time);
            holder.price = convertView.findViewById(R.id.price);
            holder.recommend = convertView.findViewById(R.id.tj);
            holder.type = convertView.findViewById(R.id.type);
            // The listener is set only when the row is first created. The tag is set on every
            // bind, so reused rows carry their current position.
            holder.recommend.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The view passed to itemClick is this button, so a handler can read this Integer back
        // from v.getTag() to find which row was tapped.
        holder.recommend.setTag(position);
        JobRecomList.Data data = mList.get(position);
        holder.workName.setText(data.getName());

        // Type codes 1 to 4 select the per-day, per-month, per-hour and per-piece suffixes shown
        // after the price.
        if (data.getType() == 1) {
            holder.type.setText("/日");
        }
        if (data.getType() == 2) {
            holder.type.setText("/月");
        }
        if (data.getType() == 3) {
            holder.type.setText("/小时");
        }
        if (data.getType() == 4) {
            holder.type.setText("/件");
        }
        holder.workAddress.setText(data.getWcname());
        // Both timestamps are turned into strings and formatted as yyyy.MM.dd, then joined into
        // "start-end".
        holder.workTime.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", "" + data.getStarttime())
                + "-" + TimeFromDateUtils.fromDate("yyyy.MM.dd", "" + data.getEndtime()));
        holder.price.setText(data.getPrice());


        /**
         * 福利项为"1"时显示对应的标签
         */
        holder.welfareFirst.setVisibility(View.GONE);
        holder.welfareSecond.setVisibility(View.GONE);
        holder.welfareThird.setVisibility(View.GONE);
        // All three tags were just hidden, so only a "1" shows one. For example, a welfare list
        // ["1","0"] shows the first tag, hides the second, and stops at get(2) with an index error
        // that is caught, so the third stays hidden. A null list or element leaves every remaining
        // tag hidden.
        try {
            if ((data.getWelfare().get(0)).equals("1")) {
                holder.welfareFirst.setVisibility(View.VISIBLE);
            }
            if ((data.getWelfare().get(1)).equals("1")) {
                holder.welfareSecond.setVisibility(View.VISIBLE);
            }
            if ((data.getWelfare().get(2)).equals("1")) {
                holder.welfareThird.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException ignored) {
        }

        // The row counts as recommended if its states entry says so or the item's is_recommend
        // flag is "1". Otherwise it gets the other border and the clickable "推荐" label.
        if (states.get(position) == "已推荐"||"已推荐".equals(states.get(position)) ||data.getIs_recommend().equals("1")) {
            holder.recommend.setBackgroundResource(R.drawable.border_hs);
            holder.recommend.setText("已推荐");
        }else {
            holder.recommend.setBackgroundResource(R.drawable.border_ls);
            holder.recommend.setOnClickListener(this);
            holder.recommend.setText("推荐");
        }
        Glide.with(context).load(data.getLogimg()).into(holder.workPic);
        // Runs after binding, handing ViewClickAop the entry join point together with the row that
        // is actually returned.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * Must be called before any recommend button can be tapped, because onClickAroundBody calls
     * innerClick without a null check.
     */
    public void setInerrClick(InnerClick innerClick) {
        this.innerClick = innerClick;
    }

    private InnerClick innerClick;

    // onClick 的原始逻辑，由切面的 around 通知调用
    static final void onClickAroundBody(JobRecWorkAdapter adapter, View v, JoinPoint point) {
        adapter.innerClick.itemClick(v);
    }

    @Override
    public void onClick(View v) {
        try {
            // Packs the adapter, the tapped view and the join point into the closure state.
            // ViewClickAop.aroundOnClick receives the closure, and when it runs it, the tap
            // reaches onClickAroundBody.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] state = {this, v, point};
            aop.aroundOnClick(new JobRecWorkAdapterOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked and unchecked throwables from the aspect leave onClick unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased to Throwable at run time, so this rethrows the original object.
        // The declared return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }



    private class ViewHolder {
        private TextView workName;
        private ImageView workPic;
        private TextView workAddress;
        private TextView workTime;
        private TextView price;
        private TextView recommend;
        private TextView welfareSecond;
        private TextView welfareFirst;
        private TextView welfareThird;
        private TextView type;
    }

    /**
     * 推荐按钮点击的回调接口
     */

    public interface InnerClick {
        /**
         * 推荐按钮被点击
         *
         * @param v           被点击的 View
         */
        void itemClick(View v);
    }
}
