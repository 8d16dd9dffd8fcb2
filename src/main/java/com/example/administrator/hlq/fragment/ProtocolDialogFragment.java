/*
 * Shows a non-dismissable dialog with the privacy and user agreement text, and remembers
 * acceptance in SharedPreferences. Callers use show(), which checks Record and either displays the
 * fragment or runs the callback at once. The text is built with SpanHelper, and the two bracketed
 * titles are made clickable so they open LActivity1 with a protocol_type extra. Ok and Cancel
 * clicks are routed through ViewClickAop's around advice, and the closure classes call back into
 * the static onClickBody methods. Ok stores acceptance, dismisses and fires the callback; Cancel
 * dismisses and calls AppUtils.killProcess.
 */
package com.example.administrator.hlq.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.AppUtils;
import com.example.administrator.hlq.utils.SpanHelper;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.my.LActivity1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProtocolDialogFragment extends DialogFragment {

    private TextView protocolTv;
    private Button cancelBtn, okBtn;
    /**
     * Package-private so OnOkClickListener can read it. It stays null unless setOnAgreenCallback
     * is called, which is why the Ok body checks it.
     */
    OnAgreenCallback onAgreenCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because onCreateDialog reads this theme back
        // through getTheme().
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout size is ignored and the window width is
        // set in onResume instead.
        return inflater.inflate(R.layout.protocol_dialog_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        protocolTv = view.findViewById(R.id.protocolTv);

        // The two bracketed titles are added as separate coloured sections so that
        // setCertainSection can later find them and attach click spans.
        SpanHelper.SpanBuilder spanBuilder = SpanHelper.create()
                .addSection("感谢您对互拉圈的信赖！\n\n" + "根据相关法律规定，为更好的保护您的个人信息，我们更新了")
                .addForeColorSection("《隐私政策》", 0xff2D91FA)
                .addSection("及")
                .addForeColorSection("《用户协议》", 0xff2D91FA)
                .addSection("主要包括:" +
                        "\n1.     为实现服务功能及基于您的授权，我们如何收集、使用、披露必要的信息；" +
                        "\n2.     我们会采取业界先进的安全措施以保护您的信息安全；" +
                        "\n3.     如何查询、更正、删除您的个人信息，或注销您的账户；" +
                        "\n4.     如何快速的联系我们等。" +
                        "\n\n我们已对重要条款作加粗展示，以方便您的阅读。");

        // On API 23 and above, three extra line breaks are appended after the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            spanBuilder.addSection("\n\n\n");
        }

        // clickableForPrivacy attaches the user agreement link and clickableForAgreement attaches
        // the privacy link; each returns the same builder it was given.
        spanBuilder = clickableForPrivacy(spanBuilder);
        spanBuilder = clickableForAgreement(spanBuilder);

        protocolTv.setText(spanBuilder.getSpanStrBuilder());
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        cancelBtn = view.findViewById(R.id.cancelBtn);

        cancelBtn.setOnClickListener(new OnCancelClickListener(this));

        okBtn = view.findViewById(R.id.okBtn);

        okBtn.setOnClickListener(new OnOkClickListener(this));
    }

    /**
     * Dialog that ignores the back key while enableBackPressed is false.
     */
    static class MyDialog extends Dialog {

        boolean enableBackPressed = true;

        public MyDialog(Context context) {
            super(context);
        }

        public MyDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void onBackPressed() {
            if (enableBackPressed) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme returns the DialogTheme set in onCreate.
        MyDialog dialog = new MyDialog(getActivity(), getTheme());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Together with the two flags above, this means neither the back key nor a touch outside
        // closes the dialog.
        dialog.enableBackPressed = false;
        return dialog;
    }

    @Override
    public void onResume() {
        // Uses the system screen metrics, so on a 1080 px wide screen the dialog becomes 864 px
        // wide and its height fits the content. The size is applied on every resume, before
        // super.onResume.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = (int) (0.8f * dm.widthPixels);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        super.onResume();
    }

    /**
     * Keeps the link text the same blue as the coloured sections and removes the default
     * underline; subclasses only supply onClick.
     */
    abstract static class NotUnderLineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(0xff2D91FA);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Makes the 《用户协议》 section open the user protocol page through goUserProtocol.
     */
    private SpanHelper.SpanBuilder clickableForPrivacy(SpanHelper.SpanBuilder spanBuilder) {
        spanBuilder.setCertainSection("《用户协议》", new NotUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goUserProtocol();
            }
        });
        return spanBuilder;
    }

    /**
     * Makes the 《隐私政策》 section open the privacy page through goPrivacyProtocol.
     */
    private SpanHelper.SpanBuilder clickableForAgreement(SpanHelper.SpanBuilder spanBuilder) {
        spanBuilder.setCertainSection("《隐私政策》", new NotUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goPrivacyProtocol();
            }
        });
        return spanBuilder;
    }

    private void goUserProtocol() {
        // Both pages open LActivity1 and differ only in the protocol_type extra, which is
        // protocol_user here.
        Intent intent = new Intent(getActivity(), LActivity1.class);
        intent.putExtra("protocol_type", "protocol_user");
        getActivity().startActivity(intent);
    }

    private void goPrivacyProtocol() {
        Intent intent = new Intent(getActivity(), LActivity1.class);
        intent.putExtra("protocol_type", "protocol_privacy");
        getActivity().startActivity(intent);
    }

    // Click is routed through the ViewClickAop around advice before the body runs
    static class OnCancelClickListener implements View.OnClickListener {

        /**
         * Built once when the class loads and shared by every click. It describes the public
         * onClick(View) execution that each new join point refers to.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;

        final ProtocolDialogFragment fragment;

        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("ProtocolDialogFragment.java", OnCancelClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.fragment.ProtocolDialogFragment$OnCancelClickListener", "android.view.View", "v", "", "void"), 87);
        }

        OnCancelClickListener(ProtocolDialogFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs only when the advice proceeds the closure. It dismisses without writing the
         * preference, then hands the host activity to AppUtils.killProcess.
         */
        static final void onClickBody(OnCancelClickListener listener, View v, JoinPoint thisJoinPoint) {
            listener.fragment.dismiss();
            AppUtils.killProcess(listener.fragment.getActivity());
        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is passed as both this and target, with v as the only argument.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                ViewClickAop aspectOf = ViewClickAop.aspectOf();
                // The advice receives the closure linked to the join point, and the click body
                // runs through OnCancelClickClosure.run only if the advice proceeds.
                aspectOf.aroundOnClick(new OnCancelClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any throwable from the advice, checked or not, leaves onClick unchanged. The
                // returned RuntimeException is never produced; it only lets the throw statement
                // compile.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the unchecked cast lets a
            // checked exception escape with no throws clause.
            throw (T) thrown;
        }
    }

    // Click is routed through the ViewClickAop around advice before the body runs
    static class OnOkClickListener implements View.OnClickListener {

        /**
         * The same one-time static part as in the Cancel listener, describing this class's
         * onClick(View).
         */
        private static JoinPoint.StaticPart clickStaticPart = null;

        final ProtocolDialogFragment fragment;

        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("ProtocolDialogFragment.java", OnOkClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.fragment.ProtocolDialogFragment$OnOkClickListener", "android.view.View", "v", "", "void"), 96);
        }

        OnOkClickListener(ProtocolDialogFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Called through OnOkClickClosure.run when the advice proceeds. It stores false under
         * show_protocol_dialog so that later show calls skip the dialog, then dismisses and fires
         * the callback if one is set.
         */
        static final void onClickBody(OnOkClickListener listener, View v, JoinPoint thisJoinPoint) {
            // Only an accepted protocol is remembered; a refusal asks again on the next start.
            Record.setLaterShow(listener.fragment.getActivity(), false);
            listener.fragment.dismiss();
            if (listener.fragment.onAgreenCallback != null) {
                listener.fragment.onAgreenCallback.onAgreen();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                ViewClickAop aspectOf = ViewClickAop.aspectOf();
                // Same routing as for Cancel, except that the closure calls the Ok body.
                aspectOf.aroundOnClick(new OnOkClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Called after the user taps Ok, or straight from show when acceptance was stored earlier.
     */
    public interface OnAgreenCallback {
        void onAgreen();
    }

    public void setOnAgreenCallback(OnAgreenCallback onAgreenCallback) {
        this.onAgreenCallback = onAgreenCallback;
    }

    /**
     * Keeps the choice in the private "protocol" preferences file under show_protocol_dialog,
     * which defaults to true so a fresh install shows the dialog.
     */
    static class Record {
        public static boolean enableShow(Context context) {
            return context
                    .getSharedPreferences("protocol", Context.MODE_PRIVATE)
                    .getBoolean("show_protocol_dialog", true);
        }

        /**
         * commit writes synchronously, so the value is stored before the Ok body dismisses the
         * dialog.
         */
        public static void setLaterShow(Context context, boolean show) {
            context
                    .getSharedPreferences("protocol", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("show_protocol_dialog", show)
                    .commit();
        }
    }

    /**
     * Entry point for callers. While the preference allows it, this shows the dialog tagged with
     * the class name; otherwise it calls onAgreen at once and shows nothing.
     */
    public static void show(Context context, FragmentManager fragmentManager, OnAgreenCallback onAgreenCallback) {
        if (Record.enableShow(context)) {
            ProtocolDialogFragment protocolDialogFragment = new ProtocolDialogFragment();
            protocolDialogFragment.setOnAgreenCallback(onAgreenCallback);
            protocolDialogFragment.show(fragmentManager, protocolDialogFragment.getClass().getName());
        } else {
            onAgreenCallback.onAgreen();
        }
    }
}
