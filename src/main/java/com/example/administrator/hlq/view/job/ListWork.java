/*
 * Shows a job-category picker. list1 holds five fixed categories, and tapping positions 1 to 4
 * fills list2 with that category's sub-entries; tapping a list2 row returns its text to the caller
 * and closes the screen. onCreate sets up the status bar, inflates the layout, binds views, then
 * wires adapters and listeners, in that order. Clicks on the finish label and on both lists go
 * through ViewClickAop, and each real handler runs inside a closure when the aspect proceeds.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ListWork extends Activity implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPart = null;
    private ListView list1;
    /**
     * Package-private so ListWorkItemClickListener can swap its adapter; it gets no adapter here
     * and stays empty until a category is picked.
     */
    ListView list2;
    private TextView tvfinish;

    static {
        initJoinPoints();
    }

    //onClick 的切点静态信息，供 ViewClickAop 使用
    private static void initJoinPoints() {
        Factory factory = new Factory("ListWork.java", ListWork.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.ListWork",
                        "android.view.View", "v", "", "void"), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setBG();
        setContentView(R.layout.zhao_work_list);
        // init must come before initBaseAdapter, which uses list1 and list2 and would throw on
        // null views otherwise.
        init();
        initBaseAdapter();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void init() {
        list1=findViewById(R.id.list1);
        list2=findViewById(R.id.list2);
        tvfinish=findViewById(R.id.tvfinish);
        tvfinish.setOnClickListener(this);
    }

    private void initBaseAdapter() {
        //创建一个Adapter类的子类：子类对象的引入作用是：将当前界面和表格的数据对应
        MyAdapter adapter =new MyAdapter(ListWork.this,getDataOther());
        //将一个Adapter对象传入到ListView对象中
        list1.setAdapter(adapter);//通过list.setAdapter方法，真正实现数据流转到UI界面

        // Both listener fields are set by field initializers when the activity is constructed, so
        // they are non-null by the time onCreate gets here.
        list1.setOnItemClickListener(onItemClickListtener);
        list2.setOnItemClickListener(onItemClickListener1);
    }
/**
 * 数据
 * */
private List<JaveBean> getDataOther(){

    // Order matters: each entry's position is the switch key in ListWorkItemClickListener, so
    // entries 1 to 4 select getDataOtherWork to getDataOtherWork3, and entry 0 has no sub-list.
    List<JaveBean> loadDataBeanList=new ArrayList<>();
    JaveBean loadDataBean=new JaveBean();
    loadDataBean.setCity("全国");
    loadDataBeanList.add(loadDataBean);
    JaveBean loadDataBean2=new JaveBean();
    loadDataBean2.setCity("保安保洁");
    loadDataBeanList.add(loadDataBean2);
    JaveBean loadDataBean3=new JaveBean();
    loadDataBean3.setCity("电气化");
    loadDataBeanList.add(loadDataBean3);
    JaveBean loadDataBean4=new JaveBean();
    loadDataBean4.setCity("搬运工");
    loadDataBeanList.add(loadDataBean4);
    JaveBean loadDataBean5=new JaveBean();
    loadDataBean5.setCity("操作员");
    loadDataBeanList.add(loadDataBean5);
    return loadDataBeanList;
}

    /**
     * The sub-lists are package-private so the item listener can build adapters from them; each
     * call returns a fresh three-entry list that shares the same first entry.
     */
    final List<JaveBean> getDataOtherWork(){

        List<JaveBean> loadDataBeanList=new ArrayList<>();
        JaveBean loadDataBean=new JaveBean();
        loadDataBean.setCity("全部");
        loadDataBeanList.add(loadDataBean);
        JaveBean loadDataBean2=new JaveBean();
        loadDataBean2.setCity("保安");
        loadDataBeanList.add(loadDataBean2);
        JaveBean loadDataBean3=new JaveBean();
        loadDataBean3.setCity("保洁");
        loadDataBeanList.add(loadDataBean3);

        return loadDataBeanList;
    }
    final List<JaveBean> getDataOtherWork1(){

        List<JaveBean> loadDataBeanList=new ArrayList<>();
        JaveBean loadDataBean=new JaveBean();
        loadDataBean.setCity("全部");
        loadDataBeanList.add(loadDataBean);
        JaveBean loadDataBean2=new JaveBean();
        loadDataBean2.setCity("电气安装");
        loadDataBeanList.add(loadDataBean2);
        JaveBean loadDataBean3=new JaveBean();
        loadDataBean3.setCity("电气检查");
        loadDataBeanList.add(loadDataBean3);

        return loadDataBeanList;
    }
    final List<JaveBean> getDataOtherWork2(){

        List<JaveBean> loadDataBeanList=new ArrayList<>();
        JaveBean loadDataBean=new JaveBean();
        loadDataBean.setCity("全部");
        loadDataBeanList.add(loadDataBean);
        JaveBean loadDataBean2=new JaveBean();
        loadDataBean2.setCity("物品搬运");
        loadDataBeanList.add(loadDataBean2);
        JaveBean loadDataBean3=new JaveBean();
        loadDataBean3.setCity("材料搬运");
        loadDataBeanList.add(loadDataBean3);

        return loadDataBeanList;
    }
    final List<JaveBean> getDataOtherWork3(){

        List<JaveBean> loadDataBeanList=new ArrayList<>();
        JaveBean loadDataBean=new JaveBean();
        loadDataBean.setCity("全部");
        loadDataBeanList.add(loadDataBean);
        JaveBean loadDataBean2=new JaveBean();
        loadDataBean2.setCity("普通操作员");
        loadDataBeanList.add(loadDataBean2);
        JaveBean loadDataBean3=new JaveBean();
        loadDataBean3.setCity("技术操作员");
        loadDataBeanList.add(loadDataBean3);

        return loadDataBeanList;
    }
    //ListView子项点击事件
    private AdapterView.OnItemClickListener onItemClickListener1 = new ListItemClickListener(this);
    /**
     * Item taps on list1 fill list2, while taps on list2 (onItemClickListener1) return the chosen
     * text; both listeners hold this activity.
     */
    private AdapterView.OnItemClickListener onItemClickListtener = new ListWorkItemClickListener(this);

    //设置沉浸栏
    protected void setBG() {
        // setStatusBarColor exists only from API 21. On those devices the layout flags let content
        // draw under the status bar, which is then made transparent, and older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Only the finish label is handled; any other view id matches no case and nothing happens.
     */
    static final void onClickBody(ListWork work, View view, JoinPoint point) {
           switch (view.getId()){
               case R.id.tvfinish:
                   work.finish();
                   break;
           }
    }

    //点击处理交给 ViewClickAop 环绕执行
    @Override
    public void onClick(View view) {
        try {
            // Builds the runtime join point for this call from the static part and the clicked
            // view.
            JoinPoint point = Factory.makeJP(clickPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            // onClickBody runs only when the advice invokes this closure, so whether and how often
            // it runs is decided by ViewClickAop.
            aop.aroundOnClick(new ListWorkClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    //不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
