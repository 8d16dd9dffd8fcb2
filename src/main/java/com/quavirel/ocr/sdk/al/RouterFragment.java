package com.quavirel.ocr.sdk.al;

import android.app.Fragment;
import android.content.Intent;
import android.util.SparseArray;

/**
 * The platform-fragment twin of RouterFragment_V4, for plain activities: starts an activity for a
 * result and hands the result to the callback kept under its request code.
 */
public class RouterFragment extends Fragment {

	private final SparseArray<ActivityLauncher.Callback> mCallbacks = new SparseArray<>();

	private int mNextCode;

	public static RouterFragment newInstance() {
		return new RouterFragment();
	}

	public void startActivityForResult(Intent intent, ActivityLauncher.Callback callback) {
		int requestCode = mNextCode++ & 0xffff;
		mCallbacks.put(requestCode, callback);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityLauncher.Callback callback = mCallbacks.get(requestCode);
		mCallbacks.remove(requestCode);
		if (callback != null) {
			callback.onActivityResult(resultCode, data);
		}
	}
}
