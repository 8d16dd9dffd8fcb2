/*
 * Shows BankListBean cards in banklist_item rows, with bank name, holder name, a masked card
 * number and the card id. It uses the same ViewHolder recycling and ViewClickAop hand-off as the
 * other list adapters here. The one extra step is formatCardNo, which turns the raw number into
 * starred, space-grouped text before it reaches the row.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.BankListBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BankAdapter extends BaseAdapter {
    /**
     * Static description of getView, built once in the static block and combined with each call's
     * arguments.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;

    private LayoutInflater layoutInflater;
    private List<BankListBean> mList;
    private Context context;

    static {
        initJoinPoints();
    }

    // join point describing getView, handed to ViewClickAop
    private static void initJoinPoints() {
        Factory factory = new Factory("BankAdapter.java", BankAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.BankAdapter",
                "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                42);
    }

    public BankAdapter(Context context, List<BankListBean> list) {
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
        // Made before any binding, with the position boxed, and passed on to ViewClickAop with the
        // finished row.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.banklist_item, null);
            holder.bankname = convertView.findViewById(R.id.bankName);
            holder.name = convertView.findViewById(R.id.name);
            holder.bankcode = convertView.findViewById(R.id.bankcode);
            holder.bankid = convertView.findViewById(R.id.bank_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BankListBean bankListBean = mList.get(position);

        holder.bankname.setText(bankListBean.getBankName());
        holder.name.setText(bankListBean.getName());

        // Only the masked form from formatCardNo is put on screen, never the raw card number.
        String cardNo = bankListBean.getCardNo();
        holder.bankcode.setText(formatCardNo(cardNo));
        holder.bankid.setText(bankListBean.getCardId());

        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    /**
     * 格式化银行卡号字符串
     */
    private String formatCardNo(String cardNo) {
        // Every character except the last four becomes a star, and a space follows every fourth
        // character counted from the start. For example, "123456" gives "**34 56", and a
        // 16-character number gives four groups of four with a trailing space.
        int length = cardNo.length(); //银行卡号的长度
        StringBuffer newCardNo = new StringBuffer(); //StringBuffer具有对字符串的修改功能
        for (int j = 0; j < length; j++) {
            if (j < length - 4) { //如果是前面的字符 则使用 *
                newCardNo.append("*");
            } else {
                newCardNo.append(cardNo.substring(j, j + 1)); //如果是后四位字符，则不替换
            }
            // The space depends on the index j rather than the output length, so any short group
            // falls at the end; a length that is a multiple of four leaves a trailing space.
            if ((j + 1) % 4 == 0) {  //每隔4位加一个空格
                newCardNo.append(" ");
            }
        }
        return newCardNo.toString();
    }

    /**
     * Holds the four text views found once per inflated row.
     */
    private class ViewHolder {
        private TextView bankname,name,bankcode,bankid;
    }
}
