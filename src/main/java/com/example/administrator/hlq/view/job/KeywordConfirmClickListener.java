/*
 * Confirm-button handler for a chosen position name. Clicks go through a join point, a
 * KeywordConfirmClickClosure and ViewClickAop's click advice to doOnClick. doOnClick stores the
 * name as the activity's keywords, shows it in the position header in the selected color, closes
 * the filter panels and reruns selectWork. The name is the row text captured when the row was
 * tapped; it is not read again here.
 */
package com.example.administrator.hlq.view.job;

import android.graphics.Color;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 职位确认
 */
class KeywordConfirmClickListener implements View.OnClickListener {
    final KeywordItemClickListener owner;
    /**
     * Row text from KeywordItemClickListener, used both as the search keyword and as the header
     * label.
     */
    final String value;

    KeywordConfirmClickListener(KeywordItemClickListener keywordItemClickListener, String value) {
        this.owner = keywordItemClickListener;
        this.value = value;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new KeywordConfirmClickClosure(new Object[]{this, v, joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", KeywordConfirmClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.KeywordConfirmClickListener", "android.view.View", "v", "", "void"), 505);
    }

    static final void doOnClick(KeywordConfirmClickListener En, View v, JoinPoint j) {
        // keywords is shared with the text search, so confirming a position replaces any typed
        // search.
        En.owner.activity.keywords = En.value;
        En.owner.activity.textView1.setText(En.value);
        En.owner.activity.textView1.setTextColor(Color.parseColor("#17adf4"));
        En.owner.activity.select.setVisibility(View.GONE);
        En.owner.activity.sele1.setVisibility(View.GONE);
        // The job list is shown again before selectWork, so the filtered rows appear in it when
        // the reply arrives.
        En.owner.activity.listView.setVisibility(View.VISIBLE);
        En.owner.activity.selectWork();
    }

    private static JoinPoint.StaticPart onClickPoint;

    static {
        initJoinPoints();
    }
    /**
     * Rethrows unchanged, letting checked throwables from the advice leave onClick without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }
}
