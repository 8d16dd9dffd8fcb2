/*
 * Handles taps on the head-image area of MySFRZ by routing each click through the ViewClickAop
 * aspect. onClick builds a join point from the static part made at class load and packs listener,
 * view and join point into an ImageClickClosure for the aspect's around advice. When run, the
 * closure calls onClickAround, which starts a head-image upload through the activity's photoTaker.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//点击头像区域时上传头像
class ImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final  MySFRZ activity;

    static {
        initStaticParts();
    }

    // 为点击切面描述 onClick 的连接点
    private static void initStaticParts() {
        Factory factory = new Factory("MySFRZ.java", ImageClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.ImageClickListener",
                        "android.view.View", "view", "", "void"), 143);
    }

  ImageClickListener(MySFRZ activity){
      this.activity=activity;
  }

    /**
     * Reads photoTaker from the activity at click time, so a click before photoTaker exists does
     * nothing instead of failing.
     */
    static final void onClickAround(ImageClickListener listener, View v, JoinPoint point) {
        if (listener.activity.photoTaker != null) {
            listener.activity.photoTaker.uploadHeadImage();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, point};
            aop.aroundOnClick(new ImageClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出切面中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
