/*
 * Handles item clicks on the MyAddressList ListView through a separate class that holds that
 * activity. onItemClick boxes the position and id, builds a join point for its own four-argument
 * signature, and passes the listener, the click arguments and that join point to
 * ViewClickAop.aroundOnItemClick inside a closure. handleItemClick takes those same values as a
 * static method.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MyAddressListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The listener keeps a reference to the activity that created it.
     */
    final MyAddressList outer;
    MyAddressListItemClickListener(MyAddressList outer) {
        this.outer = outer;
    }

    //条目点击交由 ViewClickAop 切面处理，再由闭包回调 handleItemClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position and id are boxed with Conversions because the join point takes its
            // arguments as an Object array.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // This order must match MyAddressListItemClickClosure.run: listener, parent, view,
            // position, id, join point.
            Object[] args = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            aop.aroundOnItemClick(new MyAddressListItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    final static void handleItemClick(MyAddressListItemClickListener thiz, AdapterView parent, View view, int position, long id, org.aspectj.lang.JoinPoint joinPoint) {

    }

    private static JoinPoint.StaticPart staticPart = null;
    static {  initJoinPoints(); }
    /**
     * Built once in the static initializer; the signature string lists the four parameter types
     * and names separated by colons, matching the four values onItemClick puts in its join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyAddressList.java", MyAddressListItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.MyAddressListItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 183);
    }

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable from the advice leaves onItemClick
        // unchanged and unwrapped.
        throw (T) thrown;
    }
}
