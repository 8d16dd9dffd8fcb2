/*
 * Opens the job detail screen for one recommended job row, and routes each tap through the
 * ViewClickAop around advice first. onClick packs this listener, the view and a join point into an
 * ItemClickClosure. The advice decides whether to call the closure's run, which runs onClickBody.
 * clickJoinPoint is built once, when the class loads.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.bean.TuiJianToWork;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener{
    final WorkmateDelegate outer;
    final TuiJianToWork.Data item;

    ItemClickListener(WorkmateDelegate outer, TuiJianToWork.Data item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 点击交给 ViewClickAop 的环绕通知处理
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order here must match the indexes ItemClickClosure.run reads: listener, then
            // view, then join point.
            Object[] state = {this, v, joinPoint};
            aop.aroundOnClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final  void onClickBody(ItemClickListener listener,View v, JoinPoint joinPoint) {
        Context context = v.getContext();

        Intent intent = new Intent(context,GZXQActivity.class);
        // The id is sent as a string built by concatenation, so a numeric id 7 arrives as "7".
        intent.putExtra("id", "" + listener.item.getId());
        intent.putExtra("tag", "tag");

        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static   void initJoinPoints() {
        Factory factory = new Factory("WorkmateDelegate.java", ItemClickListener.class);
        //获取方法的签名
        JoinPoint.StaticPart onClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.ItemClickListener", "android.view.View", "v", "", "void"), 71);
        clickJoinPoint = onClick;
    }

}
