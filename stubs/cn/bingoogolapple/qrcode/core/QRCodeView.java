// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-zxing, not served): the scanner view without a camera.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A scanner view. There is no camera here: a picture handed to decodeQRCode stands for the frame
 * the camera would see, and while spotting its QR code goes to the delegate on the main thread.
 */
public abstract class QRCodeView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /** Starts the camera if needed and looks for a code in the frames that follow. */
    public void startSpot() {
        startCamera();
        spotting = true;
    }

    /** Stops the camera and with it the spotting. */
    public void stopCamera() {
        cameraOn = false;
        spotting = false;
    }

    /** Releases the camera and the delegate. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Hands a frame to the scanner; a code found in it ends this spotting. */
    public void decodeQRCode(final Bitmap frame) {
        if (!cameraOn || !spotting) {
            return;
        }
        final String text = processBitmapData(frame);
        if (text == null) {
            return;
        }
        spotting = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
