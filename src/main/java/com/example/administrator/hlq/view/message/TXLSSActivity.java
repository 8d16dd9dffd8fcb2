/*
 * Shows a search-results screen with two result rows: raxx opens TXLgrxxActivity and raxx1 opens
 * PSxx. onCreate applies the status-bar style and inflates the layout, and only then looks up the
 * title and rows, since findViewById needs the layout in place. Clicks take the same path as on
 * the other screens: onClick builds a join point and packs it, with the activity and view, into a
 * TXLSSActivityClickClosure. It then hands the closure to ViewClickAop.aroundOnClick, and the
 * closure's run calls handleClick.
 */
package com.example.administrator.hlq.view.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.PSxx;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TXLSSActivity extends Activity implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private RelativeLayout raxx;
    private RelativeLayout raxx1;
    private TitleView titleView;

    static {
        // Fills onClickStaticPart at class load, before any click can happen.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TXLSSActivity.java", TXLSSActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.message.TXLSSActivity",
                        "android.view.View", "v", "", "void"), 36);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_ssjhy);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("搜索结果页");
        raxx = findViewById(R.id.raxx);
        raxx1 = findViewById(R.id.raxx1);

        // Both rows share this listener, and handleClick tells them apart by id.
        raxx.setOnClickListener(this);
        raxx1.setOnClickListener(this);
    }

    static final void handleClick(TXLSSActivity activity, View v, JoinPoint point) {
        // Ids other than the two rows match no case and have no effect.
        switch (v.getId()){
            case R.id.raxx:
                activity.startActivity(new Intent(activity,TXLgrxxActivity.class));

                break;
            case R.id.raxx1:
                activity.startActivity(new Intent(activity, PSxx.class));
                break;
        }
    }

    // Routes the click through ViewClickAop's around advice, which then runs handleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Element order must match the casts in TXLSSActivityClickClosure.run.
            Object[] args = {this, view, point};
            aop.aroundOnClick(new TXLSSActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only from API 23 on: a white status bar, the layout drawn under it, and dark icons; older
     * versions keep the default.
     */
    protected void setStatusBar() {
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView()
                    .setSystemUiVisibility(View
                            .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original throwable; the unchecked cast to the erased T lets it pass without a
        // throws clause.
        throw (T) thrown;
    }
}
