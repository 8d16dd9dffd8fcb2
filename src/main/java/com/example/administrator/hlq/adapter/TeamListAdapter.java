/*
 * Shows each Team from the com.netease.nimlib SDK as a ListView row with name, icon and
 * announcement. getView reuses rows through a ViewHolder kept in the view tag. It loads the icon
 * with Glide from Url.getImgUrl() plus the icon path, or a default head image when the path is
 * empty, then hands an AspectJ join point and the row to ViewClickAop. The getView static part is
 * built once when the class loads.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class TeamListAdapter extends BaseAdapter {

    /**
     * Shared static part for getView, built once by initJoinPoints.
     */
    private static JoinPoint.StaticPart getViewJoinPoint;
    private LayoutInflater layoutInflater;
    private Context context;
    private List<Team> mList;

    static {
        initJoinPoints();
    }

    /**
     * 织入 getView 的连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TeamListAdapter.java", TeamListAdapter.class);
        getViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.TeamListAdapter",
                        "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                49);
    }

    public TeamListAdapter(Context c, List<Team> mList) {
        layoutInflater = LayoutInflater.from(c);
        this.context = c;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested.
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
        // New join point for each call, carrying the boxed position, convertView and parent.
        JoinPoint point = Factory.makeJP(getViewJoinPoint, this, this,
                new Object[]{Conversions.intObject(position), convertView, parent});
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when nothing is recycled; the holder goes into the tag for reuse.
            convertView = layoutInflater.inflate(R.layout.item_team_list, null);
            holder.name = convertView.findViewById(R.id.tv_team);
            holder.pic = convertView.findViewById(R.id.iv_icon);
            holder.msg = convertView.findViewById(R.id.tv_msg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Team b = mList.get(position);
        holder.name.setText(b.getName());
        // TextUtils.isEmpty treats both null and "" as empty, and either one loads head_default;
        // an icon of "a.png" loads Url.getImgUrl() + "a.png". Both branches load an image, so a
        // recycled row never keeps the previous team's icon.
        if(!TextUtils.isEmpty(b.getIcon())){
            Glide.with(context).load(Url.getImgUrl()+b.getIcon()).into(holder.pic);
        } else {
            Glide.with(context).load(R.mipmap.head_default).into(holder.pic);
        }
        // Set on every bind, so a recycled row never shows the previous team's announcement.
        holder.msg.setText(b.getAnnouncement());
        // Called last, so the aspect receives the finished row with this call's join point.
        ViewClickAop.aspectOf().setItemViewIndex(point, convertView);
        return convertView;
    }

    private  class ViewHolder {
        private TextView name;
        private ImageView pic;
        private TextView msg;
    }
}
