/*
 * Click listener for a dialog's set button that writes the wheel-picked date and time into the
 * start or end field of the Hopage2check screen. As with the cancel listener, onClick only builds
 * a join point and a DateTimeSetClickClosure and passes them to aroundOnClick; the real work is in
 * onClickImpl, which runs if the advice runs the closure. The shared outer.flag decides which
 * field a click fills and alternates between them. After an end time is set, both times are
 * converted and, if the end is later, their difference goes into timeSlice.
 */
package com.example.administrator.hlq.view.job;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DateTimeSetClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPoint = null;
    final Hopage2check outer;
    final AlertDialog dialog;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick for the ViewClickAop advice
    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage2check.java", DateTimeSetClickListener.class);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.DateTimeSetClickListener",
                        "android.view.View", "v", "", "void"), 259);
    }

    DateTimeSetClickListener(Hopage2check activity, AlertDialog dialog) {
        this.outer = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] state = new Object[]{this, v, point};
            // State order {this, v, point} must match the indexes the closure casts from.
            aop.aroundOnClick((new DateTimeSetClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickImpl(DateTimeSetClickListener listener, View v, JoinPoint point) {
        // The year wheel is offset by 1950, and the month and day wheels by 1, while hour and
        // minute are used as is. For example, indexes 74, 2, 4, 9 and 5 give "2024-03-05 09:05".
        String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", new Object[]{listener.outer.year.getCurrentItem() + 1950, listener.outer.month.getCurrentItem() + 1, listener.outer.day.getCurrentItem() + 1, listener.outer.hour.getCurrentItem(), listener.outer.mins.getCurrentItem()});
        // Flag 1 fills the start field and sets flag to 0, so the next set fills the end field and
        // sets flag back to 1. Any other flag value matches neither branch, and only the dialog is
        // cancelled.
        if (listener.outer.flag == 1) {
            listener.outer.etstarttime.setText(time);
            listener.outer.flag = 0;
        } else if (listener.outer.flag == 0) {
            listener.outer.flag = 1;
            listener.outer.etendtime.setText(time);
            // Both fields are read back from the text views, so a start time set on an earlier
            // click is the one compared here.
            String startTime = TimeFromDateUtils.date2TimeStamp(listener.outer.etstarttime.getText().toString(), "yyy-MM-dd HH:mm");
            String endTime = TimeFromDateUtils.date2TimeStamp(listener.outer.etendtime.getText().toString(), "yyy-MM-dd HH:mm");
            System.out.println("开始时间= " + startTime);
            System.out.println("结束时间= " + endTime);
            // Both converted strings are parsed as ints, so date2TimeStamp must return digits
            // only. Equal or earlier end times show the toast and leave timeSlice unchanged.
            if (Integer.parseInt(endTime) > Integer.parseInt(startTime)) {
                String diff = TimeFromDateUtils.timeDiff(startTime, endTime);
                System.out.println("时间差= " + diff);
                listener.outer.timeSlice.setText(diff);
            } else {
                Toast.makeText(listener.outer, "结束时间必须大于开始时间", 0).show();
            }
        }

        // Runs in every branch, so the dialog also closes after the error toast.
        listener.dialog.cancel();
    }

    // Rethrows any throwable from the advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
