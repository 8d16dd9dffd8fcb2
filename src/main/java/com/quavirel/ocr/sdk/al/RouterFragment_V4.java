/*
 * Headless androidx fragment that maps random request codes to callbacks. startActivityForResult
 * picks a code, stores the callback under it and starts the intent from this fragment.
 * onActivityResult then looks the code up, removes it and calls the callback once. Because the
 * instance is retained, the map survives a configuration change while a request is open.
 */
package com.quavirel.ocr.sdk.al;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragment_V4 extends Fragment {


	private SparseArray<ActivityLauncher.Callback> mCallbacks = new SparseArray<>();
	
	private Random mCodeGenerator = new Random();
	

	public static RouterFragment_V4 newInstance() {
		return new RouterFragment_V4();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}
	
	
	public void startActivityForResult(Intent intent, ActivityLauncher.Callback callback) {
		int requestCode = makeRequestCode();
		mCallbacks.put(requestCode, callback);
		startActivityForResult(intent, requestCode);
	}
	
	
	private int makeRequestCode() {
		int requestCode;

		int tryCount = 0;

		do {
			// nextInt(0xffff) yields 0 to 65534, which fits the 16-bit range that fragment request
			// codes allow.
			requestCode = mCodeGenerator.nextInt(0xffff);
			tryCount++;
		} while (mCallbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);

		return requestCode;
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		ActivityLauncher.Callback callback = mCallbacks.get(requestCode);
		// Removing the entry means a callback fires at most once; a code with no entry gives null
		// and is ignored.
		mCallbacks.remove(requestCode);
		
		if (callback != null) {
			callback.onActivityResult(resultCode, data);
}
	}
}
