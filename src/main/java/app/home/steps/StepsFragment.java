/*
 * Shows today's step count, values derived from it, a progress ring toward a step goal and a
 * seven-day line chart. When the view is created, the week list is filled with random values.
 * After that, refreshData pulls today's steps from the step counter channel, animates the counter,
 * rebinds the stats and replaces the last chart point. refreshData runs on resume and on each
 * StepsRefreshedEvent, and those events arrive only between onStart and onStop, while EventBus
 * registration is held. The goal is loaded after setup through a posted task and can be replaced
 * by a ConfigEvent. All view lookups go through a per-id cache that is cleared when the view is
 * destroyed.
 */
package app.home.steps;

import ui.fragment.LazyFragment;
import app.tabs.ui.ColorIds;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import app.usage.DurationCalculator;
import app.dialog.countdown.CountdownDialog;
import app.dialog.countdown.CountdownDialog2;
import app.dialog.countdown.ExpiryDialog;
import app.dialog.countdown.PromptDialog;
import com.stepapp.core.home.widget.HomeItemView;
import app.ads.text.base.StringTable;
import app.ads.bridge.Channels;
import app.ads.bridge.ConversionUtils;
import com.stepapp.data.steps.event.StepsRefreshedEvent;
import com.app.model.event.config.ConfigEvent;

import progress.CircleProgressView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面 Fragment
 * 显示步数统计、图表等
 */
public final class StepsFragment extends LazyFragment {

