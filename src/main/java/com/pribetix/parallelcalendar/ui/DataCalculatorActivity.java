/*
 * Lets the user pick dates and run two day calculations: the number of days between a start and an
 * end date, and the date a given number of days after a base date, shown with its weekday.
 * initView inflates the binding, and initData fills the three date fields with today's date and
 * wires every button, so initView must run first. Every later binding read throws Kotlin's
 * uninitialized-property exception if binding is still unset. Tapping a date field calls
 * showDatePicker, which shows the picker panel and stores pickerMode. The picker's listener writes
 * each reported date into pendingDate, and the confirm button copies pendingDate into the field
 * that pickerMode names, then hides the panel. The diff and add buttons read only the visible text
 * of those fields, never the startDate and endDate fields.
 */
package com.pribetix.parallelcalendar.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.calendar.module.base.BaseViewModelActivity;
import app.calendar.DateUtils;
import com.calendar.app.databinding.DataCalculatorBinding;
import app.calendar.style.Styles;
import com.blankj.utilcode.util.TimeUtils;
import app.util.ui.system.StatusBarUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pribetix.parallelcalendar.vm.CommonVM;

import java.text.SimpleDateFormat;

public final class DataCalculatorActivity extends BaseViewModelActivity<CommonVM> {
    /**
     * Single shared instance through which callers get the launch Intent; the null
     * DefaultConstructorMarker argument only selects the delegating constructor.
     */
    public static final Companion factory = new Companion(null);
    /**
     * Assigned once in initView and null before that; each read in the methods below checks it and
     * throws the uninitialized-property exception when it is null.
     */
    public DataCalculatorBinding binding;

    /**
     * Passed with startDate as the first two arguments of datePicker.setDate in initData; nothing
     * in this class changes either value after that.
     */
    public String endDate = "2099-01-01";
    /**
     * Latest date reported by the picker, as year-month-day with no zero padding. It starts empty
     * and is not cleared after a confirm, so confirming a second field without a new pick copies
     * the same date again.
     */
    public String pendingDate = "";
    /** Which date the picker fills: 0 start, 1 end, 2 date to calculate from. */
    public int pickerMode = -1;

    /**
     * Read only by initData's setDate call; the difference calculation uses tvStartDate's text,
     * not this field.
     */
    public String startDate = "1970-01-01";

