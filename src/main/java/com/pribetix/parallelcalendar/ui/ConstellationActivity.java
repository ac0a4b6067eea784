/*
 * Lets the user pick two dates and enter an age, then shows values that DateUtils derives from
 * them in separate text views. initView inflates the binding and sets the content view; initData
 * fills both date fields with today's date, sets the date picker's range and wires each click
 * handler. Opening the picker from either date field records in pickerTarget which field is being
 * edited, the picker's listener keeps the latest selection in pickedDate, and confirm copies it
 * into the recorded field. The three result buttons read the field texts at click time, so they
 * use whatever the fields last showed.
 */
package com.pribetix.parallelcalendar.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.blankj.utilcode.util.TimeUtils;
import app.util.ui.system.StatusBarUtils;

import com.pandroid.rllccts.R;
import app.calendar.module.base.BaseViewModelActivity;
import app.calendar.DateUtils;
import app.calendar.binding.ScheduleEditBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pribetix.parallelcalendar.vm.CommonVM;

import java.text.SimpleDateFormat;

public final class ConstellationActivity extends BaseViewModelActivity<CommonVM> {

    /**
     * Holds newIntent, the static way other screens build an Intent that opens this activity.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Assigned only in initView; every access checks it and throws
     * UninitializedPropertyAccessException if initView has not run, so initData and all handlers
     * depend on initView coming first.
     */
    public ScheduleEditBinding binding;
    /**
     * Latest picker selection as year-month-day without zero padding; empty until the picker
     * reports a date and never cleared afterwards, so it carries over from one picker opening to
     * the next.
     */
    public String pickedDate = "";
    /**
     * Lower and upper bounds handed to the date picker in initData, in the same yyyy-MM-dd form as
     * today's date.
     */
    public String minDate = "1970-01-01";
    public String maxDate = "2099-01-01";
    /**
     * Selects the field a confirm writes to: 0 for timeView, 1 for titleView; -1 until either
     * field has been clicked, and then confirm only hides the picker.
     */
    public int pickerTarget = -1;

    @Override
    public Class<CommonVM> getViewModelClass() {
        return CommonVM.class;
    }

