package com.example.administrator.hlq.contact;

import android.view.View;
import android.widget.Toast;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Name click listener. The click goes through ViewClickAop.aroundOnClick, which controls whether
 * the toast body runs.
 */
class SortAdapter$2 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final SortAdapter this$0;
   final int val$position;

   static {
      ajc$preClinit();
   }

   SortAdapter$2(SortAdapter adapter, int position) {
      this.this$0 = adapter;
      this.val$position = position;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("SortAdapter.java", SortAdapter$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.SortAdapter$2", "android.view.View", "view", "", "void"), 105);
   }

   static final void onClick_aroundBody0(SortAdapter$2 listener, View view, JoinPoint joinPoint) {
      // Duration 0 is Toast.LENGTH_SHORT. The name is read from the list at click time, using the
      // position captured at bind.
      Toast.makeText(listener.this$0.mContext, ((SortModel)listener.this$0.mData.get(listener.val$position)).getName(), 0).show();
   }

   // Routes the click through the ViewClickAop aspect
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         ViewClickAop aspect = ViewClickAop.aspectOf();
         // This order must match the indexes that the closure's run casts.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundOnClick(new SortAdapter$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
