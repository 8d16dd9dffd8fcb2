/*
 * Does the same job as the platform-Activity launcher, but for an androidx FragmentActivity
 * through its support FragmentManager. The constructor finds the RouterFragment_V4 by the tag in
 * TAG or adds a new one, so one fragment per activity is shared across calls.
 * startActivityForResult hands the intent and callback to that fragment, which stores the callback
 * under a random request code.
 */
package com.quavirel.ocr.sdk.al;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

final class FramentActivityLauncherImp {

	private static final String TAG = "FramentActivityLauncherImp";


	private RouterFragment_V4 mRouterFragment;

	private FragmentActivity activity;
	

	static FramentActivityLauncherImp with(FragmentActivity activity){
		return new FramentActivityLauncherImp(activity);
	}
	
	public FramentActivityLauncherImp(FragmentActivity activity) {
		this.activity = activity;
		mRouterFragment = getRouterFragment(activity);
	}

	
	private RouterFragment_V4 getRouterFragment(FragmentActivity activity) {
		RouterFragment_V4 routerFragment = findRouterFragment(activity);
		boolean isNewInstance = routerFragment == null;
		
		// commitAllowingStateLoss keeps the add from throwing after the activity's state has been
		// saved.
		if (isNewInstance) {
			routerFragment = RouterFragment_V4.newInstance();
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			fragmentManager
				.beginTransaction()
				.add(routerFragment, TAG)
				.commitAllowingStateLoss();
			// Runs the pending add at once, so the next findFragmentByTag returns this instance
			// rather than null.
			fragmentManager.executePendingTransactions();
}
		
		return routerFragment;
	}

	
	private RouterFragment_V4 findRouterFragment(FragmentActivity activity) {
		return (RouterFragment_V4) activity.getSupportFragmentManager().findFragmentByTag(TAG);
	}


	public void startActivityForResult(Intent intent, ActivityLauncher.Callback callback) {
		mRouterFragment.startActivityForResult(intent, callback);
	}
}
