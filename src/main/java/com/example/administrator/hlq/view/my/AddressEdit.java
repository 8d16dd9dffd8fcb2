/*
 * Shows the edit shipping address screen with its title set and the soft keyboard kept hidden when
 * it opens.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class AddressEdit extends Activity {

	private TitleView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edid_address);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		titleView = findViewById(R.id.titleView);
		titleView.setTitle("编辑收货地址");
	}
}
