/*
 * Screen from the seek_gy layout with three text entries that each open another activity. onCreate
 * binds tv_txl, tv_mdm and tv_pyq with this activity as their click listener. onClick wraps each
 * tap in an AspectJ join point and passes it to the ViewClickAop aspect, and onClick_aroundBody0
 * maps the tapped view id to TXLActivity, Message11Activity1 or Message11Activity2.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.message.Message11Activity1;
import com.example.administrator.hlq.view.message.Message11Activity2;
import com.example.administrator.hlq.view.message.TXLActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyMake3Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Static description of onClick, built once in initJoinPoints and shared by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private TextView tv_txl;
    private TextView tv_mdm;
    private TextView tv_pyq;

    static {
        // This must run before any click, since onClick hands clickJoinPoint to Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Registers onClick's signature (one View parameter named v, void return) with the AspectJ
     * runtime.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyMake3Activity.java", MyMake3Activity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MyMake3Activity",
                        "android.view.View", "v", "", "void"), 32);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seek_gy);

        tv_txl = findViewById(R.id.tv_txl);
        tv_mdm = findViewById(R.id.tv_mdm);
        tv_pyq = findViewById(R.id.tv_pyq);

        tv_txl.setOnClickListener(this);
        tv_mdm.setOnClickListener(this);
        tv_pyq.setOnClickListener(this);
    }

    /**
     * Click body reached through the aspect; ids other than the three entries fall through and do
     * nothing.
     */
    static final void onClick_aroundBody0(MyMake3Activity activity, View view, JoinPoint point) {
        switch (view.getId()){
            case R.id.tv_txl:
                activity.startActivity(new Intent(activity, TXLActivity.class));
                break;
            case R.id.tv_mdm:
                activity.startActivity(new Intent(activity, Message11Activity1.class));
                break;
            case R.id.tv_pyq:
                activity.startActivity(new Intent(activity, Message11Activity2.class));
                break;
        }
    }

    // 点击事件交给 ViewClickAop 切面处理
    @Override
    public void onClick(View view) {
        try {
            // The join point ties the shared static part to this activity and the tapped view.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            aop.aroundOnClick(new MyMake3ActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T hides checked exceptions from the compiler; the method never
        // returns normally.
        throw (T) thrown;
    }
}
