/*
 * Binds TjrWorkListBean items to ListView rows with a name, an image, three optional text labels
 * and a button labelled 推荐工作. getView reuses rows through a ViewHolder in the tag. The image comes
 * from Glide when the item has a non-empty URL; otherwise it is R.drawable.b. Taps on the button
 * go to onClick, which wraps them in a NoWorkFriendOnClickClosure for ViewClickAop.aroundOnClick;
 * the closure calls onClickBody, which forwards the button to the InnerLister. setInnerLister must
 * precede the first tap.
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
 * 无工作好友列表，可为其推荐工作
 */
public class NoWorkFriendAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<TjrWorkListBean> mList ;
    private LayoutInflater layoutInflater;
    /**
     * Null until setInnerLister is called; one listener serves every row's button.
     */
    private InnerLister innerLister;

    public NoWorkFriendAdapter(Context context, List<TjrWorkListBean> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList= mList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not asked for.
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
        // Views are looked up only when inflating a fresh row; a recycled row returns its holder
        // from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.help_friendwork_item, null);
            holder.name = view.findViewById(R.id.name);
            holder.img = view.findViewById(R.id.img);
            holder.tjwork = view.findViewById(R.id.tjwork);
            holder.tvs = view.findViewById(R.id.tvs);
            holder.tvb = view.findViewById(R.id.tvb);
            holder.tvq = view.findViewById(R.id.tvq);

            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        TjrWorkListBean listBean = mList.get(position);
        holder.name.setText(listBean.getName());
        holder.tjwork.setText("推荐工作");

        // A null URL does not throw: "".equals(null) is false, so the first test passes, and null
        // != null then selects the else branch.
        if(!"".equals(listBean.getImgUrl())&&listBean.getImgUrl()!=null){
            Glide.with(context).load(listBean.getImgUrl()).apply(new RequestOptions()
                    .error(R.drawable.a)).into(holder.img);
        }else{
            // Clearing cancels any load still pending for this recycled ImageView, so it cannot
            // later overwrite R.drawable.b.
            Glide.with(context).clear(holder.img);
            holder.img.setImageResource(R.drawable.b);
        }

        // Each label is shown only with non-empty text. The explicit VISIBLE undoes a GONE left by
        // the item previously bound to this row.
        if(listBean.getTvs()==null||"".equals(listBean.getTvs())){
            holder.tvs.setVisibility(View.GONE);
        }else{
            holder.tvs.setVisibility(View.VISIBLE);
            holder.tvs.setText(listBean.getTvs());
        }

        if(listBean.getTvb()==null||"".equals(listBean.getTvb())){
            holder.tvb.setVisibility(View.GONE);
        }else{
            holder.tvb.setVisibility(View.VISIBLE);
            holder.tvb.setText(listBean.getTvb());
        }

        if(listBean.getTvq()==null||"".equals(listBean.getTvq())){
            holder.tvq.setVisibility(View.GONE);
        }else{
            holder.tvq.setVisibility(View.VISIBLE);
            holder.tvq.setText(listBean.getTvq());
        }

        // The shared listener cannot tell rows apart by itself, so the boxed position is stored in
        // the button's tag.
        holder.tjwork.setOnClickListener(this);
        holder.tjwork.setTag(position);
        // Reports the row to the aspect, with a join point carrying the position, the original
        // convertView (possibly null) and the parent.
        ViewClickAop.aspectOf().setItemViewIndex(Factory.makeJP(getViewJoinPoint,this,this,new Object[]{Conversions.intObject(position),convertView,parent}),view);
        return view;
    }

    private class ViewHolder{
        private TextView name;
        private ImageView img;
        private TextView tvs;
        private TextView tvb;
        private TextView imgUrl;
        private TextView tvq;
        private TextView uid;
        private TextView tjwork;
    }

    public void setInnerLister(InnerLister innerLister){
        this.innerLister = innerLister;
    }

    /**
     * Runs via NoWorkFriendOnClickClosure.run and throws NullPointerException when no InnerLister
     * is set.
     */
    static final void onClickBody(NoWorkFriendAdapter adapter, View v, JoinPoint joinPoint) {
        adapter.innerLister.itmClick(v);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // NoWorkFriendOnClickClosure.run reads this array by index: adapter, then view, then
            // join point.
            Object[] state = {this, v, joinPoint};
            // the click body runs through the click aspect's around advice
            aop.aroundOnClick(new NoWorkFriendOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable from the advice unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Erasure removes the cast, and T is inferred as RuntimeException at the call, so checked
        // throwables pass without being declared.
        throw (T) throwable;
    }

    public interface InnerLister{
        void itmClick(View view);
    }

    /**
     * Both static parts are created once in the static block below and shared by every instance.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint ;
    private static final JoinPoint.StaticPart getViewJoinPoint;

    static {
        // The Factory records the source file name and class that the join point signatures belong
        // to.
        Factory factory = new Factory("NoWorkFriendAdapter.java",NoWorkFriendAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.NoWorkFriendAdapter", "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),46);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.NoWorkFriendAdapter", "android.view.View", "v", "", "void"),109);
    }
}
