/*
 * Shows the clicked team member's account as a toast, with the click passing through the
 * ViewClickAop around advice. onClick creates a join point from the static part built once during
 * class initialisation. It puts itself, the view and the join point into the state array in the
 * slot order TeamMemberNameClickClosure.run expects, and hands the linked closure to
 * aroundOnClick. Any throwable from that call is rethrown unchanged through rethrow.
 */
package com.example.administrator.hlq.contact;

import android.view.View;
import android.widget.Toast;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeamMemberNameClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint;
  final SortTeamAdapter adapter;
  final int position;

  static {
    initJoinPoints();
  }

  TeamMemberNameClickListener(SortTeamAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("SortTeamAdapter.java", TeamMemberNameClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.TeamMemberNameClickListener", "android.view.View", "view", "", "void"), 79);
  }

  static final void onClick_aroundBody0( TeamMemberNameClickListener listener, View view, JoinPoint joinPoint) {
      // Indexes adapter.mData at click time using the position captured at bind; duration 0 is
      // Toast.LENGTH_SHORT.
      Toast.makeText(listener.adapter.mContext, ((TeamMember) listener.adapter.mData.get(listener.position)).getAccount(), 0).show();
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
      aop.aroundOnClick(new TeamMemberNameClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
