package com.example.administrator.hlq.contact;

import android.view.View;
import android.widget.Toast;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toggles selection of the row at the position captured at bind time, keeping checkedState and
 * contacts updated together.
 */
class SortShareAdapter$3 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final SortShareAdapter this$0;
  final int val$position;

  static {
    ajc$preClinit();
  }

  SortShareAdapter$3(SortShareAdapter adapter, int position) {
    this$0 = adapter;
    val$position = position;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("SortShareAdapter.java", SortShareAdapter$3.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.SortShareAdapter$3", "android.view.View", "view", "", "void"), 167);
  }

  static final void onClick_aroundBody0( SortShareAdapter$3 listener, View view, JoinPoint joinPoint) {
      // 未被点击时
      if (listener.this$0.checkedState[listener.val$position] == 0) {
        // 选中添加到contacts
        listener.this$0.contact = new ContactBean();
        // Creates a new ContactBean for each selection, so a selected entry does not share the
        // bean used to fill contacts in the constructor.
        listener.this$0.contact.setPhone(((SortModel) listener.this$0.mData.get(listener.val$position)).getUid());
        // set(index, element) replaces the entry at position, so contacts keeps its size and
        // every other entry keeps its index.
        listener.this$0.contacts.set(listener.val$position, listener.this$0.contact);
        listener.this$0.checkedState[listener.val$position] = 1;
      } else if (listener.this$0.checkedState[listener.val$position] == 1) {
        // 已经添加删除
        listener.this$0.contacts.set(listener.val$position, new ContactBean());
        listener.this$0.checkedState[listener.val$position] = 0;
      }
      // The toast shows on every tap, selected or not. 0 is Toast.LENGTH_SHORT.
      Toast.makeText(listener.this$0.mContext, listener.val$position + "," + ((SortModel) listener.this$0.mData.get(listener.val$position)).getUid(), 0).show();
  }

  @Override
  public void onClick(View view) {
    try {
      // 通过ViewClickAop的环绕通知执行点击逻辑
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ViewClickAop aop = ViewClickAop.aspectOf();
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      aop.aroundOnClick(new SortShareAdapter$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
