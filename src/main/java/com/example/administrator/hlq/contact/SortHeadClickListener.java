package com.example.administrator.hlq.contact;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Head click listener, holding only the adapter. The click still goes through
 * ViewClickAop.aroundOnClick.
 */
class SortHeadClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint;
   final SortAdapter adapter;

   static {
      initJoinPoints();
   }

   SortHeadClickListener(SortAdapter adapter) {
      this.adapter = adapter;
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("SortAdapter.java", SortHeadClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.SortHeadClickListener", "android.view.View", "view", "", "void"), 112);
   }

   /**
    * The body does nothing, so a head click has only whatever effect the aspect itself adds.
    */
   static final void onClick_aroundBody0(SortHeadClickListener listener, View view, JoinPoint joinPoint) {
   }

   // Routes the click through the ViewClickAop aspect
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         ViewClickAop aspect = ViewClickAop.aspectOf();
         // This order must match the indexes that the closure's run casts.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundOnClick(new SortHeadClickClosure(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
