/*
 * Lists visitor records as rows showing avatar, nickname, visit time, up to three work names and a
 * friend label. getView fills a recycled row through ViewHolder, builds a join point for the call
 * and passes it with the finished row to ViewClickAop.setItemViewIndex. Tapping the label sends
 * the click through ViewClickAop.aroundOnClick and OnClickClosure into addFriend, which posts a
 * friend request with the saved user's id and token. The label's tag under R.id.tv1 holds the
 * row's visitor uid, so a late reply relabels only a view that still shows that visitor.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.FangKeBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FangKeAdapter extends BaseAdapter {
    //getView 与添加好友点击事件的切点信息
    private static final JoinPoint.StaticPart GET_VIEW_PART;
    private static final JoinPoint.StaticPart CLICK_PART;

    static {
        // Both static parts are built once when the class loads and describe getView and the label
        // listener's onClick for the join points made on each call.
        Factory factory = new Factory("FangKeAdapter.java", FangKeAdapter.class);
        GET_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.FangKeAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:viewGroup", "",
                        "android.view.View"), 61);
        CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.FangKeAdapter$1",
                        "android.view.View", "view", "", "void"), 102);
    }

    private Context           context;
    /**
     * May be null; getCount then reports 0 rows, while getItem and getView index it directly.
     */
    private List<FangKeBean.Data> mList;

    private LayoutInflater    layoutInflater;
    private int                     currentItem;

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public FangKeAdapter(Context context, List<FangKeBean.Data> mList) {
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Made before any binding so that this join point, carrying the position, is paired with
        // the finished row at the end of the method.
        JoinPoint joinPoint = Factory.makeJP(GET_VIEW_PART, this, this, new Object[]{Conversions.intObject(i), convertView, viewGroup});
        ViewHolder holder;
        if ( convertView == null ) {
            holder = new ViewHolder();
            // Inflated without a parent; the list attaches the returned view itself.
            convertView = layoutInflater.inflate(R.layout.item_fangke_list, null);
            holder.pic = convertView.findViewById(R.id.pic);
            holder.tvname = convertView.findViewById(R.id.tvname);
            holder.work1 = convertView.findViewById(R.id.work1);
            holder.work2 = convertView.findViewById(R.id.work2);
            holder.work3 = convertView.findViewById(R.id.work3);
            holder.time = convertView.findViewById(R.id.time);
            holder.tv1 = convertView.findViewById(R.id.tv1);
            // The layout's original label text, kept per view so a recycled row that showed 已是好友
            // can be set back when its new visitor is not a friend.
            holder.tv1Text = holder.tv1.getText();
            // work1's layout visibility, used to reset all three work labels before refilling so
            // names from the previous visitor do not linger.
            holder.workVisibility = holder.work1.getVisibility();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FangKeBean.Data bean = mList.get(i);
        holder.tvname.setText(bean.getNickname());
        // createtime is turned into a string by concatenation before it is formatted as yyyy-MM-dd
        // HH:mm.
        holder.time.setText(TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm",""+bean.getCreatetime()));
        Glide.with(context).load( Url.getImgUrl() + bean.getHeadimg()).into(holder.pic);
        // The string "1" in is_frient marks an existing friend; any other value restores the saved
        // label text.
        if ( bean.getIs_frient().equals("1") ) {
            holder.tv1.setText("已是好友");
        } else {
            holder.tv1.setText(holder.tv1Text);
        }
        // Stamps the row's uid on the label under the key R.id.tv1; addFriend's callback compares
        // against it because the view may be recycled for another visitor before the reply
        // arrives.
        holder.tv1.setTag(R.id.tv1, bean.getUid());

        // Fills up to three work names in order. A null list or a short list stops at the first
        // gap, and that is caught below. With two works, work1 and work2 are set and work3 is left
        // cleared.
        holder.work1.setText("");
        holder.work1.setVisibility(holder.workVisibility);
        holder.work2.setText("");
        holder.work2.setVisibility(holder.workVisibility);
        holder.work3.setText("");
        holder.work3.setVisibility(holder.workVisibility);
        try {
            holder.work1.setText(bean.getWork().get(0).getName());
            holder.work1.setVisibility(View.VISIBLE);
            holder.work2.setText(bean.getWork().get(1).getName());
            holder.work2.setVisibility(View.VISIBLE);
            holder.work3.setText(bean.getWork().get(2).getName());
            holder.work3.setVisibility(View.VISIBLE);

        } catch ( NullPointerException e ) {
        } catch ( IndexOutOfBoundsException e ) {
        }

        // Captured by the click listener; the closure receives finalHolder.tv1 as the view that
        // addFriend relabels.
        final ViewHolder finalHolder = holder;
        holder.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击交给切面处理，再回调 addFriend
                try {
                    JoinPoint clickPoint = Factory.makeJP(CLICK_PART, this, this, view);
                    ViewClickAop aop = ViewClickAop.aspectOf();
                    // Order must match OnClickClosure.run: adapter, clicked view (index 1, which
                    // proceed refills), row position, label, and last the join point.
                    Object[] state = {FangKeAdapter.this, view, Conversions.intObject(i), finalHolder.tv1, clickPoint};
                    aop.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        });

        // Hands this call's join point and the bound row to the aspect only after binding is
        // complete.
        ViewClickAop.aspectOf().setItemViewIndex(joinPoint, convertView);
        return convertView;
    }

    /**
     * 添加好友
     */
    final void addFriend(int i,final TextView view) {
        String url = Url.getUrl() + "user/add_friends";
        // Reads the saved UserBean through SavaGetData under "user" and "userBean" for the id and
        // token sent with the request.
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(context, "user", "userBean");
        String idBean = user.getId();
        String token = user.getToken();
        // The friend id is read from mList at tap time, using the row position i captured by the
        // listener.
        final String friend_id = mList.get(i).getUid();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", idBean);
        map.put("user_token", token);
        map.put("friend_id",friend_id);
        System.out.println("params= user_id="+idBean+", friend_id="+friend_id);
        // The reply arrives later. The server message is shown for any code, and only code 200
        // relabels the view that was passed in, and only while it still shows the same visitor.
        OkGo.<String>post(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The body is parsed as BindCode for its code and msg.
                BindCode bean = gson.fromJson(response.body(), BindCode.class);
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if ( bean.getCode() == 200 && friend_id != null && friend_id.equals(view.getTag(R.id.tv1)) ) {
                    view.setText("已是好友");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors go only to the superclass handler; no toast or relabel happens.
                super.onError(response);
            }
        });
    }

    //原样抛出切面抛出的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable from the aspect leave onClick as is; callers
        // write throw rethrow(...), though nothing is ever returned.
        throw (T) thrown;
    }

    public class ViewHolder {
        public ImageView pic;
        private TextView tvname;
        private TextView work1;
        private TextView work2;
        private TextView work3;
        public  TextView tv1;
        private TextView time;
        private CharSequence tv1Text;
        private int workVisibility;
    }


}
