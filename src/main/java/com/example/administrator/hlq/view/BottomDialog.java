/*
 * Bottom dialog with three text buttons: choose a photo, take a photo, or cancel. Callers store
 * texts and callbacks through the setters before the dialog is created. onCreate then inflates the
 * layout, applies the stored texts in initData and attaches one listener per button. Each listener
 * holds this dialog and calls the matching callback field on click. The setters only store values,
 * so texts set after onCreate has run are not applied.
 */
package com.example.administrator.hlq.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.hlq.R;

public class BottomDialog extends Dialog
{

	private TextView choosePhoto;
	private TextView cancel;
	private TextView takePhoto;

	public BottomDialog(Context context)
	{
		super(context, R.style.ActionSheetDialogStyle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_my_edit_img);
		setCanceledOnTouchOutside(false);

		// Order matters: initView must find the buttons before initData sets their texts and
		// initEvent attaches their listeners.
		initView();
		initData();
		initEvent();

	}

	private void initEvent()
	{
		choosePhoto.setOnClickListener(new ChoosePhotoListener(this));

		takePhoto.setOnClickListener(new TakePhotoListener(this));

		cancel.setOnClickListener(new CancelListener(this));

	}

	private void initData()
	{
		// titleStr and yesStr both write choosePhoto, and messageStr and noStr both write
		// takePhoto. The later checks win, so texts from setPhotoOnclickListener or
		// setCameraOnclickListener override those from setTitle or setMessage.
		if (titleStr != null)
		{
			choosePhoto.setText(titleStr);
		}
		if (messageStr != null)
		{
			takePhoto.setText(messageStr);
		}

		if (yesStr != null){
			choosePhoto.setText(yesStr);
		}
		if (noStr != null){
			takePhoto.setText(noStr);
		}
		if (cancelStr != null)
		{
			cancel.setText(cancelStr);
		}
	}

	private void initView()
	{
		choosePhoto = findViewById(R.id.choosePhoto);
		takePhoto = findViewById(R.id.takePhoto);
		cancel = findViewById(R.id.chooseCancel);
	}

	private String titleStr;
	private String messageStr;
	private String cancelStr;
	private String yesStr;
	private String noStr;
	/**
	 * The callback fields are package-visible because the listener classes read them at click
	 * time. A null field makes that button's click do nothing.
	 */
	onCancelOnClickListener onCancelOnClickListener;
	onCameraOnclickListener cameraOnclickListener;
	onPhotoOnclickListener photoOnclickListener;

	public void setTitle(String titleStr) {
		this.titleStr = titleStr;
	}

	public void setMessage(String messageStr) {
		this.messageStr = messageStr;
	}

	/**
	 * A null text keeps the earlier or layout text, but the listener is always replaced, so
	 * passing null for it clears the callback.
	 */
	public void setOnCancelOnClickListener(String cancelStr, onCancelOnClickListener onCancelOnClickListener) {
		if (cancelStr != null) {
			this.cancelStr = cancelStr;
		}
		this.onCancelOnClickListener = onCancelOnClickListener;
	}

	public void setCameraOnclickListener(String noStr, onCameraOnclickListener cameraOnclickListener) {
		if (noStr != null) {
			this.noStr = noStr;
		}
		this.cameraOnclickListener = cameraOnclickListener;
	}

	public void setPhotoOnclickListener(String yesStr, onPhotoOnclickListener photoOnclickListener) {
		if (yesStr != null) {
			this.yesStr = yesStr;
		}
		this.photoOnclickListener = photoOnclickListener;
	}

	public interface onPhotoOnclickListener
	{
		void onYesClick();
	}

	public interface onCameraOnclickListener
	{
		void onNoClick();
	}

	/**
	 * Shares the method name onNoClick with onCameraOnclickListener, but it is a separate type and
	 * only the cancel button fires it.
	 */
	public interface onCancelOnClickListener
	{
		void onNoClick();
	}


}
