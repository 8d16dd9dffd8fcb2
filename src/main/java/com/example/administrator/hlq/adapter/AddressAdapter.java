/*
 * Shows saved addresses, each with a name, phone, address, id field and edit and delete buttons,
 * recycling rows through a ViewHolder. getView copies each AddressList's strings into the row,
 * tags both buttons with the row position and registers the adapter as their listener. Clicks pass
 * through ViewClickAop.aroundOnClick wrapped in an AddressAdapterOnClickClosure. When the closure
 * runs, onClick_aroundBody0 hands the view to the InnerLister. Both buttons reach that one
 * listener, so it must tell them apart by the view and read the row from the view's tag.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.AddressList;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AddressAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Static description of getView's execution, combined with each call's arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;
    /**
     * Static description of onClick's execution, combined with the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private Context context;
    private List<AddressList> mList;
    private LayoutInflater layoutInflater;
    /**
     * The single receiver for both edit and delete clicks. It must be set before any click reaches
     * onClick_aroundBody0.
     */
    private InnerLister innerLister;

    static {
        initJoinPoints();
    }

    // Static join points for the woven getView and onClick executions
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressAdapter.java", AddressAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.AddressAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                43);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.AddressAdapter",
                        "android.view.View", "view", "", "void"), 86);
    }

    public AddressAdapter(Context context, List<AddressList> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;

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
        // Built before convertView is replaced, so the aspect sees the view that was passed in.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this, new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.address_item, null);
            // 通过setTag将ViewHolder与convertView绑定
            holder.name = convertView.findViewById(R.id.name);
            holder.phone = convertView.findViewById(R.id.phone);
            holder.address = convertView.findViewById(R.id.address);
            holder.edit = convertView.findViewById(R.id.edit);
            holder.delete = convertView.findViewById(R.id.delete);
            holder.addressid = convertView.findViewById(R.id.addressid);
            convertView.setTag(holder);
        } else {
            // 通过getTag将ViewHolder与convertView绑定
            holder = (ViewHolder) convertView.getTag();

        }
        // The position must be within mList.
        AddressList data = mList.get(position);
        holder.name.setText(data.getName());
        holder.phone.setText(data.getPhone());
        holder.address.setText(data.getAddress());
        // The button labels also come from the record, so each address supplies its own edit and
        // delete text.
        holder.edit.setText(data.getEdit());
        holder.delete.setText(data.getDelete());
        holder.addressid.setText(data.getAddressid());

        // Both buttons get the same listener and the same position tag. For example, row 2's edit
        // and delete buttons both carry the Integer 2.
        holder.edit.setOnClickListener(this);
        holder.edit.setTag(position);
        holder.delete.setOnClickListener(this);
        holder.delete.setTag(position);
        // The row is handed over only after all text and listeners are bound.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * Caches the row's six text views so lookups happen once per inflated row.
     */
    private class ViewHolder {
        private TextView name;
        private TextView phone;
        private TextView address;
        private TextView edit;
        private TextView delete;
        private TextView addressid;
    }

    // Original onClick body, run by the aspect through AddressAdapterOnClickClosure
    static final void onClick_aroundBody0(AddressAdapter adapter, View v, JoinPoint point) {
        // Runs only when the aspect invokes the closure, and passes the clicked button as is.
        adapter.innerLister.itmClick(v);
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order adapter, view, join point must match the indices read in
            // AddressAdapterOnClickClosure.run.
            Object[] state = {this, v, point};
            aop.aroundOnClick(new AddressAdapterOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect are rethrown unchanged, since onClick cannot
            // declare them.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable. The return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Receives the clicked edit or delete button, whose tag holds the row position.
     */
    public interface InnerLister{
        void itmClick(View v);
    }
    /**
     * Replaces any earlier listener.
     */
    public void setInnerLister(InnerLister innerLister) {
        this.innerLister = innerLister;
    }
}
