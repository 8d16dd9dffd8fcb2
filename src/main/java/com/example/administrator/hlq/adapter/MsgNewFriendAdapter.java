/*
 * Supplies ListView rows for new-friend entries: each row shows an avatar loaded with Glide, the
 * nickname, a "发消息" button and up to three tags filled from the item's work list. getView reuses
 * rows through a ViewHolder kept in the row's tag. After binding, it hands the row and a JoinPoint
 * describing the call to ViewClickAop. A send-button click goes through onClick into
 * ViewClickAop's aroundOnClick. When that click body runs, onClick_aroundBody0 passes the clicked
 * view to the InnerLister set with setInnerLister, and the button's tag holds the row position.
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
import com.example.administrator.hlq.bean.MsgNewFriend;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MsgNewFriendAdapter extends BaseAdapter implements android.view.View.OnClickListener {
    /**
     * These static join-point descriptions are built once in the static block and shared by every
     * instance, and each call builds a fresh JoinPoint from them.
     */
    private static JoinPoint.StaticPart getViewStaticPart;
    private static JoinPoint.StaticPart onClickStaticPart;
    private List<MsgNewFriend.Data> mList;
    /**
     * Receives send-button clicks; it is assigned only through setInnerLister and read only in
     * onClick_aroundBody0.
     */
    private InnerLister innerLister;
    private Context context;
    private LayoutInflater layoutInflater;

    static {
        initStaticParts();
    }

    // join point descriptions handed to ViewClickAop
    private static void initStaticParts() {
        Factory factory = new Factory("MsgNewFriendAdapter.java", MsgNewFriendAdapter.class);
        // Parameter types and names are colon-separated, in the same order as getView's own
        // parameters.
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.MsgNewFriendAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                49);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.MsgNewFriendAdapter",
                "android.view.View", "v", "", "void"), 114);
    }

    public MsgNewFriendAdapter(Context context, List<MsgNewFriend.Data> list) {

        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = list;
    }

    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing instead of failing.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after the list is reordered or shortened the same id
        // names a different item.
        return position;
    }

    // 重写getView方法
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Built from the arguments as received, before convertView is replaced, so the aspect sees
        // the original convertView (null for a new row).
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder viewHolder = null;
        // With no row to reuse, inflate one, look up its six child views once, and store them in
        // the tag; a reused row gets its holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.new_friend_item, null);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.pic = convertView.findViewById(R.id.pic);
            viewHolder.send=  convertView.findViewById(R.id.send);
            viewHolder.ts=  convertView.findViewById(R.id.tvs);
            viewHolder.tb=  convertView.findViewById(R.id.tvb);
            viewHolder.tq=  convertView.findViewById(R.id.tvq);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        MsgNewFriend.Data item = mList.get(position);
        Glide.with(context)
                .load(Url.getImgUrl() + item.getHeadimg())
                .apply(new RequestOptions().error(R.drawable.a))
                .into(viewHolder.pic);
        viewHolder.name.setText(item.getNickname());
        viewHolder.send.setText("发消息");
        // All three tags are made visible first, because a reused row may have hidden some for an
        // earlier item; each branch below then hides the unused ones. Example: a work list of 2
        // entries sets ts and tb and hides tq, while an empty list hides all three.
        viewHolder.ts.setVisibility(View.VISIBLE);
        viewHolder.tb.setVisibility(View.VISIBLE);
        viewHolder.tq.setVisibility(View.VISIBLE);
        if(item.getWork().size()>=3){
            viewHolder.ts.setText(item.getWork().get(0).getName());
            viewHolder.tb.setText(item.getWork().get(1).getName());
            viewHolder.tq.setText(item.getWork().get(2).getName());
        }else if(item.getWork().size()>=2){
            viewHolder.ts.setText(item.getWork().get(0).getName());
            viewHolder.tb.setText(item.getWork().get(1).getName());
            viewHolder.tq.setVisibility(View.GONE);
        }else if(item.getWork().size()>=1){
            viewHolder.ts.setText(item.getWork().get(0).getName());
            viewHolder.tb.setVisibility(View.GONE);
            viewHolder.tq.setVisibility(View.GONE);
        }else{
            viewHolder.ts.setVisibility(View.GONE);
            viewHolder.tb.setVisibility(View.GONE);
            viewHolder.tq.setVisibility(View.GONE);
        }
        // The position is written into the button's tag on every bind, because a reused button
        // would otherwise keep the tag of its previous row.
        viewHolder.send.setOnClickListener(this);
        viewHolder.send.setTag(position);
        // Runs after all binding, so ViewClickAop receives the finished row together with this
        // call's join point.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * Holds one row's child views so that reused rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView pic;
        private TextView name, uid,send,ts,tb,tq;

    }

    public void setInnerLister(InnerLister innerLister) {
        this.innerLister = innerLister;
    }

    /**
     * Callback for send-button clicks; it receives the clicked button, whose tag is the row
     * position.
     */
    public interface InnerLister {
        public void itmClick(View view);
    }

    /**
     * This is the body of onClick, run with the adapter, the clicked view and the join point; it
     * forwards the view to the adapter's innerLister.
     */
    static final void onClick_aroundBody0(MsgNewFriendAdapter adapter, View v, JoinPoint point) {
        adapter.innerLister.itmClick(v);
    }

    // the click is run through ViewClickAop's around advice
    @Override
    public void onClick(View v) {
        try {
            // The state array carries the adapter, the view and the join point in that order for
            // the closure, and ViewClickAop's around advice decides when the click body runs.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] state = {this, v, point};
            aop.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown without wrapping, whether checked or
            // unchecked.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
     * return type exists only so callers can write "throw rethrow(t)" as a statement that ends the
     * method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