    /**
     * Index 6 is today and is overwritten on every refresh; indices 0 to 5 keep the random values
     * added in onViewCreated.
     */
    public final ArrayList<Float> weekSteps = new ArrayList<>(7);
    /**
     * Divisor for the progress percent, so it must be non-zero. It keeps 5000 until loadStepGoal
     * or a ConfigEvent sets it.
     */
    public int stepGoal = 5000;
    /**
     * Last percent sent to the ring. Because it starts at 0, a first result of 0% starts no
     * animation.
     */
    public int lastProgress;
    /**
     * Holds the current ring animation. It is replaced on each call to animateProgressRing and
     * ended in onDestroyView.
     */
    public ValueAnimator progressAnimator;
    /**
     * One reused animator whose value from 0 to 100 is the share of the step difference shown so
     * far. It is cancelled in onDetach.
     */
    public final ValueAnimator walkAnimator = ValueAnimator.ofFloat(0f, 100f);
    /**
     * Maps view ids to views that findView has already resolved.
     */
    public Map<Integer, View> viewCache8 = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutSettingsRow;
    }

    @Override
    public void initViews(Bundle bundle) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // IntRange is inclusive, so each value is from 300 to 500. refreshData reads only indices
        // 0 to 6.
        for (int i = 0; i < 7; i++) {
            weekSteps.add((float) RangesKt.random(new IntRange(300, 500), Random.Default));
        }
        setupChart();
    }

    public final void setupChart() {
        // Stores the root so getRootView can post the goal load at the end of setupChart.
        setRootView(getView());
        LineChart c = (LineChart) findView(ViewIds.viewTabBar);
        if (c != null) {
            c.setDrawGridBackground(false);
            c.setScaleEnabled(false);
            c.setTouchEnabled(true);
            c.setPinchZoom(false);
            c.getDescription().setEnabled(false);
            c.getLegend().setEnabled(false);
            c.setDragEnabled(true);
            c.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            c.getAxisLeft().setLabelCount(7, false);
            c.getAxisLeft().setAxisMinimum(0.0F);
            // These are ARGB ints: -1 is opaque white for the grid and -16777216 is opaque black
            // for the label text.
            c.getAxisLeft().setGridColor(-1);
            c.getAxisLeft().setTextColor(-16777216);
            c.getAxisRight().setEnabled(false);
            c.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            Activity activity = getActivity();
            Resources resources;
            int axisColor;
            // When the fragment has no activity, the axis colour falls back to 0, which is fully
            // transparent.
            if (activity != null && (resources = activity.getResources()) != null) {
                axisColor = resources.getColor(ColorIds.axisColor);
            } else {
                axisColor = 0;
            }
            c.getXAxis().setAxisLineColor(axisColor);
            c.getXAxis().setGridLineWidth((float) ConversionUtils.dpToPx(0.45f));
            c.getXAxis().setDrawGridLines(false);
            c.animateXY(1000, 1000);
        }
        bindClickListeners();
        View root = getRootView();
        if (root != null) {
            // Posting queues the goal load behind the current work on the view's message queue, so
            // it runs after setupChart returns.
            root.post(() -> loadStepGoal(this));
        }
    }

    public final void animateStepsTo(int target) {
        // An IntRef lets the update lambda below read the starting count.
        Ref.IntRef stepCount = new Ref.IntRef();
        try {
            TextView tv = (TextView) findView(ViewIds.tv_walk_num);
            // The starting count is parsed from the text on screen. Missing, non-numeric or
            // failing text becomes -1.
            Integer parsed = StringsKt.toIntOrNull(String.valueOf(tv != null ? tv.getText() : null));
            stepCount.element = parsed != null ? parsed.intValue() : -1;
        } catch (Exception e) {
            stepCount.element = -1;
        }
        // -1 means the current text could not be read as an integer, and then the display is left
        // unchanged.
        if (stepCount.element == -1) return;
        if (stepCount.element == target) return;
        // Decreases and single-step rises are shown at once; only rises of two or more animate.
        // Example: if 100 is shown, a target of 101 sets the text directly, while a target of 400
        // animates a rise of 300 over 2.7 s.
        if (target < stepCount.element || stepCount.element + 1 == target) {
            TextView tv = (TextView) findView(ViewIds.tv_walk_num);
            if (tv != null) tv.setText(String.valueOf(target));
            return;
        }
        walkAnimator.setDuration(2700);
        walkAnimator.start();
        // Clearing the listeners means only the latest target drives the shared animator, not the
        // listener left by an earlier call.
        walkAnimator.removeAllUpdateListeners();
        walkAnimator.addUpdateListener(a -> updateWalkNumber(target - stepCount.element, this, stepCount, a));
    }

    public final void refreshData() {
        int s = Channels.getStepCounterChannel().getTodaySteps();
        animateStepsTo(s);
        bindStats(s);
        // Today is kept at index 6, which matches getWeekLabels, where labels[6] is today's date.
        weekSteps.set(6, (float) s);

        ArrayList<Entry> entries = new ArrayList<>();
        String[] labels = getWeekLabels();
        // The seven labels give x positions 0 to 6, one entry per day from weekSteps.
        for (int i = 0; i < labels.length; i++) {
            float steps = weekSteps.get(i);
            entries.add(new Entry(i, steps));
        }

        LineChart chart = (LineChart) findView(ViewIds.viewTabBar);
        if (chart == null) return;
        // A new formatter is set on each refresh so the axis labels follow the current dates.
        chart.getXAxis().setValueFormatter(new DayLabelFormatter(labels));
        chart.getAxisLeft().setValueFormatter(new IntegerAxisFormatter());

        // An existing data set is reused. Both notify calls are needed so the data and then the
        // chart recompute before they are drawn.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet chartSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            chartSet.setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet chartSet = new LineDataSet(entries, StringTable.get(""));
            chartSet.setDrawCircles(false);
            chartSet.setColor(-44514);
            chartSet.setMode(LineDataSet.Mode.LINEAR);
            chartSet.setCircleColor(-44513);
            chartSet.setDrawCircleHole(false);
            chartSet.setLineWidth((float) ConversionUtils.dpToPx(1.5f));
            chartSet.setCircleRadius((float) ConversionUtils.dpToPx(1f));
            chartSet.setValueFormatter(new WholeNumberFormatter());
            Object data = new LineData(chartSet);
            ((LineData) data).setValueTextSize(9f);
            chart.setData((LineData) data);
        }
        // The listener is replaced on each refresh. Selecting a point rebinds the stats with that
        // point's truncated y value, for example 412.0 gives bindStats(412).
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    applyStats(StepsFragment.this, e != null ? (int) e.getY() : 0);
                }

                @Override
                public void onNothingSelected() {
                }
            });
        chart.invalidate();
    }

    public final void updateProgress() {
        // Integer percent of the goal. For example, 2600 × 100 / 5000 = 52, and 6000 steps against
        // 5000 gives 120, which is not capped.
        int percent = (Channels.getStepCounterChannel().getTodaySteps() * 100) / stepGoal;
        // The ring animates only when the percent changes, so repeated refreshes with the same
        // count do nothing.
        if (percent != lastProgress) {
            lastProgress = percent;
            animateProgressRing(percent);
        }
    }

    public final void animateProgressRing(int targetPercent) {
        ValueAnimator anim = progressAnimator;
        // Any running ring animation is cancelled first. The new animation always starts from 0,
        // not from the previous percent.
        if (anim != null) anim.cancel();
        progressAnimator = null;
        progressAnimator = ValueAnimator.ofInt(0, targetPercent);
        if (progressAnimator != null)
            progressAnimator.addUpdateListener(a -> updateProgressRing(this, a));
        if (progressAnimator != null) progressAnimator.setDuration(1500);
        if (progressAnimator != null) progressAnimator.start();
    }

    public final void bindStats(int steps) {
        TextView tv_cal = (TextView) findView(ViewIds.home_white_tv_calorie);

        // Each stat label formats one float from DurationCalculator with a format string from
        // StringTable.
        String format = String.format(StringTable.get(""), java.util.Arrays.copyOf(new Object[]{Float.valueOf(DurationCalculator.INSTANCE.toMinutes(steps))}, 1));
        tv_cal.setText(format);

        DurationCalculator.Duration hmsTime = DurationCalculator.INSTANCE.toHms(steps);
        int hours = hmsTime.getHours();
        int min = hmsTime.getMinutes();
        int sec = hmsTime.getSeconds();
        TextView tv_time = (TextView) findView(ViewIds.viewAvatar);
        // A component that is zero is replaced by a StringTable string instead of being printed as
        // 0. Non-zero parts are not padded, so 1 h 5 min 9 s gives "1:5:9".
        if (tv_time != null)
            tv_time.setText((hours == 0 ? StringTable.get("") : String.valueOf(hours)) + ':' + (min == 0 ? StringTable.get("") : String.valueOf(min)) + ':' + (sec == 0 ? StringTable.get("") : String.valueOf(sec)));

        TextView tv_step_num = (TextView) findView(ViewIds.home_white_tv_km);
        String format2 = String.format(StringTable.get(""), java.util.Arrays.copyOf(new Object[]{Float.valueOf(DurationCalculator.INSTANCE.toSeconds(steps))}, 1));
        tv_step_num.setText(format2);
        TextView tv_distance = (TextView) findView(ViewIds.viewStatus);
        if (tv_distance != null) {
            // This label gets the same toSeconds value as the label just above it.
            String format3 = String.format(StringTable.get(""), java.util.Arrays.copyOf(new Object[]{Float.valueOf(DurationCalculator.INSTANCE.toSeconds(steps))}, 1));
            tv_distance.setText(format3);
        }
        TextView tv_cal3 = (TextView) findView(ViewIds.viewHeader);
        if (tv_cal3 != null) {
            String format4 = String.format(StringTable.get(""), java.util.Arrays.copyOf(new Object[]{Float.valueOf(DurationCalculator.INSTANCE.toMinutes(steps))}, 1));
            tv_cal3.setText(format4);
        }
        // Every stats bind rechecks the ring against today's channel count, even when the stats
        // show a selected chart point.
        updateProgress();
    }

    public final void bindClickListeners() {
        // HomeItemView is assigned to FrameLayout, so it extends FrameLayout.
        FrameLayout test_button = (HomeItemView) findView(ViewIds.home_white_day_night_sign);
        if (test_button != null)
            test_button.setOnClickListener(v -> showPromptDialog(this, v));
        FrameLayout test_button1 = (HomeItemView) findView(ViewIds.home_white_drink_water);
        if (test_button1 != null)
            test_button1.setOnClickListener(v -> showDrinkDialog(this, v));
        ImageView img_head = (ImageView) findView(ViewIds.img_head);
        if (img_head != null)
            img_head.setOnClickListener(StepsFragment::onHeadClick);
        FrameLayout home_tv_eat = (HomeItemView) findView(ViewIds.home_white_eat);
        if (home_tv_eat != null)
            home_tv_eat.setOnClickListener(v -> showEatDialog(this, v));
        FrameLayout test_button3 = (HomeItemView) findView(ViewIds.home_white_sport);
        if (test_button3 != null)
            test_button3.setOnClickListener(v -> showSportDialog(this, v));
        ConstraintLayout constraintLayout = (ConstraintLayout) findView(ViewIds.layout_count_down);
        if (constraintLayout != null)
            constraintLayout.setOnClickListener(StepsFragment::openCountDown);
        TextView tv_cal = (TextView) findView(ViewIds.viewCancel);
        if (tv_cal != null)
            tv_cal.setOnClickListener(StepsFragment::openCalorieDetail);
        ConstraintLayout layout_calendar = (ConstraintLayout) findView(ViewIds.layout_calendar);
        if (layout_calendar != null)
            layout_calendar.setOnClickListener(StepsFragment::openCalendar);
        ConstraintLayout layout_kal_consume = (ConstraintLayout) findView(ViewIds.layout_kal_consume);
        if (layout_kal_consume != null)
            layout_kal_consume.setOnClickListener(StepsFragment::openCalorieConsume);
        ConstraintLayout walkLayout = (ConstraintLayout) findView(ViewIds.layout_walk_distance);
        if (walkLayout != null)
            walkLayout.setOnClickListener(StepsFragment::openWalkDetail);

        String task_desc;
        // The description depends on the splash channel state: one string when it is disabled, one
        // when it is visible or running, and one otherwise.
        if (!Channels.getSplashChannel().isEnabled()) {
            task_desc = StringTable.get("");
        } else if (Channels.getSplashChannel().isVisible() || Channels.getSplashChannel().isRunning()) {
            task_desc = StringTable.get("");
        } else {
            task_desc = StringTable.get("");
        }
        HomeItemView home_item_bg6 = (HomeItemView) findView(ViewIds.home_white_eat);
        // The description goes on the same eat item whose click opens ExpiryDialog.
        if (home_item_bg6 != null) home_item_bg6.setItemtaskDesc(new SpannableString(task_desc));
    }

    // ================= 点击事件 =================
    public static final void openCountDown(View v) {
        ARouter.getInstance().build(StringTable.get("")).navigation();
    }

    public static final void onHeadClick(View v) {
    }

    public static final void openCalorieDetail(View v) {
        // Navigates to a routed page with one int extra set to 1.
        ARouter.getInstance().build(StringTable.get("")).withInt(StringTable.get(""), 1).navigation();
    }

    public static final void openCalendar(View v) {
        ARouter.getInstance().build(StringTable.get("")).navigation();
    }

    public static final void openCalorieConsume(View v) {
        ARouter.getInstance().build(StringTable.get("")).navigation();
    }

    public static final void openWalkDetail(View v) {
        ARouter.getInstance().build(StringTable.get("")).navigation();
    }

    public static final void showDrinkDialog(StepsFragment o, View v) {
        new CountdownDialog2(o.requireAttachedActivity()).show();
    }

    public static final void showEatDialog(StepsFragment o, View v) {
        new ExpiryDialog(o.requireAttachedActivity()).show();
    }

    public static final void showSportDialog(StepsFragment o, View v) {
        new CountdownDialog(o.requireAttachedActivity()).show();
    }

    public static final void showPromptDialog(StepsFragment o, View v) {
        new PromptDialog(o.requireAttachedActivity()).show();
    }

    // The animated value runs from 0 to 100 and is the share of the step difference already shown.
    public static final void updateWalkNumber(int finalSteps, StepsFragment owner, Ref.IntRef startSteps, ValueAnimator valueAnimator) {
        Object anim = valueAnimator.getAnimatedValue();
        // Example: with a start of 100, a difference of 300 and an animated value of 50, step is
        // 150 and 250 is shown. The Float cast depends on walkAnimator being created with ofFloat.
        int step = (int) ((((Float) anim).floatValue() / 100.0f) * (float) finalSteps);
        TextView tv = (TextView) owner.findView(ViewIds.tv_walk_num);
        if (tv != null) tv.setText(String.valueOf(startSteps.element + step));
    }

    public static final void updateProgressRing(StepsFragment owner, ValueAnimator valueAnimator) {
        Object anim = valueAnimator != null ? valueAnimator.getAnimatedValue() : null;
        // Values that are not Integer are ignored, and a null animator yields null.
        if (!(anim instanceof Integer)) return;
        int p = ((Number) anim).intValue();
        CircleProgressView progressView = (CircleProgressView) owner.findView(ViewIds.viewTabHost);
        if (progressView != null) progressView.setProgress(p);
    }

    public static final void loadStepGoal(StepsFragment o) {
        // The goal is read from the step settings, shown as text and then used for a fresh
        // percent.
        o.stepGoal = Channels.getStepSettings().getStepGoal();
        TextView goalText = (TextView) o.findView(ViewIds.tv_walk_num_fix);
        // Concatenating with "" turns the int into its decimal text.
        if (goalText != null) goalText.setText("" + o.stepGoal);
        o.updateProgress();
    }

    public static final void applyStats(StepsFragment o, int d) {
        o.bindStats(d);
    }

    public final String[] getWeekLabels() {
        String[] labels = new String[7];
        // The date pattern comes from StringTable and is formatted in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(StringTable.get(""), java.util.Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            Calendar cal = Calendar.getInstance();
            // Field 5 is Calendar.DATE. Each pass starts from now and goes back i days, so
            // labels[0] is six days ago and labels[6] is today.
            cal.add(5, -i);
            labels[6 - i] = sdf.format(cal.getTime());
        }
        return labels;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the chart and stats each time the fragment becomes visible again.
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop so the fragment is registered only once per start and
        // receives no events while stopped.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the view updates must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStepsCountRefreshedEvent(StepsRefreshedEvent stepsCountRefreshedEvent) {
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTargetEvent(ConfigEvent targetEvent) {
        // The event's interval becomes the new step goal, and the ring percent is recomputed
        // against it.
        stepGoal = targetEvent.getInterval();
        TextView goalText = (TextView) findView(ViewIds.tv_walk_num_fix);
        if (goalText != null) goalText.setText("" + stepGoal);
        updateProgress();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ValueAnimator animator = walkAnimator;
        if (animator != null) animator.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setRootView(null);
        ValueAnimator animator = progressAnimator;
        // The ring animator is ended and dropped, and the view cache is cleared so a later view
        // does not get stale references.
        if (animator != null) animator.end();
        progressAnimator = null;
        clearViewCache();
    }

    public View findView(int id) {
        // On a cache miss the view is looked up under the current root. Only non-null results are
        // cached, and null is returned when there is no root or no such id.
        View view = viewCache8.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache8.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        viewCache8.clear();
    }
}
