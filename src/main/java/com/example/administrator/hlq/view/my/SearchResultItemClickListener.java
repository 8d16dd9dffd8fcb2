package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item-click listener for the results list. It keeps the owning activity so it can read that
 * activity's data list.
 */
@SuppressWarnings("all")
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	private static JoinPoint.StaticPart itemClickJoinPoint = null;
	final AddFriendActivity1 owner;

	SearchResultItemClickListener(AddFriendActivity1 activity) {
		owner = activity;
	}

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("AddFriendActivity1.java", SearchResultItemClickListener.class);
		itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.SearchResultItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 62);
	}

	/**
	 * Boxes the int position and the long id into the join point's argument array. The advice gets
	 * a closure that runs onItemClick_aroundBody0.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		try {
			JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
			ViewClickAop aspectOf = ViewClickAop.aspectOf();
			aspectOf.aroundOnItemClick(new SearchResultItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Opens PSxx for the tapped row. Position i indexes owner.data, the list the adapter shows,
	 * and its id goes out as "uid".
	 */
	static final void onItemClick_aroundBody0(SearchResultItemClickListener listener, AdapterView<?> adapterView, View view, int i, long j, JoinPoint joinPoint) {
		Intent intent = new Intent(listener.owner.getApplicationContext(), PSxx.class);
		intent.putExtra("uid", "" + listener.owner.data.get(i).getId());
		listener.owner.startActivity(intent);
	}

	// Rethrows any throwable from the advice without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
