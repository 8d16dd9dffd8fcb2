/*
 * Fills a grid with one cell per team member, followed by tile cells: an add tile always, plus a
 * remove tile when isTeam is true. Member cells take their avatar and name from NimUIKit's user
 * info provider by account, while tile cells get a fixed mipmap image and empty text. getView
 * reuses cells through a ViewHolder tag. Each call builds an AspectJ join point and passes it with
 * the cell to ViewClickAop.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 群聊好友列表
 */

public class GridGroupFriendAdapter extends BaseAdapter {
    // join point describing getView, handed to ViewClickAop
    private static JoinPoint.StaticPart getViewStaticPart=null;
    /**
     * Must be non-null, since getCount calls size on it without a check.
     */
    private List<TeamMember>stringList;
    private Context context;
    /**
     * Decides between two tile cells and one after the members; getView also reads it before
     * drawing the remove tile.
     */
    private boolean isTeam;

    static {
        initJoinPoints();
    }

    /**
     * Called from the static block, so getViewStaticPart exists before any getView call builds its
     * join point.
     */
    private static void initJoinPoints(){
        Factory factory=new Factory("GridGroupFriendAdapter.java", GridGroupFriendAdapter.class);
        getViewStaticPart=factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getView", "com.example.administrator.hlq.adapter.GridGroupFriendAdapter",
                        "int:android.view.View:android.view.ViewGroup", "i:view:viewGroup", "", "android.view.View"), 60);
    }

    public GridGroupFriendAdapter(Context context, List<TeamMember> stringList, boolean isTeam){
        this.stringList=stringList;
        this.context=context;
        this.isTeam=isTeam;
    }

    @Override
    public int getCount() {
        // In a team chat two cells follow the members: index size is the add tile and index size + 1
        // the remove tile. For example, 3 members give 5 cells, 0 to 4. Otherwise only the add tile follows.
        return isTeam ? stringList.size() + 2 : stringList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Only member indices map to list entries; the tile indices, size and size + 1, lie past
        // the end of stringList.
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every cell reports the same id, 0.
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        JoinPoint point=Factory.makeJP(getViewStaticPart, this, this, new Object[]{Conversions.intObject(i), view, viewGroup});
        ViewHolder viewHolder=null;
        if (view==null){
            view=View.inflate(context, R.layout.item_group_friend,null);
            viewHolder=new ViewHolder();
            viewHolder.pic=view.findViewById(R.id.iv_pic);
            viewHolder.textView=view.findViewById(R.id.name);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        // Member cells take their avatar and name from the NimUIKit user info provider. Each
        // lookup has its own try, so missing user info blanks only that part.
        if (i<stringList.size()){
            try {
                // If the lookup chain throws, the catch loads a null model, so a recycled cell
                // does not keep another member's avatar.
                Glide.with(context).load(NimUIKit.getUserInfoProvider().getUserInfo(stringList.get(i).getAccount()).getAvatar()).into(viewHolder.pic);
            }catch (IndexOutOfBoundsException | NullPointerException e){
                Glide.with(context).load((String) null).into(viewHolder.pic);
            }
             try {
                 viewHolder.textView.setText(NimUIKit.getUserInfoProvider().getUserInfo(stringList.get(i).getAccount()).getName());
                }catch (IndexOutOfBoundsException | NullPointerException e){
                viewHolder.textView.setText("");
            }
        }
        // The tile checks run after the member branch and set both image and text, because a
        // recycled cell may have shown a member. With two members in a team, index 3 gets news_sub
        // and index 2 gets news_add_src.
        if (stringList.size()+1==i&&isTeam){
            viewHolder.pic.setImageResource(R.mipmap.news_sub);
            viewHolder.textView.setText("");
        }
        if (stringList.size()==i){
            viewHolder.pic.setImageResource(R.mipmap.news_add_src);
            viewHolder.textView.setText("");
        }
        // Logs every bound index at error level under the tag TAG.
        Log.e("TAG",""+i);
        ViewClickAop.aspectOf().setItemViewIndex(point, view);
        return view;
    }
    public class ViewHolder{
        ImageView pic;
        TextView textView;
    }


}
