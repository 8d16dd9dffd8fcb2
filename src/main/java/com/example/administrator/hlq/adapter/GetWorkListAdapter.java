/*
 * Fills list rows from GetWorkList.Data records, each showing a name, wcname, price, member count,
 * a date range, an optional reward, three welfare tags, up to three user avatars, a pay unit and a
 * work image. getView inflates getwork_item only when no recycled row is offered, and keeps the
 * child views in a ViewHolder stored as the row's tag. It then rebinds every field from the record
 * at that position, so each shown or hidden view is set again on every call. Each call also builds
 * an AspectJ join point from the static part prepared at class load, and passes it with the
 * finished row to ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.GetWorkList;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
 *兼职列表adapter
 */
public class GetWorkListAdapter extends BaseAdapter {
    // join point describing getView, handed to ViewClickAop
    private static JoinPoint.StaticPart getViewStaticPart = null;
    private List<GetWorkList.Data> mList;
    private LayoutInflater layoutInflater;
    private Context context;

    static {
        initJoinPoints();
    }

    /**
     * Runs from the static block, so getViewStaticPart is set before any instance exists and
     * before getView reads it. The signature strings give getView's parameter types and names, and
     * the modifier string "1" is the public flag.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GetWorkListAdapter.java", GetWorkListAdapter.class);
        getViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.GetWorkListAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                        "android.view.View"), 53);
    }

    /**
     * Holds the child views found once per inflated row, so a recycled row is rebound without
     * repeating findViewById.
     */
    public class ViewHolder {
        private ImageView pic;
        private TextView name;
        private TextView address;
        private TextView time;
        private TextView price;
        private TextView num;
        private TextView sum;
        private RelativeLayout suit;
        private ImageView user1;
        private ImageView user2;
        private ImageView user3;
        private TextView user4;
        private TextView tvcolro11;
        private TextView z;
        private TextView c;
        private TextView x;
        private TextView urlPic;
        private LinearLayout rewardLayout;
        private TextView rewardTv;
    }

