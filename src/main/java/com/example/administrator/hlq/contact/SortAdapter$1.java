package com.example.administrator.hlq.contact;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener. The click goes through ViewClickAop.aroundOnClick, and the body runs only if
 * that advice proceeds.
 */
class SortAdapter$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final SortAdapter this$0;
   final SortAdapter.ViewHolder val$holder;
   final int val$position;

   static {
      ajc$preClinit();
   }

   SortAdapter$1(SortAdapter adapter, SortAdapter.ViewHolder holder, int position) {
      this.this$0 = adapter;
      this.val$holder = holder;
      this.val$position = position;
   }

   /**
    * Built once at class init; every click's join point shares this static part.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("SortAdapter.java", SortAdapter$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.SortAdapter$1", "android.view.View", "v", "", "void"), 74);
   }

   /**
    * Reports the whole row view, not the clicked view, with the position captured at bind time.
    */
   static final void onClick_aroundBody0(SortAdapter$1 listener, View view, JoinPoint joinPoint) {
      listener.this$0.mOnItemClickListener.onItemClick(listener.val$holder.itemView, listener.val$position);
   }

   // Routes the click through the ViewClickAop aspect
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         ViewClickAop aspect = ViewClickAop.aspectOf();
         // This order must match the indexes that the closure's run casts.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundOnClick(new SortAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // rethrow$ lets a checked throwable from the aspect leave onClick, which declares none.
         throw rethrow$(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
