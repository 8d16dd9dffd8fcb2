package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.google.gson.Gson;
import com.quavirel.ocr.sdk.al.ActivityLauncher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("all")
class BankCardNextClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final AffirmBankCardActivity owner;

	BankCardNextClickListener(AffirmBankCardActivity activity) {
		owner = activity;
	}

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("AffirmBankCardActivity.java", BankCardNextClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.BankCardNextClickListener", "android.view.View", "v", "", "void"), 42);
	}

	/**
	 * Sends the click through ViewClickAop.aroundOnClick. Validation and launch happen in
	 * onClick_aroundBody0 only if the advice proceeds.
	 */
	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			ViewClickAop aspectOf = ViewClickAop.aspectOf();
			aspectOf.aroundOnClick(new BankCardNextClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void onClick_aroundBody0(BankCardNextClickListener listener, View view, JoinPoint joinPoint) {
		String bankCardNum = listener.owner.bankCardNumEt.getText();
		// Only the length is checked. A 15-character entry is rejected, and 16 or more pass.
		if (bankCardNum.length() < 16) {
			listener.owner.showToast("银行卡号格式不正确");
			return;
		}
		// The edited number overwrites the OCR value before the result is serialised again for the
		// next screen.
		listener.owner.bankCardResult.setBankCardNumber(bankCardNum);
		String ocrBankResult = new Gson().toJson(listener.owner.bankCardResult);
		ActivityLauncher.with(listener.owner).startActivityForResult(EditBankCardInfoActivity.launchIntent(listener.owner, ocrBankResult, listener.owner.bankCardImgFile), new ActivityLauncher.Callback() {
			public void onActivityResult(int resultCode, Intent data) {
				// -1 is Activity.RESULT_OK. On success the returned data goes back to this
				// screen's caller and this screen closes. Any other result leaves it open.
				if (resultCode == -1) {
					listener.owner.setResult(-1, data);
					listener.owner.finish();
				}
			}
		});
	}

	// Rethrows any throwable from the advice without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