    @Override
    public void initData() {
        ScheduleEditBinding var10000 = this.binding;
        if (var10000 != null) {
            // Today's date in yyyy-MM-dd becomes the picker's initial selection within minDate and
            // maxDate; each getNowString call below reads the clock again.
            String now = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            Intrinsics.checkNotNullExpressionValue(now, "getNowString(SimpleDateFormat(\"yyyy-MM-dd\"))");
            var10000.datePicker.setDate(this.minDate, this.maxDate, now);
            var10000 = this.binding;
            if (var10000 != null) {
                // Both date fields start as today's zero-padded date, so the year and date buttons
                // give a result before anything is picked.
                var10000.timeView.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                var10000 = this.binding;
                if (var10000 != null) {
                    var10000.titleView.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                    var10000 = this.binding;
                    if (var10000 != null) {
                        // timeView and titleView open the picker panel with pickerTarget 0 and 1;
                        // the three shape buttons compute results from the age box and the two
                        // date fields.
                        var10000.timeView.setOnClickListener((OnClickListener)(new OnClickListener() {
                            public final void onClick(View view) {
                                ConstellationActivity.onStartDateClick(ConstellationActivity.this, view);
                            }
                        }));
                        var10000 = this.binding;
                        if (var10000 != null) {
                            var10000.firstShapeText.setOnClickListener((OnClickListener)(new OnClickListener() {
                                public final void onClick(View view) {
                                    ConstellationActivity.updateAge(ConstellationActivity.this, view);
                                }
                            }));
                            var10000 = this.binding;
                            if (var10000 != null) {
                                var10000.thirdShapeText.setOnClickListener((OnClickListener)(new OnClickListener() {
                                    public final void onClick(View view) {
                                        ConstellationActivity.updateConstellationByYear(ConstellationActivity.this, view);
                                    }
                                }));
                                var10000 = this.binding;
                                if (var10000 != null) {
                                    var10000.titleView.setOnClickListener((OnClickListener)(new OnClickListener() {
                                        public final void onClick(View view) {
                                            ConstellationActivity.onEndDateClick(ConstellationActivity.this, view);
                                        }
                                    }));
                                    var10000 = this.binding;
                                    if (var10000 != null) {
                                        var10000.secondShapeText.setOnClickListener((OnClickListener)(new OnClickListener() {
                                            public final void onClick(View view) {
                                                ConstellationActivity.updateConstellationByDate(ConstellationActivity.this, view);
                                            }
                                        }));

                                        // Stores the date picked as "year-month-day"
                                        final class DateSelectListener extends Lambda implements Function1 {
                                            /**
                                             * Arity 1 tells the Kotlin runtime this function takes
                                             * one argument, the selected date array.
                                             */
                                            public DateSelectListener() {
                                                super(1);
                                            }

                                            /**
                                             * Joins it[0], it[1] and it[2] in order with hyphens,
                                             * so the array needs at least three elements; a month
                                             * of 3 appears as 3, not 03, unlike the text set in
                                             * initData.
                                             */
                                            public final void onDateSelected(int[] it) {
                                                Intrinsics.checkNotNullParameter(it, "it");
                                                ConstellationActivity.setPickedDate(ConstellationActivity.this, it[0] + "-" + it[1] + "-" + it[2]);
                                            }

                                            @Override
                                            public Object invoke(Object o) {
                                                // Bridges the picker's untyped Function1 call to
                                                // onDateSelected; Unit.INSTANCE is the result Kotlin
                                                // expects from a function returning Unit.
                                                onDateSelected((int[]) o);
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        // Selecting a date only updates pickedDate; nothing
                                        // reaches either field until the confirm view is clicked.
                                        var10000.datePicker.setListener(new DateSelectListener());
                                        var10000 = this.binding;
                                        if (var10000 != null) {
                                            // dateView confirms and summaryView cancels the open
                                            // picker; imageView closes the screen.
                                            var10000.dateView.setOnClickListener((OnClickListener)(new OnClickListener() {
                                                public final void onClick(View view) {
                                                    ConstellationActivity.onPickerConfirm(ConstellationActivity.this, view);
                                                }
                                            }));
                                            var10000 = this.binding;
                                            if (var10000 != null) {
                                                var10000.summaryView.setOnClickListener((OnClickListener)(new OnClickListener() {
                                                    public final void onClick(View view) {
                                                        ConstellationActivity.onPickerCancel(ConstellationActivity.this, view);
                                                    }
                                                }));
                                                var10000 = this.binding;
                                                if (var10000 != null) {
                                                    var10000.imageView.setOnClickListener((OnClickListener)(new OnClickListener() {
                                                        public final void onClick(View view) {
                                                            ConstellationActivity.onCancelClick(ConstellationActivity.this, view);
                                                        }
                                                    }));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView() {
        // Inflation must happen before setContentView and before initData, which reads binding at
        // every step.
        ScheduleEditBinding var10001 = ScheduleEditBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(var10001, "inflate(layoutInflater)");
        this.binding = var10001;
        ScheduleEditBinding var1 = this.binding;
        if (var1 != null) {
            this.setContentView((View)var1.getRoot());
            // Sets the status bar color from R.color.status_bar, resolved for this activity
            // through ContextCompat.
            StatusBarUtils.INSTANCE.setStatusBarColor((Activity)this, false, ContextCompat.getColor((Context)this, R.color.status_bar));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Shows the picker panel for timeView; pickedDate is not reset, so confirming without a new
     * pick writes the last pick made for either field, or nothing if none was made.
     */
    public static final void onStartDateClick(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.pickerTarget = 0;
        ScheduleEditBinding var10000 = this$0.binding;
        if (var10000 != null) {
            View var2 = var10000.containerLayout;
            Intrinsics.checkNotNullExpressionValue(var2, "binding.containerLayout");
            var2.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Works like onStartDateClick but targets titleView through pickerTarget 1.
     */
    public static final void onEndDateClick(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.pickerTarget = 1;
        ScheduleEditBinding var10000 = this$0.binding;
        if (var10000 != null) {
            View var2 = var10000.containerLayout;
            Intrinsics.checkNotNullExpressionValue(var2, "binding.containerLayout");
            var2.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Copies pickedDate into the field chosen by pickerTarget (a field keeps its date while nothing
     * was picked), then hides the picker whatever the target is.
     */
    public static final void onPickerConfirm(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only targets 0 and 1 write a field; any other value, such as the initial -1, falls
        // through to hiding the panel.
        if (this$0.pickerTarget == 0) {
            ScheduleEditBinding var5 = this$0.binding;
            if (var5 != null) {
                TextView var10000 = var5.timeView;
                if (!TextUtils.isEmpty(this$0.pickedDate)) {
                    var10000.setText(this$0.pickedDate);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else if (this$0.pickerTarget == 1) {
            ScheduleEditBinding var10000 = this$0.binding;
            if (var10000 != null) {
                TextView var2 = var10000.titleView;
                if (!TextUtils.isEmpty(this$0.pickedDate)) {
                    var2.setText(this$0.pickedDate);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        }

        ScheduleEditBinding var3 = this$0.binding;
        if (var3 != null) {
            View var4 = var3.containerLayout;
            Intrinsics.checkNotNullExpressionValue(var4, "binding.containerLayout");
            // GONE, so the hidden panel takes no layout space.
            var4.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Hides the panel without touching either field; pickedDate and pickerTarget keep their
     * values, so a pick made before cancelling is still applied by a later confirm.
     */
    public static final void onPickerCancel(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ScheduleEditBinding var10000 = this$0.binding;
        if (var10000 != null) {
            View var2 = var10000.containerLayout;
            Intrinsics.checkNotNullExpressionValue(var2, "binding.containerLayout");
            var2.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Subtracts the age typed in editText from the current clock year and shows
     * DateUtils.zodiacAnimal of the result in labelView; for an age of 30 the argument is
     * currentYear - 30.
     */
    public static final void updateAge(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ScheduleEditBinding var10000 = this$0.binding;
        if (var10000 != null) {
            CharSequence ageText = var10000.editText.getText().toString();
            boolean empty;
            if (ageText != null && ageText.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            // Empty input, or input that is not a whole number, leaves labelView unchanged.
            Integer age = StringsKt.toIntOrNull(ageText.toString());
            // toIntOrNull accepts a leading sign, so an age of -5 passes and gives a year five
            // after the current one; text such as 30.5 or "30 years" gives null and is ignored.
            if (!empty && age != null) {
                String yearText = TimeUtils.getNowString(new SimpleDateFormat("yyyy"));
                Intrinsics.checkNotNullExpressionValue(yearText, "getNowString(SimpleDateFormat(\"yyyy\"))");
                // The year comes from the device clock, not from either date field.
                int currentYear = Integer.parseInt(yearText);
                ScheduleEditBinding var10 = this$0.binding;
                if (var10 != null) {
                    var10.labelView.setText(DateUtils.zodiacAnimal(currentYear - age));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Closes the screen without setting a result.
     */
    public static final void onCancelClick(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Shows DateUtils.zodiacAnimal of the year at the start of timeView in remarkView; reading the
     * first four characters works for both the zero-padded initial text and the unpadded picker
     * text.
     */
    public static final void updateConstellationByYear(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ScheduleEditBinding var10000 = this$0.binding;
        if (var10000 != null) {
            CharSequence dateText = var10000.timeView.getText().toString();
            boolean empty;
            if (dateText != null && dateText.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            // Empty timeView text leaves remarkView unchanged; text shorter than four characters,
            // or whose first four do not parse as an integer, throws from subSequence or parseInt.
            if (!empty) {
                ScheduleEditBinding var11 = this$0.binding;
                if (var11 != null) {
                    // Takes characters 0 to 3, so the year must fill exactly the first four
                    // characters; a five-digit year would be cut to four.
                    String yearText = var11.timeView.getText().toString().subSequence(0, 4).toString();
                    String animal = DateUtils.zodiacAnimal(Integer.parseInt(yearText));
                    ScheduleEditBinding var7 = this$0.binding;
                    if (var7 != null) {
                        TextView remarkView = var7.remarkView;
                        remarkView.setText(animal);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Passes the whole titleView text to DateUtils.getZodiacSign and shows the result in
     * footerView; unlike the year button it sends the full string, which may be zero-padded from
     * initData or unpadded from the picker.
     */
    public static final void updateConstellationByDate(ConstellationActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ScheduleEditBinding var10000 = this$0.binding;
        if (var10000 != null) {
            CharSequence dateText = var10000.titleView.getText().toString();
            boolean empty;
            if (dateText != null && dateText.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            // Empty titleView text leaves footerView unchanged.
            if (!empty) {
                ScheduleEditBinding var11 = this$0.binding;
                if (var11 != null) {
                    String sign = DateUtils.getZodiacSign(var11.titleView.getText().toString());
                    ScheduleEditBinding var7 = this$0.binding;
                    if (var7 != null) {
                        TextView footerView = var7.footerView;
                        footerView.setText(sign);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Static setter the picker listener uses to store its selection; each call overwrites any
     * earlier pick.
     */
    public static final void setPickedDate(ConstellationActivity $this, String it) {
        $this.pickedDate = it;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds an explicit Intent for this activity with no extras; the caller still has to
         * start it.
         */
        public static Intent newIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent var10000 = new Intent(context, ConstellationActivity.class);
            return var10000;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
