/*
 * Builds a modal two-button message dialog from strings given to one of three constructors. show
 * inflates the layout, fills it from the fields, wires both buttons to listeners that hold this
 * object, and hands the new Dialog to the callback when it extends OnBaseCallBack. The fields stay
 * fixed after construction, and dialog stays null until show runs.
 */
package com.example.administrator.hlq.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.hlq.R;

public class MyDialog {
    private Context context;
    private String title;
    Dialog dialog;
    private TextView mesgTv;
    private String leftString, rightString;
    OnClickCallBack onClickCallBack;
    private int imageResId;//显示的的图片id
    private String imageText;//显示的文本
    private String strHint;

    public MyDialog(Context context, String title, String leftString
            , String rightString, OnClickCallBack onClickCallBack) {
        this.context = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
        this.onClickCallBack = onClickCallBack;
    }


    public MyDialog(Context context, String title, String strHint,
                    String leftString, String rightString
            , OnClickCallBack onClickCallBack) {
        this.context = context;
        this.title = title;
        this.strHint = strHint;
        this.leftString = leftString;
        this.rightString = rightString;
        this.onClickCallBack = onClickCallBack;
    }


    public MyDialog(Context context, String title, String leftString
            , String rightString, String imageText, int imageResId,OnClickCallBack onClickCallBack) {
        this.context = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
        this.imageText = imageText;
        this.imageResId = imageResId;
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Must run after dialog is assigned in show, otherwise the callback would store null and pass
     * null to leftBtn and rightBtn.
     */
    private void setDialogForCallback() {
        if (onClickCallBack instanceof OnBaseCallBack) {
            ((OnBaseCallBack) onClickCallBack).setDialog(dialog);
        }
    }

    public void show() {
        // A new Dialog is created on every call, so a second show replaces the instance that
        // getDialog returns.
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(getView());
        // Touches outside the window do not cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        setDialogForCallback();
        dialog.show();
    }


    private View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        mesgTv = view.findViewById(R.id.mesg_tv);
        TextView tvHint = view.findViewById(R.id.msg_hint_tv);
        TextView leftBtn = view.findViewById(R.id.left_tv);
        TextView rightBtn = view.findViewById(R.id.right_tv);
        View sxV = view.findViewById(R.id.sx_v);
        // A null or empty leftString hides the left button and the sx_v view, leaving only the
        // right button.
        if (TextUtils.isEmpty(leftString)) {
            leftBtn.setVisibility(View.GONE);
            sxV.setVisibility(View.GONE);
        }
        mesgTv.setText(title);
        // Unless strHint is non-empty, the hint line keeps the visibility its layout gives it.
        if (!TextUtils.isEmpty(strHint)) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(strHint);
        }
        leftBtn.setText(leftString);
        rightBtn.setText(rightString);
        // Each listener receives this MyDialog instance.
        leftBtn.setOnClickListener(new LeftButtonClickListener(this));
        rightBtn.setOnClickListener(new RightButtonClickListener(this));
        createDialogImage(view);
        return view;
    }

    /**
     * 该方法弹出图片
     */
    private void createDialogImage(View view) {
        LinearLayout dialogLayout = view.findViewById(R.id.layout_dialog_image);
        ImageView imageView = view.findViewById(R.id.image_dialog);
        TextView imageTextView = view.findViewById(R.id.image_text);

        // The image block is made visible only when imageText is non-empty; a nonzero imageResId
        // alone sets the picture but leaves the block's visibility as the layout defines it.
        if (!TextUtils.isEmpty(imageText)) {
            dialogLayout.setVisibility(View.VISIBLE);
            imageTextView.setText(imageText);
        }
        // Zero means no image, as with the two constructors that never set imageResId.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }
    }

    /**
     * Null until show is first called.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public interface OnClickCallBack {
        void left();

        void right();
    }

    /**
     * Turns left and right into leftBtn and rightBtn calls that carry the Dialog which
     * MyDialog.show injects through the private setDialog.
     */
    public static abstract class OnBaseCallBack implements OnClickCallBack {
        private Dialog dialog;

        private void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void left() {
            leftBtn(dialog);
        }

        @Override
        public void right() {
            rightBtn(dialog);
        }

        public abstract void leftBtn(Dialog dialog);

        public abstract void rightBtn(Dialog dialog);

    }
}
