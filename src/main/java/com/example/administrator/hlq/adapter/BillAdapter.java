/*
 * Binds BillListBean entries into bill_list_item rows showing detail, time, a signed and colored
 * price, and a message. When a row is first inflated, its price view's layout text and color are
 * saved in the holder. Every bind restores them before style and type decide what replaces them,
 * so a recycled row never keeps the sign or color of an earlier bill. Each getView ends by handing
 * the row and a join point for the call to ViewClickAop. setCurrentItem only stores a position in
 * currentItem.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.BillListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BillAdapter extends BaseAdapter {
    private static JoinPoint.StaticPart getViewJoinPoint;

    private LayoutInflater layoutInflater;
    private List<BillListBean> mList;
    private Context context;

    /**
     * -1 stands for no position; only setCurrentItem changes it.
     */
    private int currentItem = -1;

    static {
        initJoinPoints();
    }

    // join point describing getView, handed to ViewClickAop
    private static void initJoinPoints() {
        Factory factory = new Factory("BillAdapter.java", BillAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.BillAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                51);
    }

    public BillAdapter(Context context, List<BillListBean> list) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        mList = list;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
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
        // Join point for this call, built with the boxed position before binding and handed to
        // ViewClickAop once the row is filled.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.bill_list_item, null);
            holder.detail = convertView.findViewById(R.id.detail);
            holder.time = convertView.findViewById(R.id.createtime);
            holder.price = convertView.findViewById(R.id.price);
            // Captured right after inflation, before any bind has touched the view, so these are
            // the layout's own text and colors.
            holder.defaultPriceText = holder.price.getText();
            holder.defaultPriceColor = holder.price.getTextColors();
            holder.msg = convertView.findViewById(R.id.msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BillListBean billListBean = mList.get(position);
        holder.detail.setText(billListBean.getDetail());
        holder.time.setText(billListBean.getTime());

        // Price text and color start from the layout default and are only changed when type is non-empty.
        holder.price.setText(holder.defaultPriceText);
        holder.price.setTextColor(holder.defaultPriceColor);
        // An empty or null type leaves the restored default, even when style is "6".
        if (!TextUtils.isEmpty(billListBean.getType())) {
            // Style "6" takes priority over type: the raw price is shown with no sign, in its own
            // color.
            if (!TextUtils.isEmpty(billListBean.getStyle()) && billListBean.getStyle().equals("6")) {
                holder.price.setText(billListBean.getPrice());
                holder.price.setTextColor(Color.parseColor("#ff9a00"));
            } else {
                // Type "1" prefixes a minus and type "2" a plus, each with its own color. For
                // example, price "10.00" shows as "-10.00" or "+10.00". Any other type leaves the
                // price view at its layout default.
                if (billListBean.getType().equals("1")) {
                    holder.price.setText("-" + billListBean.getPrice());
                    holder.price.setTextColor(Color.parseColor("#0e803b"));
                } else if (billListBean.getType().equals("2")) {
                    holder.price.setText("+" + billListBean.getPrice());
                    holder.price.setTextColor(Color.parseColor("#df2e30"));
                }
            }
        }
        // The message is set on every bind, so recycled rows show the current bill's text.
        holder.msg.setText(billListBean.getMsg());

        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * Besides the views, the holder keeps the price view's layout defaults so each bind can reset
     * them.
     */
    private class ViewHolder {
        private TextView detail;
        private TextView time;
        private TextView price;
        private TextView msg;
        private CharSequence defaultPriceText;
        private ColorStateList defaultPriceColor;
    }
}
