/*
 * Handles a tap on the right-hand place list by reading the tapped row's text, appending it to the
 * region text the activity holds in val, and returning the combined string under the "data" extra
 * before closing the activity. The tap goes to ViewClickAop as a closure holding this listener,
 * the four arguments and a join point built from a static part that is set up when the class
 * loads.
 */
package com.example.administrator.hlq.view.job;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
	final ListCityActivity activity;
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
		try {
			// position and id are boxed through Conversions because the join point arguments are
			// an Object array.
			JoinPoint jp = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
			ViewClickAop.aspectOf().aroundOnItemClick(new PlaceItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), jp}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	} 

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
			
	static final void onItemClick_aroundBody0(PlaceItemClickListener ac, AdapterView adapterView, View view, int position, long id, JoinPoint jp){
		// Example: after the region "山东" and a tap on "青岛市", val becomes "山东青岛市"; tapping the
		// first row gives "山东全部".
		String val1 = ((TextView) view.findViewById(R.id.tlist)).getText().toString();
		ac.activity.val = (ac.activity.val + val1);
		Intent intent = new Intent();
		// 将地点添加返回
		intent.putExtra("data", ac.activity.val);
		// -1 is Activity.RESULT_OK, which tells the caller the "data" extra holds a choice.
		ac.activity.setResult(-1, intent);
		ac.activity.finish();
	}
	static {
		initJoinPoints();
	}
	private static void initJoinPoints() {
		Factory factory = new Factory("ListCityActivity.java",
				PlaceItemClickListener.class);
		itemClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onItemClick",
						"com.example.administrator.hlq.view.job.PlaceItemClickListener",
						"android.widget.AdapterView:android.view.View:int:long",
						"adapterView:view:position:id", "", "void"), 217);
	}
	private static JoinPoint.StaticPart itemClickJoinPoint;
	/**
	 * Keeps the activity so the static body, which gets this listener as ac, can reach val,
	 * setResult and finish.
	 */
	PlaceItemClickListener(ListCityActivity activity) {
		this.activity = activity;
	}
}
