/*
 * Shows a modal consent dialog with two tappable links in its text and two buttons that report the
 * user's choice, true or false, through onResult. The content view is inflated in a static helper
 * so it can be passed to the SizedDialog constructor. onCreate then sizes the window, calls
 * bindViews to attach the button listeners and build the styled text, and turns off back and
 * outside-tap cancelling, so only a button closes it. Tapping a link routes through ARouter with a
 * title and a URL taken from AdsBridge.
 */
package app.core.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.core.bridge.AdsBridge;
import app.core.lifecycle.ColorIds;
import app.core.lifecycle.LayoutIds;
import app.core.lifecycle.StringIds;
import app.core.lifecycle.ViewIds;
import app.ads.text.base.StringTable;
import app.ui.decor.dialog.SizedDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

@SuppressLint("InflateParams")
public final class PrivacyDialog extends SizedDialog {
    /**
     * Invoked once per button press, after dismiss, with true for agree and false for disagree.
     */
    public final Function1<Boolean, Unit> onResult;
    /**
     * Stays null if the layout lacks the view, and its click binding is then skipped.
     */
    public TextView agreeButton;
    public TextView disagreeButton;

    public PrivacyDialog(Context context, Function1<? super Boolean, Unit> onResult) {
        super(context, inflateRow(context, onResult), -1, 0, 0, 24, null);
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    public final void bindViews() {
        // slip mended: the confirm button was looked up as contentId, leaving confirmButtonId unused
        agreeButton = (TextView) findViewById(ViewIds.confirmButtonId);
        disagreeButton = (TextView) findViewById(ViewIds.cancelButtonId);
        TextView textView = agreeButton;
        if (textView != null) {
            // The lambdas pass this dialog to the static handlers, which dismiss it before
            // invoking onResult.
            textView.setOnClickListener(v -> onAgreeClick(this, v));
        }
        TextView textView2 = disagreeButton;
        if (textView2 != null) {
            textView2.setOnClickListener(v -> onDisagreeClick(this, v));
        }
        bindPolicyText();
    }

    // Checks the arguments and inflates the content before the super constructor runs.
    private static View inflateRow(Context context, Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(onResult, StringTable.decode(""));
        // The throwaway FrameLayout is passed as the parent, so inflate attaches the row to it and
        // returns the FrameLayout rather than the row itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.rowLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringTable.decode(""));
        return view;
    }

    public final void bindPolicyText() {
        // No null check is made here, so the layout must contain this view or setText throws.
        TextView linkText = (TextView) findViewById(ViewIds.linkTextId);
        linkText.setText(buildPolicyText());
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would ignore
        // taps.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 17 is CENTER, so the dialog
            // spans the screen width and sits centred. The transparent drawable lets the layout's
            // own background show.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 17;
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        bindViews();
        // Neither outside taps nor back can close the dialog, so onResult fires only from a
        // button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public static final void onAgreeClick(PrivacyDialog privacyDialog, View it) {
        Intrinsics.checkNotNullParameter(privacyDialog, StringTable.decode(""));
        privacyDialog.dismiss();
        privacyDialog.onResult.invoke(true);
    }

    public static final void onDisagreeClick(PrivacyDialog privacyDialog, View it) {
        Intrinsics.checkNotNullParameter(privacyDialog, StringTable.decode(""));
        privacyDialog.dismiss();
        privacyDialog.onResult.invoke(false);
    }

    public final SpannableString buildPolicyText() {
        String string = getContext().getString(StringIds.agreementMessage);
        Intrinsics.checkNotNullExpressionValue(string, StringTable.decode(""));
        SpannableString spannableString = new SpannableString(string);
        // The offsets are fixed character indexes into the agreement string, so it must be at
        // least 145 characters long or setSpan throws. For example, 130 to 136 marks 6 characters
        // and 137 to 145 marks 8. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(1) is bold.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.accentColor)), 137, 145, 33);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.accentColor)), 130, 136, 33);
        spannableString.setSpan(new StyleSpan(1), 137, 145, 33);
        spannableString.setSpan(new StyleSpan(1), 130, 136, 33);
        spannableString.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, StringTable.decode(""));
                // Opens the routed page with the privacy policy label and its URL as two string
                // extras.
                ARouter.getInstance().build(StringTable.decode("")).withString(StringTable.decode(""), PrivacyDialog.this.getContext().getString(StringIds.privacyPolicyLabel)).withString(StringTable.decode(""), AdsBridge.getInstance().getPrivacyPolicyUrl()).navigation();
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, StringTable.decode(""));
                textPaint.setColor(ContextCompat.getColor(PrivacyDialog.this.getContext(), ColorIds.linkColor));
            }
        }, 137, 145, 33);
        spannableString.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, StringTable.decode(""));
                // Same routing as the privacy link, but with the user agreement label and its URL.
                ARouter.getInstance().build(StringTable.decode("")).withString(StringTable.decode(""), PrivacyDialog.this.getContext().getString(StringIds.userAgreementLabel)).withString(StringTable.decode(""), AdsBridge.getInstance().getUserAgreementUrl()).navigation();
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, StringTable.decode(""));
                textPaint.setColor(ContextCompat.getColor(PrivacyDialog.this.getContext(), ColorIds.linkColor));
            }
        }, 130, 136, 33);
        return spannableString;
    }
}
