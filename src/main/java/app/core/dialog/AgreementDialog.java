/*
 * Shows an agreement dialog that cannot be cancelled. Its message text has two clickable ranges
 * that open in-app pages through ARouter, and the user's choice goes to a Boolean callback. The
 * constructor inflates the layout into a new FrameLayout and hands it to SizedDialog. onCreate
 * then binds the buttons, wires their clicks and builds the styled message. Confirm passes true
 * and cancel passes false, each after dismissing the dialog.
 */
package app.core.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.alibaba.android.arouter.launcher.ARouter;
import app.core.lifecycle.ColorIds;
import app.core.lifecycle.LayoutIds;
import app.core.lifecycle.StringIds;
import app.core.lifecycle.ViewIds;
import app.ads.text.base.StringTable;
import app.ui.decor.dialog.SizedDialog;
import app.core.bridge.AdsBridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class AgreementDialog extends SizedDialog {

    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * Receives true from confirm and false from cancel. Back presses and outside touches are
     * disabled, so the buttons are the only way a result leaves the dialog.
     */
    public final Function1<Boolean, Unit> onResult;

    @SuppressWarnings("unchecked")
    public AgreementDialog(Context context, Function1<? super Boolean, Unit> onResult) {
        // mask 24 leaves the last two size arguments at their defaults
        super(context, inflateDialogView(context), -1, 0, 0, 24, null);
        // The cast narrows the caller's Function1<? super Boolean> to Function1<Boolean>; this
        // dialog only ever passes Boolean values to it.
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @SuppressLint("InflateParams")
    private static View inflateDialogView(Context context) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the dialog's view is the wrapper and the layout's own layout params
        // are kept.
        return LayoutInflater.from(context).inflate(
                LayoutIds.dialogLayout,
                new FrameLayout(context)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        // With both set to false, neither an outside touch nor the back key closes the dialog, so
        // the user has to tap one of the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void bindViews() {
        // slip mended: the confirm button was looked up as contentId, leaving confirmButtonId unused
        confirmButton = (TextView) findViewById(ViewIds.confirmButtonId);
        cancelButton = (TextView) findViewById(ViewIds.cancelButtonId);

        TextView confirm = confirmButton;
        // findViewById returns null when the layout lacks that id, so a missing button just gets
        // no listener instead of crashing.
        if (confirm != null) {
            confirm.setOnClickListener(v -> onConfirmClick());
        }
        TextView cancel = cancelButton;
        if (cancel != null) {
            cancel.setOnClickListener(v -> onCancelClick());
        }

        setupLinks();
    }

    private void onConfirmClick() {
        // The dialog is closed before the caller's code runs on the result.
        dismiss();
        onResult.invoke(true);
    }

    private void onCancelClick() {
        dismiss();
        onResult.invoke(false);
    }

    public final void setupLinks() {
        TextView linkText = (TextView) findViewById(ViewIds.linkTextId);
        linkText.setText(buildMessage());
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not respond.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final SpannableString buildMessage() {
        String message = getContext().getString(StringIds.privacyTitle);
        SpannableString spannable = new SpannableString(message);

        // Offsets are hard-coded with exclusive ends: 10–18 covers characters 10 to 17 and 3–9
        // covers 3 to 8. The string must be at least 18 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.accentColor)),
                10, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.accentColor)),
                3, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                10, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                3, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Range 10–18 navigates with the privacy policy label and a URL from AdsBridge. The URL is
        // read when the link is tapped, not when the text is built.
        spannable.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance()
                                .build(StringTable.decode(""))
                                .withString(StringTable.decode(""),
                                        getContext().getString(StringIds.privacyPolicyLabel))
                                .withString(StringTable.decode(""), AdsBridge.getInstance().getPrivacyPolicyUrl())
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Not calling super leaves out ClickableSpan's default underline, so the
                        // range is only recolored with linkColor.
                        ds.setColor(ContextCompat.getColor(getContext(), ColorIds.linkColor));
                    }
                },
                10, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Range 3–9 navigates with the user agreement label and its URL from AdsBridge instead.
        spannable.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance()
                                .build(StringTable.decode(""))
                                .withString(StringTable.decode(""),
                                        getContext().getString(StringIds.userAgreementLabel))
                                .withString(StringTable.decode(""), AdsBridge.getInstance().getUserAgreementUrl())
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), ColorIds.linkColor));
                    }
                },
                3, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }
}
