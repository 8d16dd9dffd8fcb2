/*
 * Handles the confirm button of the contact picker by passing each click through ViewClickAop's
 * around advice, which receives a closure that calls handleClick. handleClick reads the activity's
 * teamid, mgeList and teamName. With a team id, the selected contacts are invited and the picker
 * closes. Otherwise a team name is built from the selection and a new team is created. The join
 * point static part is built once, when the class is initialised.
 */
package com.example.administrator.hlq.contact;

import android.text.TextUtils;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final MainActivityTxl activity;


    OkClickListener(MainActivityTxl activity) {
        this.activity = activity;
    }

    // 点击逻辑经由 ViewClickAop 的环绕通知执行
    @Override
    public void onClick(View v) {
        try {
            // The listener, view and join point are packed in this order, which the closure's run
            // reads back by index.
            ViewClickAop.aspectOf().aroundOnClick(new OkClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(OkClickListener this_, View v, JoinPoint joinPoint) {
        // A team id means members are being added to an existing team, so the selection goes to
        // addUser and the picker closes at once.
        if(!TextUtils.isEmpty(this_.activity.teamid)){
            this_.activity.addUser(this_.activity.teamid, this_.activity.mgeList);
            this_.activity.finish();

        }else{
            for (int i = 0; i < this_.activity.mgeList.size(); i++) {
                try {
                    this_.activity.teamName += this_.activity.mgeList.get(i).getName() + "、";
                } catch (NullPointerException np) {

                }
            }

            // Drops the trailing "、" once names were added, e.g. "A、B、C、" becomes "A、B、C".
            if (!this_.activity.mgeList.isEmpty()) {
                this_.activity.teamName = this_.activity.teamName.substring(0, this_.activity.teamName.length() - 1);
            }

            this_.activity.getCreateMsgUid(this_.activity.mgeList, this_.activity.teamName);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainActivityTxl.java", OkClickListener.class);
        OkClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.OkClickListener", "android.view.View", "view", "", "void"), 106);
    }

}