    /**
     * The inflater is taken from the context once, and the list is kept as passed, so changes made
     * to it show after the adapter is told its data changed.
     */
    public GetWorkListAdapter(Context context, List<GetWorkList.Data> mList) {
        layoutInflater = LayoutInflater.from(context);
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
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Boxes the position with Conversions.intObject so the join point carries all three
        // arguments, with this adapter as both the executing object and the target.
        JoinPoint point = Factory.makeJP(getViewStaticPart, this, this, new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder viewHolder = null;
        // A fresh row is inflated with a null parent and its views are cached in the tag. The else
        // branch expects any offered convertView to carry a ViewHolder tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.getwork_item, null);
            viewHolder.pic = convertView.findViewById(R.id.pic);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.address = convertView.findViewById(R.id.address);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.price = convertView.findViewById(R.id.price);
            viewHolder.num = convertView.findViewById(R.id.num);
            viewHolder.sum = convertView.findViewById(R.id.sum);
            viewHolder.suit = convertView.findViewById(R.id.suit);
            viewHolder.user1 = convertView.findViewById(R.id.user1);
            viewHolder.user2 = convertView.findViewById(R.id.user2);
            viewHolder.user3 = convertView.findViewById(R.id.user3);
            viewHolder.user4 = convertView.findViewById(R.id.user4);
            viewHolder.tvcolro11 = convertView.findViewById(R.id.tvcolro11);
            viewHolder.z = convertView.findViewById(R.id.z);
            viewHolder.c = convertView.findViewById(R.id.c);
            viewHolder.x = convertView.findViewById(R.id.x);
            viewHolder.rewardLayout = convertView.findViewById(R.id.rewardLayout);
            viewHolder.rewardTv = convertView.findViewById(R.id.rewardTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetWorkList.Data data = mList.get(position);
        viewHolder.name.setText(data.getName());
        viewHolder.address.setText(data.getWcname());
        viewHolder.price.setText(data.getPrice());
        viewHolder.num.setText(data.getMember());
        // Start and end times are each formatted by TimeFromDateUtils with the pattern yyyy.MM.dd
        // and joined by a hyphen.
        viewHolder.time.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", data.getStarttime()) + "-" + TimeFromDateUtils.fromDate("yyyy.MM.dd", data.getEndtime()));
        // Only a positive reward_amount shows the reward layout, and zero or less hides it. The
        // else branch matters because a recycled row may still show the previous record's reward.
        if (data.getReward_amount() > 0) {
            viewHolder.rewardLayout.setVisibility(View.VISIBLE);
            viewHolder.rewardTv.setText(String.valueOf(data.getReward_amount()));
        } else {
            viewHolder.rewardLayout.setVisibility(View.GONE);
        }
        // Welfare entries 0, 1 and 2 drive z, c and x, and each view shows only when its entry is
        // "1". A null or shorter welfare list ends this block at the first missing entry, and
        // later views stay hidden.
        viewHolder.z.setVisibility(View.GONE);
        viewHolder.c.setVisibility(View.GONE);
        viewHolder.x.setVisibility(View.GONE);
        try {
            // The reference check and equals together treat any welfare value equal to "1" as on,
            // including a string built at runtime.
            if ("1" != mList.get(position).getWelfare().get(0) && !"1".equals(mList.get(position).getWelfare().get(0))) {
                viewHolder.z.setVisibility(View.GONE);
            } else {
                viewHolder.z.setVisibility(View.VISIBLE);
            }
            if ("1" != mList.get(position).getWelfare().get(1) && !"1".equals(mList.get(position).getWelfare().get(1))) {
                viewHolder.c.setVisibility(View.GONE);
            } else {
                viewHolder.c.setVisibility(View.VISIBLE);
            }
            if ("1" != mList.get(position).getWelfare().get(2) && !"1".equals(mList.get(position).getWelfare().get(2))) {
                viewHolder.x.setVisibility(View.GONE);
            } else {
                viewHolder.x.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException | NullPointerException e) {

        }
        // A non-empty user list shows the suit block with usernum as its count. An empty list
        // hides the whole block, avatars included.
        if (mList.get(position).getUser().size() > 0) {
            viewHolder.sum.setText(data.getUsernum());
            viewHolder.suit.setVisibility(View.VISIBLE);
            // Each avatar is made visible before its load, so a slot whose load throws is hidden
            // again by its catch. For example, with two users the index 2 lookup throws, so user1
            // and user2 show and user3 is hidden.
            try {
                viewHolder.user1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Url.getImgUrl() + ((GetWorkList.Data.User) mList.get(position).getUser().get(0)).getHeadimg()).into(viewHolder.user1);
            } catch (Exception e) {
                viewHolder.user1.setVisibility(View.GONE);
            }

            try {
                viewHolder.user2.setVisibility(View.VISIBLE);
                Glide.with(context).load(Url.getImgUrl() + ((GetWorkList.Data.User) mList.get(position).getUser().get(1)).getHeadimg()).into(viewHolder.user2);
            } catch (Exception e) {
                viewHolder.user2.setVisibility(View.GONE);
            }
            try {
                viewHolder.user3.setVisibility(View.VISIBLE);
                Glide.with(context).load(Url.getImgUrl() + ((GetWorkList.Data.User) mList.get(position).getUser().get(2)).getHeadimg()).into(viewHolder.user3);
            } catch (Exception e) {
                viewHolder.user3.setVisibility(View.GONE);
            }
        } else {
            viewHolder.suit.setVisibility(View.GONE);
        }
        // Types "1" to "4" pick the unit after the price: per day, per month, per hour and per
        // piece. Any other type leaves tvcolro11 with the text it already had.
        if (mList.get(position).getType().equals("1")) {
            viewHolder.tvcolro11.setText("/日");
        }
        if (mList.get(position).getType().equals("2")) {
            viewHolder.tvcolro11.setText("/月");
        }
        if (mList.get(position).getType().equals("3")) {
            viewHolder.tvcolro11.setText("/小时");
        }
        if (mList.get(position).getType().equals("4")) {
            viewHolder.tvcolro11.setText("/件");
        }
        // user4 shows only with more than four users: five users show it and four do not, while no
        // more than three avatars are loaded.
        if (mList.get(position).getUser().size() > 4) {
            viewHolder.user4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.user4.setVisibility(View.GONE);
        }
        // When workimg is null or empty, any Glide request on pic is cleared first, so an earlier
        // load for a recycled row cannot finish later and replace the gz_wview image set next.
        if (data.getWorkimg()!=null&&!"".equals(data.getWorkimg())){
            Glide.with(context).load(Url.getImgUrl()+data.getWorkimg()).into(viewHolder.pic);
        }else {
            Glide.with(context).clear(viewHolder.pic);
            viewHolder.pic.setImageResource(R.mipmap.gz_wview);
        }
        // Runs after all binding, so ViewClickAop receives the same row that the list displays for
        // this position.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }
}
