/*
 * Reacts to a tap on the left-hand region list by storing the tapped row's text in the activity's
 * val and, for positions 1 to 7, filling the right-hand list with that region's places and showing
 * it. The switch keys on position rather than on the text, so it depends on the order in which
 * getDataOther builds the regions. As with the other listeners, the tap is handed to ViewClickAop
 * as a closure plus a join point whose static part is made when the class loads.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
	final ListCityActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> adapterView,View view, int position,long id){ 
		try {
			// Relies on itemClickJoinPoint having been set by the static initializer at class
			// load.
			JoinPoint jp = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
			// Passes the listener, the boxed arguments and the join point as one closure to
			// ViewClickAop.aroundOnItemClick instead of calling the body directly.
			ViewClickAop.aspectOf().aroundOnItemClick(new RegionItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), jp}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	} 

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	static final void onItemClick_aroundBody0(RegionItemClickListener ac, AdapterView parent, View view, int position, long id, JoinPoint jp){ 
		TextView textView_main_content1 = view.findViewById(R.id.tlist);
		// Overwrites, rather than appends, on every tap, so choosing 山东 and then 江苏 leaves val as
		// "江苏" before a place is added.
		ac.activity.val =textView_main_content1.getText().toString();

		// The region list has eight rows, so positions 0 to 7 are the only ones that occur; any
		// other position would match no case and leave the right list unchanged.
		switch (position) {
		// Position 0 sets val and hides the right list, so no earlier region's places stay pickable.
		case 0:
			ac.activity.listcity.setVisibility(4);
			break;
		case 1:// 广州
			// 4 is View.INVISIBLE and 0 is View.VISIBLE; the list is hidden while a new MyAdapter
			// with a freshly built place list replaces the old one, and then shown again.
			ac.activity.listcity.setVisibility(4);
			MyAdapter baseAdapterCity1 = new MyAdapter(ac.activity, ac.activity.getDataOtherCity1());
			ac.activity.listcity.setAdapter(baseAdapterCity1);
			ac.activity.listcity.setVisibility(0);
			break;
		case 2:// 安徽
			ac.activity.listcity.setVisibility(4);
			MyAdapter baseAdapterCity2 = new MyAdapter(ac.activity, ac.activity.getDataOtherCity2());
			ac.activity.listcity.setAdapter(baseAdapterCity2);
			ac.activity.listcity.setVisibility(0);
			break;
		case 3:// 山东
			ac.activity.listcity.setVisibility(4);
			// Example: a tap at position 3 shows 全部, 青岛市 and 济南市 from getDataOtherCity3.
			MyAdapter baseAdapterCity3 = new MyAdapter(ac.activity, ac.activity.getDataOtherCity3());
			ac.activity.listcity.setAdapter(baseAdapterCity3);
			ac.activity.listcity.setVisibility(0);
			break;
		case 4:// 江苏
			ac.activity.listcity.setVisibility(4);
			MyAdapter baseAdapterCity4 = new MyAdapter(ac.activity, ac.activity.getDataOtherCity4());
			ac.activity.listcity.setAdapter(baseAdapterCity4);
			ac.activity.listcity.setVisibility(0);
			break;
		case 5:// 上海
			ac.activity.listcity.setVisibility(4);
			MyAdapter baseAdapterCity5 = new MyAdapter(ac.activity, ac.activity.getDataOtherCity5());
			ac.activity.listcity.setAdapter(baseAdapterCity5);
			ac.activity.listcity.setVisibility(0);
			break;
		case 6:// 北京
			ac.activity.listcity.setVisibility(4);
			MyAdapter baseAdapterCity6 = new MyAdapter(ac.activity, ac.activity.getDataOtherCity6());
			ac.activity.listcity.setAdapter(baseAdapterCity6);
			ac.activity.listcity.setVisibility(0);
			break;
		case 7:// 广州
			ac.activity.listcity.setVisibility(4);
			MyAdapter baseAdapterCity7 = new MyAdapter(ac.activity, ac.activity.getDataOtherCity7());
			ac.activity.listcity.setAdapter(baseAdapterCity7);
			ac.activity.listcity.setVisibility(0);
			break;
		}
	}
	
	static 
	{
		initJoinPoints();
	}
	private static void initJoinPoints()
	{
		// Describes the onItemClick(AdapterView, View, int, long) signature of this class, from
		// which every tap's join point is made.
		Factory factory = new Factory("ListCityActivity.java", RegionItemClickListener.class);
		itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.RegionItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 232);
	}
	
	/**
	 * Has no initializer, so the assignment made by the static block above is not reset.
	 */
	private static JoinPoint.StaticPart itemClickJoinPoint;
	
	RegionItemClickListener(ListCityActivity activity) {
		this.activity = activity;
	}
}