    /**
     * Holds newIntent, reached through the static factory field, for launching this screen.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit Intent naming this activity with no extras; the screen takes its
         * starting values from today's date and its own fields.
         */
        public final Intent newIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, DataCalculatorActivity.class);
        }
    }

    @Override
    public void initView() {
        // Inflates with the activity's LayoutInflater and no parent, so the binding's root becomes
        // the whole content view set just below.
        DataCalculatorBinding dataCalculatorBinding = DataCalculatorBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(dataCalculatorBinding, "inflate(layoutInflater)");
        this.binding = dataCalculatorBinding;
        if (dataCalculatorBinding != null) {
            setContentView(dataCalculatorBinding.getRoot());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Left empty; initData registers every click and picker listener for this screen.
     */
    @Override
    public void initListeners() {
    }

    /**
     * Supplies the view-model class to the base activity; no code in this class reads the view
     * model.
     */
    @Override
    public Class<CommonVM> getViewModelClass() {
        return CommonVM.class;
    }

    @RequiresApi(24)
    @Override
    public void initData() {
        // Resolves Styles.styleAlternate to a colour through ContextCompat before passing it to
        // StatusBarUtils, with false as the boolean argument.
        StatusBarUtils.setStatusBarColor(this, false, ContextCompat.getColor(this, Styles.styleAlternate));
        DataCalculatorBinding dataCalculatorBinding = this.binding;
        if (dataCalculatorBinding != null) {
            // Today is formatted as yyyy-MM-dd with a new SimpleDateFormat in the default locale
            // and passed as the third argument. startDate and endDate are the first two.
            dataCalculatorBinding.datePicker.setDate(this.startDate, this.endDate, TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            DataCalculatorBinding dataCalculatorBinding2 = this.binding;
            if (dataCalculatorBinding2 != null) {
                // All three fields start with today's date in yyyy-MM-dd form, so none is empty
                // and both calculation buttons act on the first tap. A confirmed pick later
                // replaces this text with the picker's unpadded form.
                dataCalculatorBinding2.tvCalcDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                DataCalculatorBinding dataCalculatorBinding3 = this.binding;
                if (dataCalculatorBinding3 != null) {
                    dataCalculatorBinding3.tvStartDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                    DataCalculatorBinding dataCalculatorBinding4 = this.binding;
                    if (dataCalculatorBinding4 != null) {
                        dataCalculatorBinding4.tvEndDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                        DataCalculatorBinding dataCalculatorBinding5 = this.binding;
                        if (dataCalculatorBinding5 != null) {
                            // The three date fields only open the picker; their text changes
                            // solely in onConfirmPickClick.
                            dataCalculatorBinding5.tvStartDate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    DataCalculatorActivity.onPickStartClick(DataCalculatorActivity.this, view);
                                }
                            });
                            DataCalculatorBinding dataCalculatorBinding6 = this.binding;
                            if (dataCalculatorBinding6 != null) {
                                dataCalculatorBinding6.tvEndDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        DataCalculatorActivity.onPickEndClick(DataCalculatorActivity.this, view);
                                    }
                                });
                                DataCalculatorBinding dataCalculatorBinding7 = this.binding;
                                if (dataCalculatorBinding7 != null) {
                                    dataCalculatorBinding7.tvCalcDate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            DataCalculatorActivity.onPickCalcDateClick(DataCalculatorActivity.this, view);
                                        }
                                    });
                                    DataCalculatorBinding dataCalculatorBinding8 = this.binding;
                                    if (dataCalculatorBinding8 != null) {
                                        // Confirm copies pendingDate into the field chosen by the
                                        // last showDatePicker call. Hide closes the panel without
                                        // touching any field, pickerMode or pendingDate.
                                        dataCalculatorBinding8.btnConfirmPick.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public final void onClick(View view) {
                                                DataCalculatorActivity.onConfirmPickClick(DataCalculatorActivity.this, view);
                                            }
                                        });
                                        DataCalculatorBinding dataCalculatorBinding9 = this.binding;
                                        if (dataCalculatorBinding9 != null) {
                                            dataCalculatorBinding9.btnHidePicker.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public final void onClick(View view) {
                                                    DataCalculatorActivity.onHidePickerClick(DataCalculatorActivity.this, view);
                                                }
                                            });
                                            DataCalculatorBinding dataCalculatorBinding10 = this.binding;
                                            if (dataCalculatorBinding10 != null) {
                                                // Each date the picker reports overwrites
                                                // pendingDate at once, but nothing reaches a field
                                                // until confirm is tapped.
                                                dataCalculatorBinding10.datePicker.setListener(new DatePickedListener());
                                                DataCalculatorBinding dataCalculatorBinding11 = this.binding;
                                                if (dataCalculatorBinding11 != null) {
                                                    // The diff and add buttons recompute from the
                                                    // current field text on each tap and overwrite their
                                                    // own result views.
                                                    dataCalculatorBinding11.btnDiff.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public final void onClick(View view) {
                                                            DataCalculatorActivity.onDiffClick(DataCalculatorActivity.this, view);
                                                        }
                                                    });
                                                    DataCalculatorBinding dataCalculatorBinding12 = this.binding;
                                                    if (dataCalculatorBinding12 != null) {
                                                        dataCalculatorBinding12.btnCalcAdd.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View view) {
                                                                DataCalculatorActivity.onCalcAddClick(DataCalculatorActivity.this, view);
                                                            }
                                                        });
                                                        DataCalculatorBinding dataCalculatorBinding13 = this.binding;
                                                        if (dataCalculatorBinding13 != null) {
                                                            // Close ends the activity without setting a result.
                                                            dataCalculatorBinding13.btnClose.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public final void onClick(View view) {
                                                                    DataCalculatorActivity.onCloseClick(DataCalculatorActivity.this, view);
                                                                }
                                                            });
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /** Stores the date chosen in the picker as "year-month-day". */
    final class DatePickedListener extends Lambda implements Function1 {
        /**
         * super(1) gives the Lambda base class an arity of one, matching invoke's single argument.
         */
        public DatePickedListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The cast throws ClassCastException if the picker passes anything but an int array.
            // Unit.INSTANCE is returned because Function1 must return an object.
            onDatePicked((int[]) obj);
            return Unit.INSTANCE;
        }

        public final void onDatePicked(int[] it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Needs at least three elements, joined in order with dashes and no padding.
            // Single-digit parts therefore stay one digit, unlike the yyyy-MM-dd text that
            // initData sets.
            DataCalculatorActivity.setPendingDate(DataCalculatorActivity.this, it[0] + "-" + it[1] + "-" + it[2]);
        }
    }

    /**
     * Static setter called by the listener; it stores the value as given, without checking or
     * parsing it.
     */
    public static final void setPendingDate(DataCalculatorActivity dataCalculatorActivity, String date) {
        dataCalculatorActivity.pendingDate = date;
    }

    /**
     * Each on...Click helper takes the activity as an explicit argument; the listeners in initData
     * pass DataCalculatorActivity.this.
     */
    public static final void onPickStartClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        dataCalculatorActivity.showDatePicker(0);
    }

    public static final void onPickEndClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        dataCalculatorActivity.showDatePicker(1);
    }

    public static final void onPickCalcDateClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        dataCalculatorActivity.showDatePicker(2);
    }

    public static final void onConfirmPickClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        TextView textView;
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        // Mode 0 takes the final else branch and fills tvStartDate, 1 fills tvEndDate and 2 fills
        // tvCalcDate. Any other value, such as the initial -1, fills nothing, but the panel is
        // still hidden below.
        int mode = dataCalculatorActivity.pickerMode;
        if (mode != 0) {
            if (mode == 1) {
                String pickedDate = dataCalculatorActivity.pendingDate;
                // Passes for every value this class stores, since pendingDate starts as an empty
                // string and setPendingDate receives only concatenated text. An empty value is
                // written as it is, and an empty field makes the related calculation skip.
                if (pickedDate != null) {
                    DataCalculatorBinding dataCalculatorBinding = dataCalculatorActivity.binding;
                    if (dataCalculatorBinding != null) {
                        textView = dataCalculatorBinding.tvEndDate;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textView.setText(pickedDate);
                }
            } else if (mode == 2) {
                String pickedDate = dataCalculatorActivity.pendingDate;
                if (pickedDate != null) {
                    DataCalculatorBinding dataCalculatorBinding2 = dataCalculatorActivity.binding;
                    if (dataCalculatorBinding2 != null) {
                        textView = dataCalculatorBinding2.tvCalcDate;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textView.setText(pickedDate);
                }
            }
        } else {
            String pickedDate = dataCalculatorActivity.pendingDate;
            if (pickedDate != null) {
                DataCalculatorBinding dataCalculatorBinding3 = dataCalculatorActivity.binding;
                if (dataCalculatorBinding3 != null) {
                    textView = dataCalculatorBinding3.tvStartDate;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textView.setText(pickedDate);
            }
        }
        // Runs after every confirm, whether or not a field was filled.
        DataCalculatorBinding dataCalculatorBinding4 = dataCalculatorActivity.binding;
        if (dataCalculatorBinding4 != null) {
            View datePickerLayout = dataCalculatorBinding4.llDatePicker;
            Intrinsics.checkNotNullExpressionValue(datePickerLayout, "binding.llDatePicker");
            // GONE, so the hidden panel takes no layout space.
            datePickerLayout.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final void onHidePickerClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        // Hides the panel only; pickerMode and pendingDate keep their values until the next
        // showDatePicker call or pick.
        DataCalculatorBinding dataCalculatorBinding = dataCalculatorActivity.binding;
        if (dataCalculatorBinding != null) {
            View datePickerLayout = dataCalculatorBinding.llDatePicker;
            Intrinsics.checkNotNullExpressionValue(datePickerLayout, "binding.llDatePicker");
            datePickerLayout.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final void onDiffClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        DataCalculatorBinding dataCalculatorBinding = dataCalculatorActivity.binding;
        if (dataCalculatorBinding != null) {
            // Uses the visible field text, so it reflects today's initial values as well as
            // confirmed picks, in whichever of the two formats each field holds.
            String startDate = dataCalculatorBinding.tvStartDate.getText().toString();
            DataCalculatorBinding dataCalculatorBinding2 = dataCalculatorActivity.binding;
            if (dataCalculatorBinding2 != null) {
                String endDate = dataCalculatorBinding2.tvEndDate.getText().toString();
                boolean endEmpty = false;
                // When either field is empty, the handler returns without touching tvDiffResult,
                // so any previous result stays on screen.
                if (!(startDate == null || startDate.length() == 0)) {
                    if (endDate == null || endDate.length() == 0) {
                        endEmpty = true;
                    }
                    if (!endEmpty) {
                        StringBuilder sb = new StringBuilder();
                        // The result is the day count placed between the 相差 prefix and the 天
                        // suffix with no spaces; for a count of 5 the text is 相差5天.
                        sb.append("相差");
                        // The end text is passed first and the start text second.
                        // DateUtils.daysBetween(a, b) is a minus b: end minus start, the days from start to end.
                        try {
                            sb.append(DateUtils.daysBetween(endDate, startDate));
                        } catch (java.text.ParseException e) {
                            // Text that daysBetween cannot parse surfaces as an unchecked
                            // IllegalArgumentException thrown out of the click handler; nothing
                            // here catches it.
                            throw new IllegalArgumentException(e);
                        }
                        sb.append("天");
                        String result = sb.toString();
                        DataCalculatorBinding dataCalculatorBinding3 = dataCalculatorActivity.binding;
                        if (dataCalculatorBinding3 != null) {
                            dataCalculatorBinding3.tvDiffResult.setText(result);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final void onCalcAddClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        DataCalculatorBinding dataCalculatorBinding = dataCalculatorActivity.binding;
        if (dataCalculatorBinding != null) {
            // The base date is tvCalcDate's visible text and the offset is whatever was typed into
            // etDays.
            String baseDate = dataCalculatorBinding.tvCalcDate.getText().toString();
            DataCalculatorBinding dataCalculatorBinding2 = dataCalculatorActivity.binding;
            if (dataCalculatorBinding2 != null) {
                String daysText = dataCalculatorBinding2.etDays.getText().toString();
                boolean daysEmpty = false;
                // An empty base date or empty day text ends the handler with tvCalcResult
                // unchanged.
                if (!(baseDate == null || baseDate.length() == 0)) {
                    if (daysText == null || daysText.length() == 0) {
                        daysEmpty = true;
                    }
                    if (!daysEmpty) {
                        // parseInt accepts a leading minus, so "-3" gives -3. It throws
                        // NumberFormatException on text such as "1.5" or "3000000000", and then
                        // this handler does nothing.
                        String resultDate;
                        try {
                            resultDate = DateUtils.addDays(baseDate, Integer.parseInt(daysText));
                        } catch (java.text.ParseException e) {
                            // As in onDiffClick, a base date that cannot be parsed becomes an
                            // unchecked IllegalArgumentException, while a bad number only returns.
                            throw new IllegalArgumentException(e);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(resultDate);
                        sb.append(' ');
                        // The result is the new date text, one space, then the weekday name. The
                        // weekday comes from that same result text re-parsed through
                        // DateUtils.parseDate, so it is computed from the printed date itself.
                        sb.append(DateUtils.weekdayName(DateUtils.parseDate(resultDate)));
                        String result = sb.toString();
                        DataCalculatorBinding dataCalculatorBinding3 = dataCalculatorActivity.binding;
                        if (dataCalculatorBinding3 != null) {
                            dataCalculatorBinding3.tvCalcResult.setText(result);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final void onCloseClick(DataCalculatorActivity dataCalculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(dataCalculatorActivity, "this$0");
        // Closes this screen; no result is returned to the activity that started it.
        dataCalculatorActivity.finish();
    }

    /**
     * Shows the panel and records which field the next confirm fills.
     */
    public final void showDatePicker(int i) {
        // Needs binding from initView. pickerMode is stored after the panel becomes visible, and
        // pendingDate is left as it was.
        DataCalculatorBinding dataCalculatorBinding = this.binding;
        if (dataCalculatorBinding != null) {
            View datePickerLayout = dataCalculatorBinding.llDatePicker;
            Intrinsics.checkNotNullExpressionValue(datePickerLayout, "binding.llDatePicker");
            datePickerLayout.setVisibility(View.VISIBLE);
            this.pickerMode = i;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
