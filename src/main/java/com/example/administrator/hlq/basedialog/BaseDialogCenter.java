package com.example.administrator.hlq.basedialog;

import android.content.Context;

/**
 * Base of the dialogs that open in the middle of the screen.
 */
public abstract class BaseDialogCenter extends BaseDialog {

    public BaseDialogCenter(Context context) {
        super(context);
    }
}
