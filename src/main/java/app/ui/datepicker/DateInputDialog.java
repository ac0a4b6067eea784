/*
 * Dialog that shows a caller-given date above a text input and passes the typed text to the
 * subclass when the button is tapped. onCreate inflates the binding, sets the date as the hint
 * text and wires the button. onConfirmClicked then reads the input and calls onInputConfirmed. The
 * dialog never closes itself, so closing is up to the subclass.
 */
package app.ui.datepicker;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.res.ids.StyleIds;
import app.calendar.binding.EditInputBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 显示日期并输入内容的对话框
 */
public abstract class DateInputDialog extends AppCompatDialog {

  public final String date;
  /**
   * Set only in onCreate. The click handler reads it afterwards, so it must not be reached before
   * onCreate has run.
   */
  public EditInputBinding binding;

  public DateInputDialog(Context context, String date) {
    super(context, StyleIds.inputDialog);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(date, "date");
    this.date = date;
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = EditInputBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
    EditInputBinding binding = this.binding;
    // Each read re-checks the field and throws UninitializedPropertyAccessException when it is
    // null. Right after the assignment above the check always passes.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    setContentView(binding.getRoot());
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    binding.hintView.setText(date);
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    binding.shapeButton.setOnClickListener((v) -> onConfirmClicked(v));
  }


  private final void onConfirmClicked(View v) {
    EditInputBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // The text is read when the tap happens and is passed on untrimmed and unchecked, so it may be
    // empty.
    String content = binding.inputEdit.getText().toString();
    this.onInputConfirmed(content);
  }

  /**
   * Receives the raw input text, possibly empty or whitespace-only.
   */
  public abstract void onInputConfirmed(String content);
}
