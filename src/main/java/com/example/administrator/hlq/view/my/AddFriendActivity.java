/*
 * Lets the user type a name to search for and, when the OK button is pressed, opens
 * AddFriendActivity1 with that text as the "type" extra. Clicks do not run their work directly:
 * onClick wraps each one in a join point and hands it to ViewClickAop's around advice, and the
 * real handling lives in onClick_aroundBody0. The static join-point descriptor is built once, when
 * the class loads, and is shared by every click.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("all")
public class AddFriendActivity extends BaseActivity implements View.OnClickListener {

	private Button button;
	private TitleView titleView;
	private EditText usename;

    /**
     * Describes the execution of onClick(View) and is reused for each click, so only the per-click
     * join point is allocated in onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Runs from the static block, so clickJoinPoint is set before any click can reach onClick.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendActivity.java", AddFriendActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.AddFriendActivity", "android.view.View", "view", "", "void"), 35);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BarUtils.setStatusBar(this);
		setContentView(R.layout.add_friend);

		titleView =  findViewById(R.id.ra);
		titleView.setTitle("添加好友");
		usename = findViewById(R.id.usename);
		button = findViewById(R.id.bt_ok);
		// Registering this activity as listener routes the button through onClick and so through
		// the advice.
		button.setOnClickListener(this);
	}

    @Override
    public void onClick(View view) {
        try {
            // Each click gets a fresh join point with this activity as both this and target and
            // the clicked view as the argument, so the advice can see which view fired.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The closure carries the activity, view and join point; when the advice proceeds, the
            // click body in onClick_aroundBody0 runs with them.
            aspectOf.aroundOnClick(new AddFriendActivityOnClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only bt_ok clicks act; the field text is sent as-is, so an empty field still opens the
     * result screen with "".
     */
    static final void onClick_aroundBody0(AddFriendActivity addFriendActivity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.bt_ok) {
            Intent intent = new Intent(addFriendActivity, AddFriendActivity1.class);
            intent.putExtra("type", "" + addFriendActivity.usename.getText().toString());
            addFriendActivity.startActivity(intent);
        }
    }

    // Rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
