/*
 * Lists new-friend candidates with an avatar, nickname, up to three work tags and an add-friend
 * button, recycling rows through a ViewHolder. getView fills each row, stores the row position in
 * the button's tag and registers the adapter itself as the button's click listener. A click builds
 * a join point and passes a closure of the adapter, view and join point to
 * ViewClickAop.aroundOnClick. When that closure runs, onClick_aroundBody0 forwards the clicked
 * button to the InnerLister given through setInnerLister, and the listener can read the row
 * position from the button's tag.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.NewFriendBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AddFriendAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Static description of getView's execution, combined with each call's arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;
    /**
     * Static description of onClick's execution, combined with the clicked view on each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private Context context;
    private List<NewFriendBean.Data> mList;
    private LayoutInflater layoutInflater;
    /**
     * The single click receiver. It must be set before any click reaches onClick_aroundBody0,
     * which calls it directly.
     */
    private InnerLister innerLister;

    static {
        initJoinPoints();
    }

    // Static join points for the woven getView and onClick executions
    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendAdapter.java", AddFriendAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.AddFriendAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                57);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.AddFriendAdapter",
                        "android.view.View", "v", "", "void"), 122);
    }

    public AddFriendAdapter(Context context, List<NewFriendBean.Data> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;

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
        // Built before convertView is replaced, so the aspect gets the view that was passed in.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this, new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A fresh row is inflated only when nothing is recycled; its children are then cached
            // in the holder.
            convertView = layoutInflater.inflate(R.layout.item_addfriend_list, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.pic = convertView.findViewById(R.id.tx);
            holder.send = convertView.findViewById(R.id.add);
            // Saves the button's default background so that a row reused after showing "已加好友" can
            // restore it.
            holder.sendBg = holder.send.getBackground();
            holder.ts = convertView.findViewById(R.id.w1);
            holder.tb = convertView.findViewById(R.id.w2);
            holder.tq = convertView.findViewById(R.id.w3);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewFriendBean.Data data = mList.get(position);

        // Loads the avatar from the record's headimg value as given. A failed load shows drawable
        // a.
        Glide.with(context)
                .load(data.getHeadimg())
                .apply(new RequestOptions()
                        .error(R.drawable.a))
                .into(holder.pic);

        holder.name.setText(data.getNickname());
        //如果已经是关注好友 就不显示"加好友"三个字
        if (data.getIs_friend().equals("1")) {
            // Already a friend: the button is relabelled and switched to the border_hs background.
            holder.send.setText( "已加好友" );
            holder.send.setBackgroundResource( R.drawable.border_hs );

        } else {
            // Not a friend: the saved default background is restored, because a recycled row may
            // still carry the friend style.
            holder.send.setText( "加好友" );
            holder.send.setBackground( holder.sendBg );
        }
        //判断tag是否有值多值为空
        if (data.getWork().size() >= 3) {
            // With three or more work entries, the first three names are shown. For example, five
            // entries show indices 0, 1 and 2 only.
            holder.ts.setText( data.getWork().get( 0 ).getName() );
            holder.tb.setText( data.getWork().get( 1 ).getName() );
            holder.tq.setText( data.getWork().get( 2 ).getName() );
            holder.ts.setVisibility( View.VISIBLE );
            holder.tb.setVisibility( View.VISIBLE );
            holder.tq.setVisibility( View.VISIBLE );
        } else if (data.getWork().size() >= 2) {
            // With exactly two entries, two tags are filled and the third is hidden so a recycled
            // row can't show a stale name.
            holder.ts.setText( data.getWork().get( 0 ).getName() );
            holder.tb.setText( data.getWork().get( 1 ).getName() );
            holder.ts.setVisibility( View.VISIBLE );
            holder.tb.setVisibility( View.VISIBLE );
            holder.tq.setVisibility( View.GONE );
        } else if (data.getWork().size() >= 1) {
            // With one entry, only the first tag is shown.
            holder.ts.setText( data.getWork().get( 0 ).getName() );
            holder.ts.setVisibility( View.VISIBLE );
            holder.tb.setVisibility( View.GONE );
            holder.tq.setVisibility( View.GONE );
        } else {
            // With no entries, all three tags are hidden.
            holder.ts.setVisibility( View.GONE );
            holder.tb.setVisibility( View.GONE );
            holder.tq.setVisibility( View.GONE );
        }

        // Every row's button shares this adapter as its listener. The Integer position tag is what
        // tells rows apart on click.
        holder.send.setOnClickListener(this);
        holder.send.setTag(position);

        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * Caches the row's child views plus the button's default background.
     */
    private class ViewHolder {
        private TextView name, send, uid,ts,tb,tq;
        private ImageView pic;
        private Drawable sendBg;

    }

    // Original onClick body, run by the aspect through AddFriendAdapterOnClickClosure
    static final void onClick_aroundBody0(AddFriendAdapter adapter, View v, JoinPoint point) {
        // Reached only when the aspect runs the closure. The clicked view is passed on unchanged,
        // tag included.
        adapter.innerLister.itmClick(v);
    }

    @Override
    public void onClick(final View v) {
        // The click goes through the aspect rather than straight to the listener, so the aspect
        // decides when the body runs.
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order adapter, view, join point must match the indices read in
            // AddFriendAdapterOnClickClosure.run.
            Object[] state = {this, v, point};
            aop.aroundOnClick(new AddFriendAdapterOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any checked throwable from the aspect is rethrown unchanged, since onClick cannot
            // declare it.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Receives the clicked add-friend button, whose tag holds the row position.
     */
    public interface InnerLister{
        void itmClick(View v);
    }
    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setInnerLister(InnerLister innerLister) {
        this.innerLister = innerLister;
    }
}
