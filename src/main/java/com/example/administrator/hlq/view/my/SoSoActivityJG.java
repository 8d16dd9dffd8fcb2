/*
 * Search screen with three tabs over one container: the friend, work and topic fragments are all
 * added at start, and switching tabs shows one of them while hiding the other two. The "type"
 * intent extra seeds each fragment's arguments. Pressing Enter in the search box rebuilds the
 * arguments of the tab chosen by `flag` with the typed text and shows that tab. Tab and back
 * clicks reach onClick, which wraps the click in a join point and hands it to ViewClickAop; the
 * closure it passes finally runs onClickBody.
 */
package com.example.administrator.hlq.view.my;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.fragment.FragmentFriend;
import com.example.administrator.hlq.fragment.FragmentHuati;
import com.example.administrator.hlq.fragment.FragmentWork;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SoSoActivityJG extends FragmentActivity implements View.OnClickListener {

    /**
     * Static description of onClick's execution, built once in the static block and reused for
     * every click's join point.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    private TextView finish;
    private EditText tv1;
    private TextView gy;
    private TextView gz;
    private TextView ht;


    /**
     * Selected tab: 1 friend (gy), 2 work (gz), 3 topic (ht). The Enter handler reads it to pick
     * which fragment gets the search text. It starts at 1 because initFragment shows the friend
     * fragment first.
     */
    private int flag = 1;
    /**
     * Value of the "type" intent extra; if the caller passed none it is null, and both "type" and
     * "type1" are then stored as null.
     */
    private String type;
    private FragmentHuati fragmentHuati;
    private FragmentWork fragmentWork;
    private FragmentFriend fragmentFriend;

    // 点击方法的 AspectJ 连接点信息
    static {
        Factory factory = new Factory("SoSoActivityJG.java", SoSoActivityJG.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.SoSoActivityJG",
                        "android.view.View", "view", "", "void"), 156);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.news_view_sswork);
        // Keeps the soft keyboard closed on entry even though the layout holds an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        finish = findViewById(R.id.finish);
        finish.setOnClickListener(this);
        tv1 = findViewById(R.id.tv1);
        type = getIntent().getStringExtra("type");
        // initFragment must run before the setArguments calls below, which dereference the three
        // fragment fields it creates.
        initView();
        initFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // the tabs search again with type1 when they are entered
        bundle.putString("type1", type);
        fragmentHuati.setArguments(bundle);
        fragmentWork.setArguments(bundle);
        fragmentFriend.setArguments(bundle);
        // Acts only on the key-down of Enter, so one press does not search twice through the
        // key-up. Returning false lets the EditText handle the key too.
        tv1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent key) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && key.getAction() == KeyEvent.ACTION_DOWN) {
                    // Each case replaces that fragment's whole argument Bundle, so the "type" key
                    // set in onCreate is gone for it and only "type1" with the typed text remains.
                    // Any other flag value skips straight to closing the keyboard.
                    switch (flag) {
                        case 1:
                            Bundle bundle = new Bundle();
                            String text = tv1.getText().toString();
                            bundle.putString("type1", text);
                            fragmentFriend.setArguments(bundle);
                            System.out.println("tv1= " + tv1.getText().toString());
                            // Hiding all three and then showing one leaves exactly one visible,
                            // the same sequence the tab clicks use.
                            hideData();
                            showFragment(fragmentFriend);
                            break;
                        case 2:
                            Bundle bundle1 = new Bundle();
                            String text1 = tv1.getText().toString();
                            bundle1.putString("type1", text1);
                            fragmentWork.setArguments(bundle1);
                            hideData();
                            showFragment(fragmentWork);
                            break;
                        case 3:
                            Bundle bundle2 = new Bundle();
                            String text2 = tv1.getText().toString();
                            bundle2.putString("type1", text2);
                            fragmentHuati.setArguments(bundle2);
                            hideData();
                            showFragment(fragmentHuati);
                            break;
                    }
                    // Closes the keyboard after every Enter press, whichever tab is active.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    private void initView() {
        gy = findViewById(R.id.gy);
        gz = findViewById(R.id.gz);
        ht = findViewById(R.id.ht);
        gy.setOnClickListener(this);
        gz.setOnClickListener(this);
        ht.setOnClickListener(this);
        // Hides the work tab; nothing in this class makes it visible again.
        gz.setVisibility(View.GONE);
    }

    /**
     * Each fragment helper opens and commits its own transaction. Commits are applied later in the
     * order they were made, not at the moment of the call.
     */
    private void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment, fragment);
        fragmentTransaction.commit();
    }

    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    private void hideFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commit();
    }

    /**
     * Removes any fragments the manager restored before the new ones are added, so the container
     * holds only the three fresh instances and restored copies do not stack beneath them. All
     * three are then added and hidden, and the friend fragment is shown, matching flag = 1.
     */
    private void initFragment() {
        FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            restoredTransaction.remove(restored);
        }
        restoredTransaction.commit();
        fragmentHuati = new FragmentHuati();
        fragmentWork = new FragmentWork();
        fragmentFriend = new FragmentFriend();
        addFragment(fragmentHuati);
        addFragment(fragmentWork);
        addFragment(fragmentFriend);
        hideFragment(fragmentHuati);
        hideFragment(fragmentWork);
        hideFragment(fragmentFriend);
        showFragment(fragmentFriend);
    }

    private void hideData() {
        hideFragment(fragmentFriend);
        hideFragment(fragmentWork);
        hideFragment(fragmentHuati);

    }

    /**
     * Resets all three tab labels to grey; each caller then colours the selected label blue.
     */
    private void updataColor() {
        gy.setTextColor(Color.parseColor("#999999"));
        gz.setTextColor(Color.parseColor("#999999"));
        ht.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Static, so it receives the activity explicitly; the joinPoint argument is not read. Each tab
     * case sets flag, hides all fragments, greys the labels, then shows its own fragment and
     * highlights its label.
     */
    static final void onClickBody(SoSoActivityJG activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.finish:
                activity.finish();
                break;
            case R.id.gy:
                activity.flag = 1;
                activity.hideData();
                activity.updataColor();
                activity.showFragment(activity.fragmentFriend);
                activity.gy.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.gz:
                activity.flag = 2;
                activity.hideData();
                activity.updataColor();
                activity.showFragment(activity.fragmentWork);
                activity.gz.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.ht:
                activity.flag = 3;
                activity.hideData();
                activity.updataColor();
                activity.showFragment(activity.fragmentHuati);
                activity.ht.setTextColor(Color.parseColor("#17adf4"));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // 交给 ViewClickAop 切面处理点击
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, joinPoint};
            aop.aroundOnClick(new SoSoActivityJGClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable from the aspect leave onClick unchanged without being
     * declared. The method never returns; its RuntimeException return type only lets callers write
     * `throw`.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
