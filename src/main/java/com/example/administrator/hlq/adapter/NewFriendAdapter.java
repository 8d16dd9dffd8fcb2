/*
 * Binds TjrWorkListBean items to ListView rows. Each row has a name, an image loaded through
 * Glide, three optional text labels and a send button labelled 发消息. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag, and reports each bound row to ViewClickAop. A tap on
 * a send button goes to onClick, which hands a NewFriendOnClickClosure to aroundOnClick; the
 * closure calls onClickBody, which passes the button to the InnerLister. setInnerLister must run
 * before the first tap.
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
import com.example.administrator.hlq.listbean.TjrWorkListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 新朋友列表
 */
public class NewFriendAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<TjrWorkListBean> mList ;
    private LayoutInflater layoutInflater;
    /**
     * Null until setInnerLister runs; this one listener receives taps from every row's send
     * button.
     */
    private InnerLister innerLister;

    public NewFriendAdapter(Context context, List<TjrWorkListBean> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList= mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem and getView
        // are not reached.
        if(mList==null) return 0;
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
        // A row is inflated and its views looked up only when no recycled view is offered; a
        // recycled row gets its ViewHolder back from its tag, so it must have been inflated here.
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.new_friend_item, null);
            holder.name = view.findViewById(R.id.name);
            holder.pic = view.findViewById(R.id.pic);
            holder.send = view.findViewById(R.id.send);
            holder.ts = view.findViewById(R.id.tvs);
            holder.tb = view.findViewById(R.id.tvb);
            holder.tq = view.findViewById(R.id.tvq);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final TjrWorkListBean listBean = mList.get(position);

        // Loading on every bind replaces the image a recycled row still shows; if the load fails,
        // Glide shows R.drawable.a.
        Glide.with(context).load(listBean.getImgUrl()).apply(new RequestOptions()
                .error(R.drawable.a)).into(holder.pic);

        holder.name.setText(listBean.getName());
        holder.send.setText("发消息");

        // Each label is hidden for null or empty text and shown otherwise. VISIBLE is set
        // explicitly because a recycled row may still be GONE, e.g. an item with empty tvs
        // followed by one with text.
        if(listBean.getTvs()==null||"".equals(listBean.getTvs())){
            holder.ts.setVisibility(View.GONE);
        }else{
            holder.ts.setVisibility(View.VISIBLE);
            holder.ts.setText(listBean.getTvs());

        }

        if(listBean.getTvb()==null||"".equals(listBean.getTvb())){
            holder.tb.setVisibility(View.GONE);
        }else{
            holder.tb.setVisibility(View.VISIBLE);
            holder.tb.setText(listBean.getTvb());
        }

        if(listBean.getTvq()==null||"".equals(listBean.getTvq())){
            holder.tq.setVisibility(View.GONE);
        }else{
            holder.tq.setVisibility(View.VISIBLE);
            holder.tq.setText(listBean.getTvq());
        }

        // All send buttons share this adapter as listener, so the boxed row position goes into the
        // tag for the InnerLister to read.
        holder.send.setOnClickListener(this);
        holder.send.setTag(position);

        // Hands the aspect a join point for this getView call, holding the boxed position, the
        // original convertView (null for a fresh row) and the parent, together with the returned
        // row.
        ViewClickAop.aspectOf().setItemViewIndex(Factory.makeJP(getViewJoinPoint,this,this,new Object[]{Conversions.intObject(position),convertView,parent}),view);
        return view;
    }

    private class ViewHolder{
        private TextView uid;
        private TextView name;
        private TextView ts;
        private TextView tb;
        private TextView tq;
        private ImageView pic;
        private TextView send;
    }

    public void setInnerLister(InnerLister innerLister){
        this.innerLister = innerLister;
    }

    /**
     * Reached from NewFriendOnClickClosure.run; it throws NullPointerException if no InnerLister
     * has been set.
     */
    static final void onClickBody(NewFriendAdapter adapter, View v, JoinPoint joinPoint) {
        adapter.innerLister.itmClick(v);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order is fixed: the closure casts index 0 to the adapter, 1 to the view and 2 to
            // the join point.
            Object[] state = {this, v, joinPoint};
            // the click body runs through the click aspect's around advice
            aop.aroundOnClick(new NewFriendOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable from the advice unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased and cannot fail. T is inferred as RuntimeException at the call,
        // so a checked throwable leaves onClick with no throws clause.
        throw (T) throwable;
    }

    public interface InnerLister{
        void itmClick(View view);
    }


    /**
     * Built once in the static block and shared by all instances; they describe the getView and
     * onClick signatures.
     */
    private static final JoinPoint.StaticPart  getViewJoinPoint;
    private static final JoinPoint.StaticPart  onClickJoinPoint;

    static {
        Factory factory = new Factory("NewFriendAdapter.java",NewFriendAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.NewFriendAdapter", "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),50);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.NewFriendAdapter", "android.view.View", "v", "", "void"),108);
    }
}
