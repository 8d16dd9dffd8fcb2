/*
 * Runs ID-card and bank-card recognition for an AppCompatActivity. Each public recognize method
 * first runs checkInit, which gets an access token from a bundled license asset or the static
 * AK/SK pair and, for ID cards only, also initializes the native camera helper. It then opens
 * CameraActivity through ActivityLauncher to take a photo into a save file and sends that file to
 * the OCR SDK. The caller's OnResultCallback receives the result with the image path, a cancel, or
 * an error, and an init failure also shows ErrorDialogFragment. Every checkInit call registers an
 * OcrLifecycleObserver that releases the camera helper and OCR instance when the activity is
 * destroyed.
 */
package com.quavirel.ocr.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.administrator.hlq.R;
import com.baidu.ocr.sdk.OCR;
import com.example.administrator.hlq.R;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.util.FileUtil;
import com.quavirel.ocr.sdk.al.ActivityLauncher;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

public class OcrHelper {

    /**
     * Set only by init and read only when no asset name ends in aip.license; until init runs both
     * are null.
     */
    private static String OCR_AK;
    private static String OCR_SK;

    /**
     * A later call has no effect once the OCR instance reports a non-empty license, because
     * initAccessToken then skips the token request entirely.
     */
    public static void init(String ak, String sk) {
        OCR_AK = ak;
        OCR_SK = sk;
    }

    //region 初始化相关

    private static void checkInit(final AppCompatActivity activity, final String tag, final boolean needInitCamera, final OnInitCompletedCallback callback) {
        // A fresh observer is added on every call, so repeated recognize requests add one more
        // ON_DESTROY release hook each time.
        OcrLifecycleObserver lifecycleObserver = new OcrLifecycleObserver(activity, tag);
        activity.getLifecycle().addObserver(lifecycleObserver);

        initAccessToken(activity, tag, new OnInitCompletedCallback() {

            @Override
            public void onInitCompleted() {
                // ID-card flows pass true because their camera intent turns on native scanning;
                // the bank-card flow passes false and needs only the token.
                if (needInitCamera) {
                    // Whichever branch runs, the caller's callback is reached through
                    // runOnUiThread, so callbacks handed to checkInit always run on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initCameraNative(activity, tag, callback);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onInitCompleted();
                        }
                    });
                }
            }

