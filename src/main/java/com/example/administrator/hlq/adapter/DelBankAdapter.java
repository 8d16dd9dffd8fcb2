/*
 * Lists DelBankListBean rows in del_bank_item, each with a name and a del text view that works as
 * a per-row button. Every del view gets this adapter as its click listener and its current
 * position as its tag. onClick does not call the handler directly: it packs the adapter, the view
 * and a join point into a DelBankAdapterOnClickClosure and passes that to
 * ViewClickAop.aroundOnClick. The closure's run calls onClick_aroundBody0, which forwards the view
 * to innerLister.itmClick. setInnerLister must therefore be called before any del view can be
 * clicked.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.DelBankListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DelBankAdapter extends BaseAdapter implements View.OnClickListener {
    private static JoinPoint.StaticPart getViewJoinPoint;
    /**
     * Static description of onClick, used to build the join point sent with each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private LayoutInflater layoutInflater;
    private List<DelBankListBean> mList;
    private Context context;

    static {
        initJoinPoints();
    }

    // join points describing getView and onClick, handed to ViewClickAop
    private static void initJoinPoints() {
        Factory factory = new Factory("DelBankAdapter.java", DelBankAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.DelBankAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                43);
        // Like the getView signature, this lists onClick's single View parameter and its void
        // return.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.DelBankAdapter",
                "android.view.View", "view", "", "void"), 77);
    }

    public DelBankAdapter(Context context, List<DelBankListBean> list) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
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
        // Join point for this getView call, handed to ViewClickAop with the finished row.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.del_bank_item, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.del = convertView.findViewById(R.id.del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DelBankListBean billListBean = mList.get(position);

        holder.name.setText(billListBean.getName());
        holder.del.setText(billListBean.getDel());

        // One listener serves every row, so the tag is the only thing that tells rows apart. It is
        // reset on every bind so a recycled del view reports its current position, not the one it
        // was created at.
        holder.del.setOnClickListener(this);
        holder.del.setTag(position);

        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private class ViewHolder {
        private TextView name,del;
    }

    /**
     * Receives del clicks; it stays null until setInnerLister is called.
     */
    private InnerLister innerLister;

    public void setInnerLister(InnerLister innerLister) {
        this.innerLister = innerLister;
    }

    /**
     * itmClick gets the clicked del view, whose tag holds the row position as a boxed Integer.
     */
    public interface InnerLister{
        void itmClick(View v);
    }

    /**
     * Body of onClick, run by ViewClickAop through DelBankAdapterOnClickClosure. v is the clicked
     * del view, and its tag holds the row position.
     */
    static final void onClick_aroundBody0(DelBankAdapter adapter, View v, JoinPoint point) {
        // Reads innerLister without a null check, which is why the handler has to be set first.
        adapter.innerLister.itmClick(v);
    }

    // the click is routed through ViewClickAop, which runs onClick_aroundBody0 via the closure
    @Override
    public void onClick(View v) {
        try {
            // The join point carries the clicked view as its only argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order adapter, view, join point must match the indexes that
            // DelBankAdapterOnClickClosure.run reads.
            Object[] state = {this, v, point};
            aop.aroundOnClick(new DelBankAdapterOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever is thrown, checked or not, leaves onClick as it is, without being wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
