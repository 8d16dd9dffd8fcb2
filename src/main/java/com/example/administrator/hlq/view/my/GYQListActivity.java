/*
 * Shows three income-ranking tabs, each a fragment placed in the same container. initFragment
 * clears any fragments the manager restored, adds all three, hides them and shows fragmentAll.
 * onCreate then gives each fragment the same Bundle, holding the uid extra under data. A tab tap
 * goes through ViewClickAop into onClickBody, which greys every label, hides every fragment, shows
 * the chosen one and colours its label. getResources keeps the font scale at 1.
 */
package com.example.administrator.hlq.view.my;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.fragment.FragmentAll;
import com.example.administrator.hlq.fragment.FragmentOne;
import com.example.administrator.hlq.fragment.FragmentTwo;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 工友圈收入排行
 */
public class GYQListActivity extends FragmentActivity implements View.OnClickListener {
	//onClick 的连接点静态信息，供 ViewClickAop 切面使用
	private static JoinPoint.StaticPart onClickPart;

	private TitleView titleView;
	private TextView all;
	private TextView one;
	private TextView two;
	private FragmentAll fragmentAll;
	private FragmentOne fragmentOne;
	private FragmentTwo fragmentTwo;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("GYQListActivity.java", GYQListActivity.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.GYQListActivity",
						"android.view.View", "view", "", "void"), 107);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BarUtils.setStatusBar(this);
		setContentView(R.layout.gyq_list);
		titleView = findViewById(R.id.titleView);
		titleView.setTitle("工友圈收入排行榜");

		initFragment();  //初始化
		initView();

		// One Bundle instance is shared by all three fragments, so each reads the same data value.
		Bundle bundle = new Bundle();
		bundle.putString("data",getIntent().getStringExtra("uid"));
		fragmentAll.setArguments(bundle);
		fragmentOne.setArguments(bundle);
		fragmentTwo.setArguments(bundle);
	}

	private void initView() {
		all = findViewById(R.id.all);
		one = findViewById(R.id.one);
		two = findViewById(R.id.two);
		all.setOnClickListener(this);
		one.setOnClickListener(this);
		two.setOnClickListener(this);
	}

	/**
	 * Each helper commits its own transaction, so switching tabs after hideData takes four
	 * commits.
	 */
	private void addFragment(Fragment fragment) {
		FragmentManager supportFragmentManager = this.getSupportFragmentManager();
		FragmentTransaction ft = supportFragmentManager.beginTransaction();
		ft.add(R.id.fragment, fragment);
		ft.commit();
	}

	private void showFragment(Fragment fragment) {
		FragmentManager supportFragmentManager = this.getSupportFragmentManager();
		FragmentTransaction ft = supportFragmentManager.beginTransaction().show(fragment);
		ft.commit();
	}

	private void hideFragment(Fragment fragment) {
		FragmentManager supportFragmentManager = this.getSupportFragmentManager();
		FragmentTransaction ft = supportFragmentManager.beginTransaction().hide(fragment);
		ft.commit();
	}

	private void initFragment() {
		FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
		// After recreation the manager has restored the earlier fragments; removing them first
		// keeps the container from holding a second set next to the new instances.
		for (Fragment restored : getSupportFragmentManager().getFragments()) {
			restoredTransaction.remove(restored);
		}
		restoredTransaction.commit();
		fragmentAll = new FragmentAll();
		fragmentOne = new FragmentOne();
		fragmentTwo = new FragmentTwo();
		addFragment(fragmentAll);
		addFragment(fragmentOne);
		addFragment(fragmentTwo);
		// All three are hidden before fragmentAll is shown, so exactly one is visible at start;
		// the label colours are not set here.
		hideFragment(fragmentOne);
		hideFragment(fragmentAll);
		hideFragment(fragmentTwo);
		showFragment(fragmentAll);
	}

	/**
	 * 隐藏所有数据
	 */
	private void hideData() {
		hideFragment(fragmentAll);
		hideFragment(fragmentOne);
		hideFragment(fragmentTwo);
	}

	private void updataColor() {
		// Resets every tab label to grey, so only the label that the click handler colours
		// afterwards stands out.
		all.setTextColor(Color.parseColor("#999999"));
		one.setTextColor(Color.parseColor("#999999"));
		two.setTextColor(Color.parseColor("#999999"));
	}

	//点击处理的实际逻辑，由切面闭包回调
	static final void onClickBody(GYQListActivity activity, View v, JoinPoint point) {
		switch (v.getId()) {
			case R.id.all:
				activity.updataColor();
				// Hiding every fragment first means the previously shown tab never has to be
				// tracked.
				activity.hideData();
				activity.showFragment(activity.fragmentAll);
				activity.all.setTextColor(Color.parseColor("#17adf4"));
				break;
			case R.id.one:
				activity.updataColor();
				activity.hideData();
				activity.showFragment(activity.fragmentOne);
				activity.one.setTextColor(Color.parseColor("#17adf4"));
				break;
			case R.id.two:
				activity.updataColor();
				activity.hideData();
				activity.showFragment(activity.fragmentTwo);
				activity.two.setTextColor(Color.parseColor("#17adf4"));
				break;
		}
	}

	//点击经 ViewClickAop 切面包裹后执行
	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
			ViewClickAop aop = ViewClickAop.aspectOf();
			Object[] state = {this, v, point};
			// The closure carries this activity, v and the join point; onClickBody switches tabs
			// only when the advice proceeds.
			aop.aroundOnClick(new GYQListActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	//字体大小不受系统字体大小变化影响
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		// Runs on every resource lookup but rewrites the configuration only when the scale differs
		// from 1, so once it has been reset, later calls return at once.
		if (resources.getConfiguration().fontScale != 1) {
			Configuration configuration = new Configuration();
			configuration.setToDefaults();
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
		return resources;
	}

	//不声明受检异常地重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
