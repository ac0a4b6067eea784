/*
 * Bottom-anchored dialog that collects an end value, a start value and a date. onCreate pins the
 * window to the bottom at full width, optionally recolours the views, puts a month-day date in
 * unitText and wires the taps. titleText closes the dialog, hintText submits the form, unitText
 * opens the picker panel, subtitleText hides it, and okText copies the picked date into unitText.
 * The picker listener writes selectedDate and confirmDate reads it. onConfirm passes end, start
 * and unitText to onRangeConfirmed once either input has text.
 */
package app.ui.datepicker;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.calendar.res.ids.ColorIds;
import app.calendar.res.ids.StyleIds;
import app.calendar.binding.DatePickerDialogBinding;
import app.common.utils.core.TimeFormatter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import java.text.SimpleDateFormat;

public abstract class ThemedDatePickerDialog extends Dialog {

  /**
   * When true, onCreate recolours the root, title, hint, cancel text, both inputs and unitText
   * from the dialog colour resources. When false, the layout's own colours stay.
   */
  public final boolean themed;
  /**
   * Written by the picker listener and read by confirmDate. This field is the only link between
   * picking a date and showing it.
   */
  public String selectedDate;
  public DatePickerDialogBinding binding;

  /**
   * selectedDate starts empty. Confirming the panel before the picker fires keeps today's date in
   * unitText.
   */
  public ThemedDatePickerDialog(Context context, boolean themed) {
    super(context, StyleIds.bottomDialog);
    Intrinsics.checkNotNullParameter(context, "context");
    this.themed = themed;
    this.selectedDate = "";
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DatePickerDialogBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
    // Every later access re-reads the field and throws UninitializedPropertyAccessException if it
    // is null. Since it was just assigned, these checks pass here and in the click handlers, which
    // are only attached inside onCreate.
    DatePickerDialogBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    setContentView(binding.getRoot());
    // Each window call is guarded because getWindow is treated as nullable.
    Window viewWindow = getWindow();
    if (viewWindow != null) {
      viewWindow.setGravity(Gravity.BOTTOM);
    }

    Window window = getWindow();
    if (window != null) {
      window.setWindowAnimations(StyleIds.bottomDialogAnimation);
    }

    Window window2 = getWindow();
    if (window2 != null) {
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the sheet spans the full screen width and is
      // only as tall as its content.
      window2.setLayout(-1, -2);
    }

    Resources resources;
    int colorResourceId;
    if (this.themed) {
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.getRoot().setBackgroundColor(getContext().getResources().getColor(ColorIds.dialogBackground));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.titleText.setTextColor(getContext().getResources().getColor(ColorIds.dialogSecondaryText));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.hintText.setTextColor(getContext().getResources().getColor(ColorIds.dialogConfirmText));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      resources = getContext().getResources();
      // The resource id is kept so that the end input's hint below uses the same colour as its
      // text.
      colorResourceId = ColorIds.dialogInputText;
      binding.endInput.setTextColor(resources.getColor(colorResourceId));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.endInput.setHintTextColor(getContext().getResources().getColor(colorResourceId));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.cancelText.setTextColor(getContext().getResources().getColor(ColorIds.dialogSecondaryText));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.startInput.setTextColor(getContext().getResources().getColor(ColorIds.dialogInputText));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      // The start input's hint also uses the input text colour, matching the end input.
      binding.startInput.setHintTextColor(getContext().getResources().getColor(ColorIds.dialogInputText));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.startInput.setBackgroundColor(getContext().getResources().getColor(ColorIds.dialogBackground));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }

      binding.unitText.setTextColor(getContext().getResources().getColor(ColorIds.dialogInputText));
    }

    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // The pattern yields month and day with 月 and 日 suffixes, e.g. "03月05日". Unless a confirmed
    // pick replaces it, this text is what onConfirm reports as the date.
    binding.unitText.setText(TimeFormatter.format(new SimpleDateFormat("MM月dd日")));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // Tapping the title closes the dialog without reporting anything.
    binding.titleText.setOnClickListener((v) -> cancel(v));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // hintText works as the form's submit button.
    binding.hintText.setOnClickListener((v) -> onConfirm(v));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // unitText both shows the date and opens the picker panel when tapped.
    binding.unitText.setOnClickListener((v) -> showDatePicker(v));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // The picker reports year, month and day; keep them as "y-m-d"
    binding.datePicker.setListener((int[] it) -> {
      // The three values are joined as given, with no padding or month offset: values 1, 2 and 3
      // give "1-2-3".
      updateSelectedDate(it[0] + "-" + it[1] + "-" + it[2]);
      // Unit.INSTANCE is the return value the Kotlin function type of the listener expects.
      return Unit.INSTANCE;
    });
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // subtitleText closes the panel without applying the pick.
    binding.subtitleText.setOnClickListener((v) -> hideDatePicker(v));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // okText applies the pick to unitText and closes the panel.
    binding.okText.setOnClickListener((v) -> confirmDate(v));
  }

  /**
   * Only the picker listener calls this. It changes no view, so the shown date updates only in
   * confirmDate.
   */
  private final void updateSelectedDate(String date) {
    this.selectedDate = date;
  }

  /**
   * Only opens the picker panel and keeps selectedDate as is.
   */
  private final void showDatePicker(View v) {
    DatePickerDialogBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // inputPanel is the container that showDatePicker, hideDatePicker and confirmDate toggle
    // between visible and gone.
    View datePickerPanel = binding.inputPanel;
    Intrinsics.checkNotNullExpressionValue(datePickerPanel, "binding.inputPanel");
    datePickerPanel.setVisibility(View.VISIBLE);
  }

  /**
   * Closing this way drops nothing: selectedDate keeps the last picked value for a
   * later confirm.
   */
  private final void hideDatePicker(View v) {
    DatePickerDialogBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    View datePickerPanel = binding.inputPanel;
    Intrinsics.checkNotNullExpressionValue(datePickerPanel, "binding.inputPanel");
    datePickerPanel.setVisibility(View.GONE);
  }

  private final void confirmDate(View v) {
    DatePickerDialogBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // An empty selectedDate means the picker never reported a value, so unitText keeps its
    // month-day text. Otherwise unitText switches to the y-m-d form, e.g. "1-2-3".
    if (!TextUtils.isEmpty(this.selectedDate)) {
      binding.unitText.setText(this.selectedDate);
    }
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    View datePickerPanel = binding.inputPanel;
    Intrinsics.checkNotNullExpressionValue(datePickerPanel, "binding.inputPanel");
    // The panel closes whether or not a date was applied.
    datePickerPanel.setVisibility(View.GONE);
  }

  private final void onConfirm(View v) {
    DatePickerDialogBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // These two values serve only the emptiness test. The texts passed on are read again below.
    CharSequence endDate = binding.endInput.getText().toString();
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    CharSequence startDate = binding.startInput.getText().toString();
    // Only length matters here. If either input has text the callback runs, so an end of "5" with
    // an empty start is still reported.
    boolean endEmpty = endDate == null || endDate.length() == 0;
    boolean startEmpty = startDate == null || startDate.length() == 0;
    // Nothing to report when both inputs are empty
    if (endEmpty && startEmpty) {
      // Returning leaves the dialog open and gives no feedback.
      return;
    }

    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    String endText = binding.endInput.getText().toString();
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    String startText = binding.startInput.getText().toString();
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    // The date passed on is whatever unitText shows: the month-day text from onCreate or a
    // confirmed y-m-d pick.
    String eventContent = binding.unitText.getText().toString();
    // Arguments go in the order end, start, date. The dialog stays open afterwards, so closing is
    // left to the subclass.
    this.onRangeConfirmed(endText, startText, eventContent);
  }

  /**
   * Inputs arrive exactly as typed, with no parsing or trimming.
   */
  public abstract void onRangeConfirmed(String endDate, String startDate, String date);

  private final void cancel(View v) {
    // Uses dismiss rather than Dialog.cancel, so any cancel listener is not invoked.
    this.dismiss();
  }
}
