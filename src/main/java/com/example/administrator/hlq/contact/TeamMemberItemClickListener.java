package com.example.administrator.hlq.contact;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener for one bound row. It keeps the adapter, holder and position captured at
 * bind time.
 */
class TeamMemberItemClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint;
  final SortTeamAdapter adapter;
  final SortTeamAdapter.ViewHolder holder;
  final int position;

  static {
    initJoinPoints();
  }

  TeamMemberItemClickListener(SortTeamAdapter adapter, SortTeamAdapter.ViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("SortTeamAdapter.java", TeamMemberItemClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.TeamMemberItemClickListener", "android.view.View", "v", "", "void"), 70);
  }

  static final void onClick_aroundBody0( TeamMemberItemClickListener listener, View view, JoinPoint joinPoint) {
      // Reads mOnItemClickListener at click time. This listener is created only when that field
      // was non-null during bind.
      listener.adapter.mOnItemClickListener.onItemClick(listener.holder.itemView, listener.position);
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
      // The click body runs only if aroundOnClick proceeds with this closure. Otherwise the tap
      // does nothing.
      aop.aroundOnClick(new TeamMemberItemClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
