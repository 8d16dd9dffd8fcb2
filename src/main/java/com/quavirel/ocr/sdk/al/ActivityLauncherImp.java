/*
 * Adds a headless fragment, found by the tag in TAG, to a platform Activity so that the result of
 * a started activity can be routed to a callback. The constructor reuses a fragment already
 * attached under that tag and adds one only when none exists, so repeated calls on one activity
 * share a single fragment. startActivityForResult passes the intent and callback on to that
 * fragment.
 */
package com.quavirel.ocr.sdk.al;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

final class ActivityLauncherImp {

	private static final String TAG = "ActivityLauncherImp";


	private RouterFragment mRouterFragment;

	private Activity activity;
	

	static ActivityLauncherImp with(Activity activity){
		return new ActivityLauncherImp(activity);
	}
	
	public ActivityLauncherImp(Activity activity) {
		this.activity = activity;
		mRouterFragment = getRouterFragment(activity);
	}

	
	private RouterFragment getRouterFragment(Activity activity) {
		RouterFragment routerFragment = findRouterFragment(activity);
		boolean isNewInstance = routerFragment == null;
		
		// commitAllowingStateLoss lets the add go through even after the activity has saved its
		// state, instead of throwing.
		if (isNewInstance) {
			routerFragment = RouterFragment.newInstance();
			FragmentManager fragmentManager = activity.getFragmentManager();
			fragmentManager
				.beginTransaction()
				.add(routerFragment, TAG)
				.commitAllowingStateLoss();
			// Applies the add now rather than later, so a following lookup by tag finds this
			// fragment instead of adding a second one.
			fragmentManager.executePendingTransactions();
}
		
		return routerFragment;
	}

	
	private RouterFragment findRouterFragment(Activity activity) {
		return  (RouterFragment) activity.getFragmentManager().findFragmentByTag(TAG);
	}
	
	
	public void startActivity(Class<?> clazz) {
		Intent intent = new Intent(activity, clazz);
		activity.startActivity(intent);
	}
	
	
	public void startActivityForResult(Intent intent, ActivityLauncher.Callback callback) {
		mRouterFragment.startActivityForResult(intent, callback);
	}
}
