/*
 * Handles taps on ListWork's category list by sending them through ViewClickAop's item-click
 * advice. onItemClick boxes the position and id, builds a join point from the static part prepared
 * in the static initializer, and wraps everything in a ListWorkItemClickClosure. When the advice
 * proceeds, onItemClickBody replaces the adapter of the activity's list2 with the sub-list for the
 * tapped category.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ListWorkItemClickListener implements
        AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickPart = null;
    /**
     * The owning activity; the body reaches its list2 and its sub-list builders through this
     * reference.
     */
    final ListWork listWork;

    static {
        initJoinPoints();
    }

    //onItemClick 的切点静态信息，供 ViewClickAop 使用
    private static void initJoinPoints() {
        Factory factory = new Factory("ListWork.java", ListWorkItemClickListener.class);
        itemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.example.administrator.hlq.view.job.ListWorkItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "",
                        "void"),
                157);
    }

    ListWorkItemClickListener(ListWork listWork) {
        this.listWork = listWork;
    }

 @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // Position and id are boxed with Conversions because the join point and the closure
            // state hold only Objects; the closure unboxes them in the same order.
            JoinPoint point = Factory.makeJP(itemClickPart, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
            aop.aroundOnItemClick(new ListWorkItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

//AdapterView子项点击事件
    static final void onItemClickBody(ListWorkItemClickListener listener, AdapterView<?> adapterView, View view,
            int i, long l, JoinPoint point) {
        ListWork listWork = listener.listWork;
        // Positions 1 to 4 map to getDataOtherWork through getDataOtherWork3. Position 0 and any
        // other value match no case, so list2 keeps whatever it showed before. For example,
        // tapping the third row (position 2) loads getDataOtherWork1 with its three entries.
        switch (i){
            case 1:
                // list2 is hidden while its adapter is replaced and set visible afterwards, so it
                // ends up visible whatever its earlier state.
                listWork.list2.setVisibility(View.INVISIBLE);
                MyAdapter adapter =new MyAdapter(listWork,listWork.getDataOtherWork());
                listWork.list2.setAdapter(adapter);
                listWork.list2.setVisibility(View.VISIBLE);
                break;
            case 2:
                listWork.list2.setVisibility(View.INVISIBLE);
                MyAdapter adapter1 =new MyAdapter(listWork,listWork.getDataOtherWork1());
                listWork.list2.setAdapter(adapter1);
                listWork.list2.setVisibility(View.VISIBLE);
                break;
            case 3:
                listWork.list2.setVisibility(View.INVISIBLE);
                MyAdapter adapter2 =new MyAdapter(listWork,listWork.getDataOtherWork2());
                listWork.list2.setAdapter(adapter2);
                listWork.list2.setVisibility(View.VISIBLE);
                break;
            case 4:
                listWork.list2.setVisibility(View.INVISIBLE);
                MyAdapter adapter3 =new MyAdapter(listWork,listWork.getDataOtherWork3());
                listWork.list2.setAdapter(adapter3);
                listWork.list2.setVisibility(View.VISIBLE);
                break;
        }
    }

    //不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
