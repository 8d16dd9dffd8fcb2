package com.example.administrator.hlq.contact;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Head click listener, holding only the adapter. The click still goes through
 * ViewClickAop.aroundOnClick.
 */
class SortAdapter$3 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final SortAdapter this$0;

   static {
      ajc$preClinit();
   }

   SortAdapter$3(SortAdapter adapter) {
      this.this$0 = adapter;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("SortAdapter.java", SortAdapter$3.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.SortAdapter$3", "android.view.View", "view", "", "void"), 112);
   }

   /**
    * The body does nothing, so a head click has only whatever effect the aspect itself adds.
    */
   static final void onClick_aroundBody0(SortAdapter$3 listener, View view, JoinPoint joinPoint) {
   }

   // Routes the click through the ViewClickAop aspect
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         ViewClickAop aspect = ViewClickAop.aspectOf();
         // This order must match the indexes that the closure's run casts.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundOnClick(new SortAdapter$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
