/*
 * Lets the user file a report with optional text and a picture. Tapping the image starts
 * PhotoTaker, and its onPhotoResult callback previews the picture and uploads it, keeping the
 * returned id in urlImage. Tapping submit posts the text, that id, the sessionId extra as buid,
 * the type extra and the stored user's id and token to User/jubao, then shows the server message
 * and closes. Each click goes through ViewClickAop: onClick wraps the work in a closure, and
 * onClickBody runs only when the advice proceeds. onActivityResult passes results on to photoTaker
 * once one exists.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.UploadPic;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.utils.util.PhotoTaker;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 用户举报
 */
public class FQQL2Activity1 extends AppCompatActivity implements View.OnClickListener, PhotoTaker.OnPhotoResult {

	//onClick 的连接点静态信息，供 ViewClickAop 切面使用
	private static JoinPoint.StaticPart onClickPart;

	/**
	 * Serves both as the tap target that starts photo picking and as the preview that
	 * onPhotoResult fills with the decoded picture.
	 */
	private ImageView ivPic;
	private String sessionId;
	private EditText et;
	/**
	 * Holds the id returned by UploadPic; it stays null until an upload succeeds, and postRequest
	 * sends it as pic whatever its value.
	 */
	private String urlImage;
	/**
	 * Created anew on each image tap, so activity results reach only the latest taker.
	 */
	private PhotoTaker photoTaker;

	static {
		initJoinPoints();
	}

	/**
	 * Builds the static part once, at class load; onClick reuses it on every click to make that
	 * call's join point.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("FQQL2Activity1.java", FQQL2Activity1.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.FQQL2Activity1",
						"android.view.View", "view", "", "void"), 65);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BarUtils.setStatusBar(this);
		setContentView(R.layout.news_view_jubao);

		Intent intent = getIntent();
		// Kept for postRequest, which sends it as buid.
		sessionId = intent.getStringExtra("sessionId");
		initView();
	}

	private TextView tv_fh;
	private TextView tvsub;

	private void initView() {
		ivPic = findViewById(R.id.iv_pic);
		ivPic.setOnClickListener(this);
		et = findViewById(R.id.et);
		tv_fh = findViewById(R.id.tvb);
		tv_fh.setOnClickListener(this);
		tvsub = findViewById(R.id.tvsub);
		tvsub.setOnClickListener(this);
	}

	//点击处理的实际逻辑，由切面闭包回调
	static final void onClickBody(FQQL2Activity1 activity, View v, JoinPoint point) {
		switch (v.getId()) {
			case R.id.iv_pic:
				// A new taker on each tap replaces any earlier one and registers this activity for
				// its result.
				activity.photoTaker = new PhotoTaker(activity);
				activity.photoTaker.setType(2);
				activity.photoTaker.setOnPhotoResult(activity);
				if (activity.photoTaker != null) {
					activity.photoTaker.uploadHeadImage();
				}
				break;
			case R.id.tvb:
				activity.finish();
				break;
			case R.id.tvsub:
				activity.postRequest();
				break;
		}
	}

	//点击经 ViewClickAop 切面包裹后执行
	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
			ViewClickAop aop = ViewClickAop.aspectOf();
			Object[] state = {this, v, point};
			// Packs this activity, the view and the join point into the closure's state, which run
			// later hands to onClickBody.
			aop.aroundOnClick(new FQQL2Activity1OnClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow lets checked throwables from the advice leave onClick, which declares none;
			// the throw keyword tells the compiler that no value follows.
			throw rethrow(throwable);
		}
	}

	private void postRequest() {
		String url = Url.getUrl() + "User/jubao";
		//userBean从sp中获取
		UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
		String user_id = bean.getId();
		String token = bean.getToken();
		String buid = sessionId;
		String et_str = et.getText().toString();
		Map<String, String> params = new HashMap<>();
		params.put("user_id", user_id);
		params.put("user_token", token);
		params.put("buid", buid);
		params.put("content", et_str);
		params.put("pic", urlImage);
		// The type extra is read from the launching intent when the user submits, not stored in
		// onCreate.
		params.put("type", getIntent().getStringExtra("type"));
		PostRequest<String> stringPostRequest = OkGo.<String>post(url).params(params);
		stringPostRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// The body is parsed as BindCode and its msg is shown whatever it says; any
				// successful HTTP response closes the screen.
				BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
				Toast.makeText(FQQL2Activity1.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// A failed request leaves the screen open, so the user can submit again.
				Toast.makeText(FQQL2Activity1.this, "error", Toast.LENGTH_SHORT).show();
			}
		});
	}


	@Override
	public void onPhotoResult(final String url) {
		UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
		File file = new File(url);
		final Uri image = Uri.fromFile(file);
		/*将Uri图片转换成Bitmap格式*/
		try (InputStream inputStream = getContentResolver().openInputStream(image)) {
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			ivPic.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		/**
		 * 图片上传
		 */
		UploadPic.execute(this, url, new UploadPic.Callback() {
			@Override
			public void onSuccess(final String imgid) {
				urlImage = imgid; //保存上传后的图片地址
				Toast.makeText(getApplicationContext(), "图片上传成功", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onError(String msg) {
				Toast.makeText(getApplicationContext(), "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
			}


		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (photoTaker != null) {
			photoTaker.onActivityResult(requestCode, resultCode, data);
		}
	}

	//不声明受检异常地重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException where it is called, so the unchecked cast lets any
		// Throwable, checked or not, pass through unchanged.
		throw (T) thrown;
	}

}
