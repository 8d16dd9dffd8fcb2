/*
 * Routes a click on a share contact's name through the ViewClickAop around advice. onClick builds
 * a join point from the static part prepared at class initialisation. It stores itself, the view
 * and that join point in a three-slot array, in the order ShareNameClickClosure.run casts them,
 * and passes the linked closure to aroundOnClick.
 */
package com.example.administrator.hlq.contact;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareNameClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint;
  final SortShareAdapter adapter;

  static {
    initJoinPoints();
  }

  ShareNameClickListener(SortShareAdapter adapter) {
    this.adapter = adapter;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("SortShareAdapter.java", ShareNameClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.ShareNameClickListener", "android.view.View", "view", "", "void"), 162);
  }

  static final void onClick_aroundBody0( ShareNameClickListener listener, View view, JoinPoint joinPoint) {
  }

  @Override
  public void onClick(View view) {
    try {
      // 通过ViewClickAop的环绕通知执行点击逻辑
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ViewClickAop aop = ViewClickAop.aspectOf();
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      aop.aroundOnClick(new ShareNameClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The method always throws, so its RuntimeException result is never returned; at the call site
    // T is inferred as unchecked, letting checked throwables leave onClick without being wrapped.
    throw (T) thrown;
  }
}
