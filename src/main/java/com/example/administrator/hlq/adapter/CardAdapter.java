/*
 * Lists BankListBean cards in list_xzbank_item rows for choosing one. Each row shows the card id
 * and a name built from bank name, card type and the last four characters of the number. A check
 * mark appears only on the row whose position equals currentItem. setCurrentItem moves the mark,
 * but rows change only when getView binds them again, for example after notifyDataSetChanged. Rows
 * are recycled through a ViewHolder, and each getView ends with the ViewClickAop hand-off used by
 * the other list adapters here.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.BankListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class CardAdapter extends BaseAdapter {
    private static JoinPoint.StaticPart getViewJoinPoint;

    private LayoutInflater layoutInflater;
    private List<BankListBean> mList;
    private Context context;

    /**
     * Positions start at 0, so -1 matches no row and no mark shows until setCurrentItem is called.
     */
    private int currentItem = -1;

    static {
        initJoinPoints();
    }

    // join point describing getView, handed to ViewClickAop
    private static void initJoinPoints() {
        Factory factory = new Factory("CardAdapter.java", CardAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.CardAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                50);
    }

    public CardAdapter(Context context, List<BankListBean> list) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        mList = list;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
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
        // Join point for this getView call, passed with the finished row to ViewClickAop.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_xzbank_item, null);
            holder.bankcode = convertView.findViewById(R.id.bankcode);
            holder.bankid = convertView.findViewById(R.id.card_id);
            holder.yesno = convertView.findViewById(R.id.yesno);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BankListBean bankListBean = mList.get(position);

        // The number view is hidden on every bind; this layout shows the card only through the
        // composed name.
        holder.bankcode.setVisibility(View.GONE);
        holder.bankid.setText(bankListBean.getCardId());
        holder.name.setText(formatName(bankListBean));

        // The mark is set in both directions because a recycled row may still show it from another
        // position.
        if (currentItem == position) {
            holder.yesno.setVisibility(View.VISIBLE);
        } else {
            holder.yesno.setVisibility(View.GONE);
        }

        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * Bank name and type name are joined with no space, then the last four characters of the
     * number go in brackets. For example, "ABC", "Debit" and a number ending "5678" give "ABCDebit
     * (5678)".
     */
    private String formatName(BankListBean bankListBean) {
        String cardNo = bankListBean.getCardNo();
        String substring = cardNo.substring(cardNo.length() - 4);
        String s = bankListBean.getBankName() + bankListBean.getCardTypeName();
        return s + " (" + substring + ")";
    }

    private class ViewHolder {
        private TextView bankcode,bankid,name;
        private ImageView yesno;
    }
}