            @Override
            public void onError(final OCRError ocrError) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(ocrError);
                    }
                });
            }
        });
    }

    private static void initAccessToken(final Activity activity, final String tag, final OnInitCompletedCallback callback) {
        // A non-empty license means a token was already obtained, so the callback fires at once on
        // the current thread without requesting again.
        if (!TextUtils.isEmpty(OCR.getInstance(activity).getLicense())) {
            callback.onInitCompleted();
        } else {
            // Both outcomes are posted to the UI thread so callback code can touch views whichever
            // thread the listener is called on.
            OnResultListener<AccessToken> listener = new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onInitCompleted();
                        }
                    });
                }

                @Override
                public void onError(final OCRError error) {
                    error.printStackTrace();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(error);
                        }
                    });
                }
            };

            // Only the root of the assets folder is scanned; if listing throws, hasLicense stays
            // false and the AK/SK request is used instead.
            boolean hasLicense = false;
            try {
                String assetNames[] = activity.getAssets().list("");
                if (assetNames != null) {
                    for (String assetName : assetNames) {
                        if (assetName.endsWith("aip.license")) { //证书文件必须以aip.license结尾
                            hasLicense = true;
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (hasLicense) {
                //初始化-本地license文件方式
                OCR.getInstance(activity).initAccessToken(listener, activity);
            } else {
                // This path passes the application context, while the license-file path above
                // passes the activity itself.
                OCR.getInstance(activity).initAccessTokenWithAkSk(listener, activity.getApplicationContext(),
                        OCR_AK, OCR_SK);
            }
        }
    }

    private static void initCameraNative(final AppCompatActivity activity, final String tag, final OnInitCompletedCallback callback) {
        Log.e("OCR", "[CameraNativeHelper] - initCameraNative");
        // Native camera init takes the license string that the token step left in the OCR
        // instance, so it must run after initAccessToken succeeds, the order checkInit keeps.
        CameraNativeHelper.init(activity, OCR.getInstance(activity).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(final int errorCode, final Throwable e) {
                        Log.e("OCR", "[CameraNativeHelper] - errorCode: " + errorCode, e);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The helper's numeric code and exception are wrapped into an
                                // OCRError so callers see one error type for both init stages.
                                callback.onError(new OCRError(errorCode, e.getMessage(), e));
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("OCR", "[CameraNativeHelper] - onSuccess");

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onInitCompleted();
                            }
                        });
                    }
                });
    }

    /**
     * On ON_DESTROY it finds the hosting AppCompatActivity, via getActivity for a Fragment owner
     * or by casting an Activity owner, releases OCR resources and unregisters itself; the tag is
     * stored but never read here.
     */
    public static class OcrLifecycleObserver implements LifecycleObserver {

        private LifecycleOwner lifecycleOwner;
        private String tag;

        public OcrLifecycleObserver(LifecycleOwner lifecycleOwner, String tag) {
            this.lifecycleOwner = lifecycleOwner;
            this.tag = tag;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            Log.d("OcrLifecycleObserver", "onDestroy");
            AppCompatActivity activity = null;
            // When a Fragment owner's getActivity returns null, both the release and the observer
            // removal are skipped.
            if (lifecycleOwner instanceof Fragment) {
                activity = (AppCompatActivity) ((Fragment) lifecycleOwner).getActivity();
            } else if (lifecycleOwner instanceof Activity) {
                activity = (AppCompatActivity) lifecycleOwner;
            }

            if (activity != null) {
                release(activity);
                activity.getLifecycle().removeObserver(this);
            }
        }
    }

    /**
     * Each release has its own try, so an exception from the camera helper still lets the OCR
     * instance be released.
     */
    private static void release(Activity activity) {
        try {
            CameraNativeHelper.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            OCR.getInstance(activity).release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used both for the inner token step and for the outer checkInit result; only the outer one is
     * guaranteed to be called on the UI thread.
     */
    public interface OnInitCompletedCallback {

        void onInitCompleted();

        void onError(OCRError ocrError);
    }

    //endregion

    //region 识别身份证

    public static void recognizeIdCardFront(final AppCompatActivity activity, final String tag, final OnResultCallback<IDCardResult> resultcallback) {
        // On init failure the caller gets the original OCRError, and an error dialog is shown
        // under the caller's tag.
        checkInit(activity, tag, true, new OnInitCompletedCallback() {

            @Override
            public void onInitCompleted() {
                recIdCardFront(activity, resultcallback);
            }

            @Override
            public void onError(OCRError ocrError) {
                if (resultcallback != null) {
                    resultcallback.onError(ocrError);
                }
                showErrorDialog(activity, tag);
            }
        });
    }

    private static void recIdCardFront(final AppCompatActivity activity, final OnResultCallback<IDCardResult> resultcallback) {
        // This path is the camera's output file and is later read back by recIDCard, so the result
        // callback receives the same photo that was recognized.
        String filePath = FileUtil.getSaveFile(activity.getApplication()).getAbsolutePath();

        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        intent.putExtra("nativeEnable", true);
        intent.putExtra("nativeEnableManual", true);
        // ActivityLauncherCallback reads contentType back from the result Intent to choose the
        // front or back side.
        intent.putExtra("contentType", "IDCardFront");

        // The file path and caller callback travel inside ActivityLauncherCallback so recognition
        // can start once the camera returns.
        ActivityLauncher.with(activity).startActivityForResult(intent, new ActivityLauncherCallback(activity, filePath, resultcallback));
    }

    public static void recognizeIdCardBack(final AppCompatActivity activity, final String tag, final OnResultCallback<IDCardResult> resultcallback) {
        checkInit(activity, tag, true, new OnInitCompletedCallback() {

            @Override
            public void onInitCompleted() {
                recIdCardBack(activity, resultcallback);
            }

            @Override
            public void onError(OCRError ocrError) {
                if (resultcallback != null) {
                    resultcallback.onError(ocrError);
                }
                showErrorDialog(activity, tag);
            }
        });
    }

    private static void recIdCardBack(final AppCompatActivity activity, final OnResultCallback<IDCardResult> callback) {
        // Same as the front flow except contentType IDCardBack, which makes the callback request
        // the back side.
        final String filePath = FileUtil.getSaveFile(activity.getApplication()).getAbsolutePath();
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        intent.putExtra("nativeEnable", true);
        intent.putExtra("nativeEnableManual", true);
        intent.putExtra("contentType", "IDCardBack");

        ActivityLauncher.with(activity).startActivityForResult(intent, new ActivityLauncherCallback(activity, filePath, callback));
    }

    /**
     * Shared by both ID-card flows: on RESULT_OK it maps the returned contentType to the side
     * string front or back and calls recIDCard; on RESULT_CANCELED it calls onCancel.
     */
    private static class ActivityLauncherCallback implements ActivityLauncher.Callback {

        private AppCompatActivity activity;
        private String filePath;
        private OnResultCallback<IDCardResult> resultcallback;
        private OnResultListener<IDCardResult> resultListener;

        public ActivityLauncherCallback(AppCompatActivity activity, String filePath, OnResultCallback<IDCardResult> resultcallback) {
            this.activity = activity;
            this.filePath = filePath;
            this.resultcallback = resultcallback;

            // The listener is wrapped so filePath can be passed along with the SDK result, which
            // on its own carries no path.
            resultListener = new OnResultListener<IDCardResult>() {

                @Override
                public void onResult(IDCardResult result) {
                    if (resultcallback != null) {
                        resultcallback.onResult(result, ActivityLauncherCallback.this.filePath);
                    }
                }

                @Override
                public void onError(OCRError ocrError) {
                    if (resultcallback != null) {
                        resultcallback.onError(ocrError);
                    }
                }
            };
        }

        @Override
        public void onActivityResult(int resultCode, Intent data) {
            // Any other result code, a null Intent, or a missing or unknown contentType ends here
            // with no call to the caller at all.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String contentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            recIDCard(activity, "front", filePath, resultListener);
                        } else if ("IDCardBack".equals(contentType)) {
                            recIDCard(activity, "back", filePath, resultListener);
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (resultcallback != null) {
                    resultcallback.onCancel();
                }
            }
        }
    }

    /**
     * idCardSide only ever receives front or back from ActivityLauncherCallback, and the SDK's
     * outcome goes to its wrapped listener.
     */
    private static void recIDCard(AppCompatActivity activity, String idCardSide, String filePath, OnResultListener<IDCardResult> listener) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(activity).recognizeIDCard(param, listener);
    }

    //endregion

    //region 识别银行卡

    public static void recognizeBankCard(final AppCompatActivity activity, final String tag, final OnResultCallback<BankCardResult> resultcallback) {
        checkInit(activity, tag, false, new OnInitCompletedCallback() {

            @Override
            public void onInitCompleted() {
                recBankCard(activity, resultcallback);
            }

            @Override
            public void onError(OCRError ocrError) {
                if (resultcallback != null) {
                    // Unlike the ID-card flows, the caller gets a new generic OCRError here, and
                    // the original error is dropped.
                    resultcallback.onError(new OCRError("OCR初始化失败"));
                }
                showErrorDialog(activity, tag);
            }
        });
    }

    private static void recBankCard(final AppCompatActivity activity, final OnResultCallback<BankCardResult> resultcallback) {
        final String filePath = FileUtil.getSaveFile(activity.getApplication()).getAbsolutePath();
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        intent.putExtra("contentType", "bankCard");
        // ActivityLauncherCallback is typed for IDCardResult, so bank cards use an inline
        // callback; RESULT_OK starts recognition on filePath without checking the returned Intent.
        ActivityLauncher.with(activity).startActivityForResult(intent, new ActivityLauncher.Callback() {

            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // 拍照成功，识别银行卡
                if (resultCode == Activity.RESULT_OK) {
                    BankCardParams param = new BankCardParams();
                    param.setImageFile(new File(filePath));

                    OCR.getInstance(activity).recognizeBankCard(param, new OnResultListener<BankCardResult>() {

                        @Override
                        public void onResult(BankCardResult result) {
                            if (resultcallback != null) {
                                resultcallback.onResult(result, filePath);
                            }
                        }

                        @Override
                        public void onError(OCRError ocrError) {
                            if (resultcallback != null) {
                                resultcallback.onError(ocrError);
                            }
                        }
                    });
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (resultcallback != null) {
                        resultcallback.onCancel();
                    }
                }
            }
        });
    }

    //endregion

    //region 识别结果回调

    public static interface OnResultCallback<T> {
        /**
         * filePath is the captured image that was recognized; onCancel fires only when the camera
         * returns RESULT_CANCELED.
         */
        void onResult(T result, String filePath);

        void onCancel();

        void onError(OCRError error);
    }

    //endregion

    //region 识别失败对话框

    private static void showErrorDialog(FragmentActivity activity, String tag) {
        // A new dialog is created for every failure, and nothing checks whether one with the same
        // tag is already showing.
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        dialogFragment.show(activity.getSupportFragmentManager(), tag);
    }

    public static class ErrorDialogFragment extends DialogFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Back press and an outside touch both close it, so the retry button is not the only
            // way out.
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        @Override
        public void onResume() {
            // On every resume the width is set to 0.618 of the full screen width from system
            // metrics; a 1080-pixel-wide display gives (int)(1080 * 0.618) = 667 pixels, and the
            // height wraps the content.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 0.618f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            super.onResume();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflated with no parent, so the window size set in onResume decides the dialog's
            // size.
            View root = inflater.inflate(R.layout.error_dialog_fragment, null);

            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Retry only dismisses the dialog, through the click aspect; it does not restart
            // recognition.
            view.findViewById(R.id.reTryBtn).setOnClickListener(new ReTryClickListener(this));
        }
    }

    //endregion

    private static String objToString(Object obj) {
        // Appends a quoted "name":"value" pair for each field declared on obj's class, back to
        // back; a field that cannot be read is skipped after its stack trace is printed.
        StringBuffer result = new StringBuffer();
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field f : fields) {
            f.setAccessible(true);
            try {
                result.append("\"").append(f.getName()).append("\"").append(":").append("\"").append(f.get(obj)).append("\"");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }
}
