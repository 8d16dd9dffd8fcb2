/*
 * Shows a two-pane place picker: the left list (listview1) holds eight fixed regions from
 * getDataOther, and tapping one fills the right list (listview2) with that region's places from a
 * getDataOtherCityN method. The two item listeners share state through this activity.
 * RegionItemClickListener writes the tapped region name into val, and PlaceItemClickListener
 * appends the tapped place and returns the combined text as the result. The finish-text click and
 * both item clicks are handed to ViewClickAop, using AspectJ join points built once in each
 * class's static initializer.
 */
package com.example.administrator.hlq.view.job;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ListCityActivity extends Activity implements View.OnClickListener {
	private ListView mListView;
	private TextView tvfinish;
	public ListView listcity;
	/**
	 * Holds the chosen region text; RegionItemClickListener overwrites it and
	 * PlaceItemClickListener extends it, so it is package-private for those same-package
	 * listeners.
	 */
	String val;
	private int cityIndex;// 全局变量添加

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBg();
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.zhao_work_city);
		// init must run first: initBaseAdapter uses mListView and listcity, which stay null until
		// init looks them up, so swapping these calls would throw a NullPointerException.
		init();// 初始化控件及点击事件
		initBaseAdapter();// 初始化适配器
	}
	private void initBaseAdapter() {
		MyAdapter baseAdapter = new MyAdapter(this, getDataOther());

		mListView.setAdapter(baseAdapter);

		// Both listener fields are set by field initializers at construction, before onCreate, so
		// they are non-null here; the right list gets its listener now even though its adapter is
		// only set on a region tap.
		mListView.setOnItemClickListener(onItemClickListtener);
		listcity.setOnItemClickListener(onItemClickListener1);
	}

	private void init() {
		mListView = findViewById(R.id.listview1);
		listcity = findViewById(R.id.listview2);
		tvfinish = findViewById(R.id.tvfinish);
		tvfinish.setOnClickListener(this);
	}
	/**
	 * Builds a fresh list on each call, and its order is the contract with
	 * RegionItemClickListener's switch: position 0 is the nationwide entry and positions 1 to 7
	 * open getDataOtherCity1 to getDataOtherCity7, so inserting or reordering an entry changes
	 * which place list a tap opens.
	 */
	private List<JaveBean> getDataOther() {

		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全国");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("广州");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("安徽");
		list.add(card3);
		JaveBean card4 = new JaveBean();
		card4.setCity("山东");
		list.add(card4);
		JaveBean card5 = new JaveBean();
		card5.setCity("江苏");
		list.add(card5);
		JaveBean card6 = new JaveBean();
		card6.setCity("上海");
		list.add(card6);
		JaveBean card7 = new JaveBean();
		card7.setCity("北京");
		list.add(card7);
		JaveBean card8 = new JaveBean();
		card8.setCity("广州");
		list.add(card8);
		return list;
	}
	// 选中城市后把地点返回给调用者
	private OnItemClickListener onItemClickListener1 = new PlaceItemClickListener(this);
	// 选中省份后显示对应的城市列表
	private OnItemClickListener onItemClickListtener = new RegionItemClickListener(this);

	/**
	 * Each getDataOtherCityN returns a new three-item list whose first row is the "全部" entry; they
	 * are package-private so RegionItemClickListener can call them.
	 */
	final List<JaveBean> getDataOtherCity1() {

		// 填充广州
		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全部");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("珠海市");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("汕头市");
		list.add(card3);
		return list;
	}
	final List<JaveBean> getDataOtherCity2() {

		// 安徽
		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全部");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("合肥市");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("淮南市");
		list.add(card3);
		return list;
	}
	final List<JaveBean> getDataOtherCity3() {

		// 山东
		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全部");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("青岛市");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("济南市");
		list.add(card3);
		return list;
	}
	final List<JaveBean> getDataOtherCity4() {

		// 江苏
		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全部");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("南京市");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("无锡市");
		list.add(card3);
		return list;
	}
	final List<JaveBean> getDataOtherCity5() {

		// 上海
		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全部");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("浦东区");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("黄埔区");
		list.add(card3);
		return list;
	}
	final List<JaveBean> getDataOtherCity6() {

		// 北京
		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全部");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("朝阳区");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("海淀区");
		list.add(card3);
		return list;
	}
	final List<JaveBean> getDataOtherCity7() {

		// 广州
		List<JaveBean> list = new ArrayList<JaveBean>();
		JaveBean card = new JaveBean();
		card.setCity("全部");
		list.add(card);
		JaveBean card2 = new JaveBean();
		card2.setCity("珠江区");
		list.add(card2);
		JaveBean card3 = new JaveBean();
		card3.setCity("西江区");
		list.add(card3);
		return list;
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void setBg() {
		// Window changes apply only on API 21 and above; on older versions the window keeps its
		// defaults, and @TargetApi only silences the lint check.
		if (Build.VERSION.SDK_INT >= 21) {
			View decorView = getWindow().getDecorView();
			// Layout-fullscreen with layout-stable lets the content draw behind the status bar,
			// which the next step makes transparent.
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	// 点击事件交给ViewClickAop处理
	@Override
	public void onClick(View v) {
		try {
			// Relies on clickJoinPoint having been set by the static initializer at class load.
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
			// Instead of running the click body directly, packs this activity, the view and the
			// join point into a closure and passes it to ViewClickAop.aroundOnClick.
			ViewClickAop.aspectOf().aroundOnClick(new ListCityActivityOnClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any Throwable leaves unchanged, and writing it as throw keeps the compiler satisfied
			// that this path does not return.
			throw rethrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
		
	/**
	 * The real click body, reached only through ListCityActivityOnClickClosure.
	 */
	static final void onClick_aroundBody0(ListCityActivity ac,View v,JoinPoint jp)
	{	switch (v.getId()) {
		case R.id.tvfinish:
			ac.finish();
			break;
		default:
			break;
		}	
	}
	static {
		// Runs once when the class loads, so the static part exists before any onClick can call
		// makeJP.
		initJoinPoints();
	}
	private static void initJoinPoints() {
		Factory factory = new Factory("ListCityActivity.java",
				ListCityActivity.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.example.administrator.hlq.view.job.ListCityActivity",
						"android.view.View", "v", "", "void"), 295);
	}
	
	/**
	 * Has no initializer, so the value assigned by the earlier static block is not reset; adding
	 * "= null" here would run after that block and leave it null.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;
	
}
