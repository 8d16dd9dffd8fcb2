/*
 * Two-step picker that returns a pay type and a range for it to the calling activity as one
 * string. listview1 shows five type labels, and a click on one goes through SelectTypeListener,
 * which saves the label in val and loads a range list into listView2. A click in listView2 goes
 * through SelectCityListener, which joins that range with val, sets it as the result and finishes
 * the activity. Every click, including the one on tvfinish, is first passed to the ViewClickAop
 * aspect as a closure.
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

public class ListWorkm extends Activity implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickStaticPart = null;

    ListView listView2;
    /**
     * Label of the last row clicked in listview1, or null before any such click. It is
     * package-private, like listView2, because both listener classes reach it through their outer
     * field.
     */
    String val;
    private ListView listview1;
    /**
     * Attached to listView2, while the field below is attached to listview1; both listeners keep
     * this activity as outer.
     */
    private AdapterView.OnItemClickListener onItemClickListener1=new SelectCityListener(this);
    private AdapterView.OnItemClickListener onItemClickListtener=new SelectTypeListener(this);
    private TextView tvfinish;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ListWorkm.java", ListWorkm.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.ListWorkm",
                        "android.view.View", "view", "", "void"), 208);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBG();
        setContentView(R.layout.zhao_work_listm);
        // init must run before initBaseAdapter, because initBaseAdapter calls setAdapter on
        // listview1 and would throw a NullPointerException if the field were still unset.
        init();
       initBaseAdapter();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void init() {
        listview1=findViewById(R.id.listview1);
        listView2=findViewById(R.id.listview2);
        tvfinish=findViewById(R.id.tvfinish);
        tvfinish.setOnClickListener(this);
    }
    private void initBaseAdapter(){
        // The positions of this list, 0 to 4, are the values SelectTypeListener switches on; only
        // positions 1 to 4 load a second list.
        MyAdapter adapter=new MyAdapter(this,getDataOther());
        listview1.setAdapter(adapter);
        listview1.setOnItemClickListener(onItemClickListtener);
        listView2.setOnItemClickListener(onItemClickListener1);
    }

    /**
     * Builds a new five-row list on each call and uses only the city field, as the display label;
     * the order of the rows fixes the positions the listener sees.
     */
    private List<JaveBean> getDataOther() {
        List<JaveBean> mList = new ArrayList<JaveBean>();
        JaveBean xiaoMing = new JaveBean();
        xiaoMing.setCity("全国");
        mList.add(xiaoMing);
        JaveBean liHong = new JaveBean();
        liHong.setCity("月");
        mList.add(liHong);
        JaveBean zhangHon = new JaveBean();
        zhangHon.setCity("小时");
        mList.add(zhangHon);
        JaveBean xiaoM = new JaveBean();
        xiaoM.setCity("件");
        mList.add(xiaoM);
        JaveBean liH = new JaveBean();
        liH.setCity("单");
        mList.add(liH);
        return mList;
    }
    /**
     * Range list for position 1 of listview1. Like the three methods after it, it returns a fresh
     * three-item list that starts with the same catch-all label.
     */
    final List<JaveBean> getDataOtherWork() {
        List<JaveBean> mList = new ArrayList<JaveBean>();
        JaveBean welookhl = new JaveBean();
        welookhl.setCity("全部");
        mList.add(welookhl);

        JaveBean HL = new JaveBean();
        HL.setCity("1000-3000");
        mList.add(HL);

        JaveBean zhangHon = new JaveBean();
        zhangHon.setCity("3000-5000");
        mList.add(zhangHon);
        return mList;
    }
    /**
     * Range list for position 2 of listview1.
     */
    final List<JaveBean> getDataOtherWork1() {
        List<JaveBean> mList = new ArrayList<JaveBean>();
        JaveBean welookhl = new JaveBean();
        welookhl.setCity("全部");
        mList.add(welookhl);

        JaveBean HL = new JaveBean();
        HL.setCity("8-10");
        mList.add(HL);

        JaveBean zhangHon = new JaveBean();
        zhangHon.setCity("10-50");
        mList.add(zhangHon);
        return mList;
    }
    /**
     * Range list for position 3.
     */
    final List<JaveBean> getDataOtherWork2() {
        List<JaveBean> mList = new ArrayList<JaveBean>();
        JaveBean welookhl = new JaveBean();
        welookhl.setCity("全部");
        mList.add(welookhl);

        JaveBean HL = new JaveBean();
        HL.setCity("1-10");
        mList.add(HL);

        JaveBean zhangHon = new JaveBean();
        zhangHon.setCity("10-50");
        mList.add(zhangHon);
        return mList;
    }
    /**
     * Range list for position 4.
     */
    final List<JaveBean> getDataOtherWork3() {
        List<JaveBean> mList = new ArrayList<JaveBean>();
        JaveBean welookhl = new JaveBean();
        welookhl.setCity("全部");
        mList.add(welookhl);

        JaveBean HL = new JaveBean();
        HL.setCity("1-20");
        mList.add(HL);

        JaveBean zhangHon = new JaveBean();
        zhangHon.setCity("20-100");
        mList.add(zhangHon);
        return mList;
    }
    protected void setBG() {
        // setStatusBarColor exists only from API 21, so on older devices the window is left as it
        // is.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // Lets the layout draw under the status bar with stable insets, so the content shows
            // through the transparent bar set next.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Body that the around advice runs through ListWorkmOnClickClosure; only tvfinish has an effect.
     */
    static final void onClickBody(ListWorkm workm, View view, JoinPoint point) {
        if (view.getId()==R.id.tvfinish){
            // finish is called without setResult, so the caller gets no data extra.
            workm.finish();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its only argument; the static part it uses is built once, in the static
            // initializer.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Order must match what ListWorkmOnClickClosure.run reads: 0 activity, 1 view, 2 join
            // point.
            Object[] state = {this, view, point};
            // the aspect's around advice decides whether the original body runs
            aop.aroundOnClick(new ListWorkmOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow itself always throws; the throw keyword here only tells the compiler that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
