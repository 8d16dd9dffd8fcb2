/*
 * Shows job categories as an expandable list where each group header holds a category name and its
 * single child row is a grid of that category's jobs, and it tracks which jobs are selected.
 * Selection lives in two parallel 100 by 100 arrays indexed by group and grid position:
 * selectState holds 1 for unselected and 0 for selected, and selectedIds holds the chosen job id
 * or null. The first child bind marks jobs already present in works as selected. Later grid taps
 * go through ViewClickAop and OnItemClickClosure back into onItemClickAroundBody, which flips that
 * pair. Each change is pushed to the shared GetWorkInfo instance.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.listbean.WorkCatebean;
import com.example.administrator.hlq.listbean.WorkToCatebean;
import com.example.administrator.hlq.utils.GetWorkInfo;
import com.example.administrator.hlq.utils.MyGridView;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ExpandCateAdapter extends BaseExpandableListAdapter {

    //子级网格点击事件的切点信息
    private static final JoinPoint.StaticPart ITEM_CLICK_PART;

    static {
        // Built once when the class loads; the static part it makes describes execution of the
        // grid listener's onItemClick and is reused by every click join point.
        Factory factory = new Factory("ExpandCateAdapter.java", ExpandCateAdapter.class);
        ITEM_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.adapter.ExpandCateAdapter$1",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 167);
    }

    private LayoutInflater layoutInflater;
    //父级组数据
    private List<WorkCatebean>      cate;
    //子级组数据
    List<List<WorkToCatebean>>      child;
    /**
     * Defaults to an empty list, so with the constructors that do not take works the first-bind
     * scan matches nothing and each child grid adapter gets an empty list.
     */
    private List<JsonInfoBean.Data.Work> works            = new ArrayList<>();
    //选中的职业id
    String[][]                      selectedIds           = new String[100][100];
    private Context                 context;
    //首次绑定标记，为1时执行一次初始化
    private int                     firstBind             = 1;
    //选中状态，1表示未选中，0表示已选中
    int[][]                         selectState           = new int[100][100];
    /**
     * The instance returned by GetWorkInfo.getGetWorkInfo(); every selection change is published
     * through its setStr.
     */
    GetWorkInfo info = GetWorkInfo.getGetWorkInfo();

    /**
     * Sets only the context: cate, child and the inflater stay null, and selectState keeps Java's
     * default 0, which this adapter reads as selected.
     */
    public ExpandCateAdapter( Context context) {
        this.context = context;
    }

    public ExpandCateAdapter(Context context, List<WorkCatebean> cate, List<List<WorkToCatebean>> child) {

        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.cate = cate;
        this.child = child;
        //给状态满填充为1	表示没选中
        for ( int i = 0; i < 100; i++ ) {
            for ( int j = 0; j < 100; j++ ) {
                selectState[ i ][ j ] = 1;
            }
        }
    }

    public ExpandCateAdapter(Context context, List<WorkCatebean> cate, List<List<WorkToCatebean>> child, List<JsonInfoBean.Data.Work> works) {

        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.cate = cate;
        this.child = child;
        this.works = works;
        //给状态满填充为1	表示没选中
        for ( int i = 0; i < 100; i++ ) {
            for ( int j = 0; j < 100; j++ ) {
                selectState[ i ][ j ] = 1;
            }
        }
    }


    /**
     * Uses the caller's selectedIds array instead of a fresh one; ids already in it are not
     * reflected in selectState, so those cells still start as unselected.
     */
    public ExpandCateAdapter(Context context, List<WorkCatebean> cate, List<List<WorkToCatebean>> child, String[][] selectedIds) {

        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.cate = cate;
        this.child = child;
        this.selectedIds = selectedIds;
        //给状态满填充为1	表示没选中
        for ( int i = 0; i < 100; i++ ) {
            for ( int j = 0; j < 100; j++ ) {
                selectState[ i ][ j ] = 1;
            }
        }
    }

    @Override
    public int getGroupCount() {
        //返回父级组件个数
        return cate.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //每个父级组只有一个子级网格
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        //返回父级组件
        return cate.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //返回子级组件
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        //返回父级组件Id
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        //返回子级组件ID
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Reuses the inflated header and its holder when the list hands back a recycled view, so
        // findViewById runs only once per view.
        if ( convertView == null ) {
            convertView = View.inflate(context, R.layout.item_group, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.sort_tv_name = convertView.findViewById(R.id.sort_tv_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }


        groupViewHolder.sort_tv_name.setText(cate.get(groupPosition).getWork());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        //复用优化
        if ( convertView == null ) {
            childViewHolder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_child, null);
            childViewHolder.sort_grid = convertView.findViewById(R.id.sort_grid);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }


        //首次绑定时，把已有职业对应的项记为选中，只执行一次
        if ( firstBind == 1 ) {

            // Example: if works holds a job whose id equals child.get(1).get(4).getId(), cell
            // [1][4] gets that id and state 0, so the grid shows it chosen without a tap. The scan
            // covers every group, not only groupPosition.
            for ( int k = 0; k < child.size(); k++ ) {
                for ( int j = 0; j < child.get(k).size(); j++ ) {
                    System.out.println("工作工作= "+child.get(k).get(j));
                    for ( int i = 0; i < works.size(); i++ ) {
                        if ( child.get(k).get(j).getId().equals(works.get(i).getId()) ) {
                            selectedIds[k][j] = child.get(k).get(j).getId();
                            info.setStr(selectedIds);
                            selectState[k][j] = 0;

                        }
                    }
                    firstBind = 0;
                }
            }
        }

        // A new listener is set on every bind and captures groupPosition, so a recycled child view
        // reports the group it currently shows.
        childViewHolder.sort_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击交给切面处理，再回调 onItemClickAroundBody
                try {
                    // Array order must match the indexes read in OnItemClickClosure.run: adapter,
                    // parent, view, position, id, group, join point; proceeding rebinds the click's
                    // four arguments into the slots after the adapter.
                    JoinPoint joinPoint = Factory.makeJP(ITEM_CLICK_PART, this, this,
                            new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
                    // aroundOnItemClick receives the closure; the toggle only happens if the
                    // aspect proceeds through OnItemClickClosure.run.
                    ViewClickAop aop = ViewClickAop.aspectOf();
                    Object[] state = {ExpandCateAdapter.this, parent, view,
                            Conversions.intObject(position), Conversions.longObject(id), Conversions.intObject(groupPosition), joinPoint};
                    aop.aroundOnItemClick(new OnItemClickClosure(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        });

        //添加adapter
        final ExpandChildAdapter adapter = new ExpandChildAdapter(context, child.get(groupPosition), works);
        // A new ExpandChildAdapter over this group's jobs and works is built on each bind, so the
        // grid is rebuilt from that data every time the child row is shown.
        childViewHolder.sort_grid.setAdapter(adapter);
        //adapter数据更新
        adapter.notifyDataSetChanged();
        return convertView;
    }

    class GroupViewHolder {
        private TextView sort_tv_name;
        private TextView id;
    }

    class ChildViewHolder {
        private MyGridView sort_grid;
        private TextView   id;
        private TextView   fid;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reached only through OnItemClickClosure. It finds tv_sorp_name inside the tapped cell and
     * flips that cell. Example: group 0, position 2 at state 1 gets the job id, the border_ls
     * background, white text and state 0; a second tap nulls the id, restores border_write and
     * #999999 and sets state 1. setStr runs again after either branch.
     */
    void onItemClickAroundBody(int groupPosition, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint) {
        ExpandChildAdapter.ViewHolder holder = new ExpandChildAdapter.ViewHolder();
        holder.tv_sorp_name = view.findViewById(R.id.tv_sorp_name);

        //状态为1表示未选中，点击后变为选中
        if ( selectState[ groupPosition ][ position ] == 1 ) {
            //选择标签给我selectedIds赋值
            selectedIds[ groupPosition ][ position ] = child.get(groupPosition).get(position).getId();
            //选中状态背景
            holder.tv_sorp_name.setBackgroundResource( R.drawable.border_ls);
            //字体颜色变为白色
            holder.tv_sorp_name.setTextColor(Color.parseColor("#ffffff"));
            //点击后selected	置为0保存标签点击之后的状态
            selectState[ groupPosition ][ position ] = 0;
            info.setStr(selectedIds);
        } else if ( selectState[ groupPosition ][ position ] == 0 ) {
            //再次点击又变为未选中状态
            selectedIds[ groupPosition ][ position ] = null;
            holder.tv_sorp_name.setBackgroundResource( R.drawable.border_write );
            holder.tv_sorp_name.setTextColor(Color.parseColor("#999999"));
            //selected	置为1保存标签点击之后的状态
            selectState[ groupPosition ][ position ] = 1;
            info.setStr(selectedIds);
        }
        //传递选中的职业
        info.setStr(selectedIds);
    }

    //原样抛出切面抛出的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable from the
        // aspect leaves onItemClick unwrapped; the return type only lets callers write throw
        // rethrow(...), and no value is ever returned.
        throw (T) thrown;
    }

}
