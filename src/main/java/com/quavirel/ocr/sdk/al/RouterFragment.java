package com.quavirel.ocr.sdk.al;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * The framework-fragment twin of RouterFragment_V4: starts an activity for a result and hands the
 * result to the callback kept under its request code.
 */
public class RouterFragment extends Fragment {
	private SparseArray<ActivityLauncher.Callback> mCallbacks = new SparseArray<>();
	private Random mCodeGenerator = new Random();

	public static RouterFragment newInstance() {
		return new RouterFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	public void startActivityForResult(Intent intent, ActivityLauncher.Callback callback) {
		int requestCode;
		int tryCount = 0;
		do {
			requestCode = mCodeGenerator.nextInt(0xffff);
			tryCount++;
		} while (mCallbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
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
