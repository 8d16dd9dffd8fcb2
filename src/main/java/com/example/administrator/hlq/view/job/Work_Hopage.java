/*
 * An activity that shows the zhao_gz layout and opens other screens on taps. The four images and
 * the button use the activity itself as their listener. Its onClick wraps each tap in an AspectJ
 * join point and hands a WorkHopageClosure to ViewClickAop's around advice. If the advice
 * proceeds, handleClick picks the activity to start from the tapped view's id. Two relative
 * layouts get their own listener objects, which go to GZXQActivity through initIntent instead.
 */
package com.example.administrator.hlq.view.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Work_Hopage extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every instance of the activity.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private ImageView imageView1,imageView2,imageView3,imageView4; //页面图片
    private RelativeLayout ww1,ww2,ww3;
    private Button textView1;

    static {
        initStaticParts();
    }

    // join point metadata for the woven onClick
    private static void initStaticParts() {
        Factory factory = new Factory("Work_Hopage.java", Work_Hopage.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.Work_Hopage",
                        "android.view.View", "v", "", "void"), 64);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhao_gz);
        // The order is required: initListener dereferences the fields that initView fills, so
        // calling it first would throw a NullPointerException.
        initView();
        initListener();
    }
    private void initListener() {
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        textView1.setOnClickListener(this);
    }

    private void initView() {
        imageView1  = findViewById(R.id.work_kq);
        imageView2  = findViewById(R.id.imageview2);
        imageView3  = findViewById(R.id.imageview3);
        imageView4  = findViewById(R.id.imageview4);
        ww1  = findViewById(R.id.ww1);
        ww2  = findViewById(R.id.ww2);
        ww3  = findViewById(R.id.ra5);
        // These listeners hold this activity so they can call initIntent. Taps on ww1 and ww2
        // never reach this class's onClick or handleClick.
        ww1.setOnClickListener(new GzxqClickListener(this));
        ww2.setOnClickListener(new GzxqClickListenerTwo(this));
        textView1 = findViewById(R.id.tvw1);

    }

    // original click body, run by the aspect when it proceeds
    static final void handleClick(Work_Hopage hopage, View v, JoinPoint point) {
            // handleClick is static, so hopage stands in for this. An id with no case falls
            // through, and no activity starts.
            switch (v.getId()) {
                case R.id.work_kq:
                    hopage.startActivity(new Intent(hopage ,HopageCheck.class));
                    break;
                case R.id.imageview2:
                    hopage.startActivity(new Intent(hopage ,Hopage2check.class));
                    break;
                case R.id.imageview3:
                    hopage.startActivity(new Intent(hopage ,Hopage3check.class));
                    break;
                case R.id.imageview4:
                    hopage.startActivity(new Intent(hopage ,Hopage4check.class));
                    break;
                case R.id.tvw1:
                    hopage.startActivity(new Intent(hopage ,Hopage5check.class));
                    break;

            }

    }

    @Override
    public void onClick(View v) {
        try {
            // The view is the only argument, matching the one-View signature built in
            // initStaticParts.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // WorkHopageClosure.run reads this array by position: activity, view, then join point.
            Object[] state = {this, v, point};
            aop.aroundOnClick(new WorkHopageClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked throwable from the advice passes through unchanged, even though onClick
            // cannot declare it.
            throw rethrow(throwable);
        }
    }

    // rethrows the aspect's throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
