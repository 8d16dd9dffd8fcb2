package com.example.administrator.hlq.contact;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener. The click goes through ViewClickAop.aroundOnClick, and the body runs only if
 * that advice proceeds.
 */
class SortItemClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint;
   final SortAdapter adapter;
   final SortAdapter.ViewHolder holder;
   final int position;

   static {
      initJoinPoints();
   }

   SortItemClickListener(SortAdapter adapter, SortAdapter.ViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   /**
    * Built once at class init; every click's join point shares this static part.
    */
   private static void initJoinPoints() {
      Factory factory = new Factory("SortAdapter.java", SortItemClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.SortItemClickListener", "android.view.View", "v", "", "void"), 74);
   }

   /**
    * Reports the whole row view, not the clicked view, with the position captured at bind time.
    */
   static final void onClick_aroundBody0(SortItemClickListener listener, View view, JoinPoint joinPoint) {
      listener.adapter.mOnItemClickListener.onItemClick(listener.holder.itemView, listener.position);
   }

   // Routes the click through the ViewClickAop aspect
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         ViewClickAop aspect = ViewClickAop.aspectOf();
         // This order must match the indexes that the closure's run casts.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundOnClick(new SortItemClickClosure(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // rethrow lets a checked throwable from the aspect leave onClick, which declares none.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
