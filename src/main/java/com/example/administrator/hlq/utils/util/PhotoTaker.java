/*
 * Lets an Activity get a picture from the camera or the gallery, crop it, and receive the
 * resulting file path. uploadHeadImage shows a bottom popup whose three buttons get listeners that
 * share this object and the popup; those listeners check permissions and call gotoCamera or
 * gotoPhoto. The host activity must forward its permission and activity results to
 * onRequestPermissionsResult and onActivityResult. Those methods chain codes 100 and 101 into the
 * crop screen (102) and pass the final path to the OnPhotoResult callback. tempFile and type are
 * kept across these calls.
 */
package com.example.administrator.hlq.utils.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.administrator.hlq.R;

import java.io.File;

public class PhotoTaker {
    //拍照的file对象
    private File tempFile;
    //选取头像后的回调
    private OnPhotoResult onPhotoResult;

    //传给截图界面的类型
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Package-private so the click listeners can check and request permissions against this
     * activity.
     */
    Activity context;

    public PhotoTaker(Activity context) {
        this.context = context;
    }

    //调用选择窗口
    public void uploadHeadImage() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow, null);
        TextView button1 = view.findViewById(R.id.btn_camera);
        TextView button2 = view.findViewById(R.id.btn_photo);
        TextView button3 = view.findViewById(R.id.btn_cancel);

        //参数为1.弹出View 2.宽度 3.高度
        final PopupWindow popupWindow;
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color
                .transparent));
        popupWindow.setOutsideTouchable(true);
        View parentView = context.getWindow().getDecorView();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);


        WindowManager.LayoutParams params = context.getWindow()
                .getAttributes();
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener below restores 1.0 on the same params object, whichever button or touch closed
        // it.
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
            }
        });
        //设置按钮的点击事件
        //相机
        button1.setOnClickListener(new CameraClickListener(this, popupWindow));
        //相册
        button2.setOnClickListener(new PhotoClickListener(this, popupWindow));
        //取消
        button3.setOnClickListener(new CancelClickListener(this, popupWindow));

    }

    /**
     * 打开相册
     */
    final void gotoPhoto() {
        Log.d("photo_taker", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                101);
    }

    /**
     * 打开相机
     */
    final void gotoCamera() {
        Log.d("photo_taker", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.example.administrator.hlq.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        context.startActivityForResult(intent, 100);
    }

    /**
     * 打开截图界面
     */
    private void gotoClipActivity(Uri uri) {
        // An empty path ends the flow silently: no crop screen opens and no callback fires.
        if (TextUtils.isEmpty(uri.getPath())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        context.startActivityForResult(intent, 102);
    }

    //权限请求结果
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 104 comes from CameraClickListener and 103 from PhotoClickListener. Code 104 needs
        // every grant result; 103 checks only the first.
        if (requestCode == 104) {
            if (allGranted(grantResults)) {
                gotoCamera();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    /**
     * An empty array, which Android gives for a cancelled request, counts as not granted;
     * otherwise every entry must be granted, e.g. {GRANTED, DENIED} gives false.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        // 100 is the camera, 101 the gallery picker and 102 the crop screen; the first two feed
        // gotoClipActivity, and only the last reaches the callback. Other codes are ignored.
        switch (requestCode) {
            case 100:
                //成功获取了照片
                if (resultCode == Activity.RESULT_OK) {
                    uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case 101:

                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the chosen image's Uri in the intent data; a null Uri
                    // stops the flow.
                    uri = data.getData();
                    if (uri != null) {
                        gotoClipActivity(uri);
                    }
                }
                break;
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri1 = data.getData();
                    if (uri1 == null) {
                        return;
                    }
                    // The crop screen's Uri is turned into a file path before the callback; with
                    // no OnPhotoResult set, the path is dropped.
                    String path = FileUtil.getRealFilePathFromUri(context, uri1);
                    if (onPhotoResult != null) {
                        onPhotoResult.onPhotoResult(path);
                    }
                }
                break;
        }
    }

    /**
     * 选取头像后的回调
     */
    public interface OnPhotoResult {
        public void onPhotoResult(String path);
    }

    //设置接口回调
    public void setOnPhotoResult(OnPhotoResult onPhotoResult) {
        this.onPhotoResult = onPhotoResult;
    }
}
