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
class ShareSelectClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final SortShareAdapter adapter;
  final int position;

  static {
    initJoinPoints();
  }

  ShareSelectClickListener(SortShareAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("SortShareAdapter.java", ShareSelectClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.ShareSelectClickListener", "android.view.View", "view", "", "void"), 167);
  }

  static final void onClick_aroundBody0( ShareSelectClickListener listener, View view, JoinPoint joinPoint) {
      // 未被点击时
      if (listener.adapter.checkedState[listener.position] == 0) {
        // 选中添加到contacts
        listener.adapter.contact = new ContactBean();
        // Creates a new ContactBean for each selection, so a selected entry does not share the
        // bean used to fill contacts in the constructor.
        listener.adapter.contact.setPhone(((SortModel) listener.adapter.mData.get(listener.position)).getUid());
        // set(index, element) replaces the entry at position, so contacts keeps its size and
        // every other entry keeps its index.
        listener.adapter.contacts.set(listener.position, listener.adapter.contact);
        listener.adapter.checkedState[listener.position] = 1;
      } else if (listener.adapter.checkedState[listener.position] == 1) {
        // 已经添加删除
        listener.adapter.contacts.set(listener.position, new ContactBean());
        listener.adapter.checkedState[listener.position] = 0;
      }
      // The toast shows on every tap, selected or not. 0 is Toast.LENGTH_SHORT.
      Toast.makeText(listener.adapter.mContext, listener.position + "," + ((SortModel) listener.adapter.mData.get(listener.position)).getUid(), 0).show();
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
      aop.aroundOnClick(new ShareSelectClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
