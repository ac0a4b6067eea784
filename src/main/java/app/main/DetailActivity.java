/*
 * Runs a fill-in-the-blank phrase quiz screen. It takes the phrase chosen from the store's
 * selected list, finds it in the full phrase list, and draws its question parts into four text and
 * image slots. Tapping the right or left option grades answer 0 or 1 against the phrase's right
 * index. A correct answer closes the screen; a wrong one shows a loading dialog and moves to the
 * next phrase, first asking the view model for more phrases when on the last one, whose reply
 * arrives as a Result through AnswerObserver into handleEvent. Closing posts a PhraseResultEvent,
 * and a banner ad is restarted on phrase change once it reports a reset.
 */
package app.main;

import org.greenrobot.eventbus.EventBus;

import app.ads.text.base.StringTable;
import ui.animation.ViewBounceAnimator;
import app.core.main.ui.activity.BaseActivity;
import app.ui.decor.dialog.TextDialog;
import app.ads.bridge.Channels;
import app.util.ToastDisplay;
import app.base.data.livedata.LiveDataUtils;
import app.core.feature.injection.Injection;
import app.ads.manager.AdManager;
import app.ads.bridge.ConfigManager;
import app.phrase.sdk.event.PhraseResultEvent;
import app.ads.api.callback.AdCallback;
import app.phrase.ui.DrawableIds;
import app.phrase.ui.LayoutIds;
import app.phrase.ui.PhraseStore;
import app.phrase.ui.PhraseViewModel;
import app.phrase.ui.StringIds;
import app.phrase.ui.ViewIds;
import app.module.phrase.state.Result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

@Route(path = "/DC0QCCQp/DetailActivity")
public final class DetailActivity extends BaseActivity {

    /**
     * Position of the current phrase in phrases, not in the selected list; it becomes -1 when the
     * initial phrase is not in the full list, which makes the first lookup return null and close
     * the screen.
     */
    public int currentIndex;
    /**
     * Full phrase list copied from the store at creation; handleEvent appends any further page of
     * phrases the view model delivers, so indices already shown stay valid.
     */
    public ArrayList<PhraseBean> phrases = new ArrayList<>();
    public PhraseBean currentPhrase;
    /**
     * Nickname and avatar of the first phrase's user, captured once in onCreate and forced
     * non-null so onBackPressed can put them in the result event.
     */
    public String nickName = "";
    public String avatarUrl = "";
    /**
     * Set when the banner callback reports a reset; loadNextPhrase consumes it to rebuild the
     * banner at the next phrase change instead of immediately.
     */
    public boolean pendingLoad;
    public int answerState; // 0 unanswered, 1 correct, 2 wrong

    /**
     * Maps view ids to views already found by findCachedView; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Created on first getValue, using the activity's own ViewModelStore and a factory from
     * Injection, so onCreate's observe call is what first builds the view model.
     */
    public final Lazy<PhraseViewModel> viewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhraseViewModel.class),
                    new ActivityStoreSupplier(this),
                    new Supplier(this));
    /**
     * Scale keyframes handed to every bounce animation: a dip to 0.9, a peak of 1.15, and a return
     * to 1.
     */
    public final float[] bounceScales = new float[] {1f, 0.95f, 0.9f, 0.95f, 1f, 1.05f, 1.15f, 1.05f, 1f};
    /**
     * Created on the first wrong answer and reused afterwards; each path that advances or fails
     * dismisses it.
     */
    public TextDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_detail);

        Intent intent = getIntent();
        // Without an intent or extra the index is 0, so the first selected phrase is used.
        int index = intent != null ? intent.getIntExtra(StringTable.decode(""), 0) : 0;
        
        // getOrNull returns null for an out-of-range index instead of throwing; a null phrase
        // leads to the screen closing in showPhrase.
        PhraseBean initialPhrase = CollectionsKt.getOrNull(PhraseStore.INSTANCE.getSelectedPhrases(), index);
        phrases.addAll(PhraseStore.INSTANCE.getAllPhrases());
        currentIndex = CollectionsKt.indexOf(phrases, initialPhrase);

        // Each view lookup may be null if the layout lacks that id, so listeners are attached only
        // when the view exists.
        FrameLayout pharseLayer = (FrameLayout) findCachedView(ViewIds.back_layout);
        if (pharseLayer != null) {
            pharseLayer.setOnClickListener(v -> onBackClicked(this, v));
        }

        ImageView right = (ImageView) findCachedView(ViewIds.right_button);
        if (right != null) {
            right.setOnClickListener(v -> selectRightOption(this, v));
        }

        ImageView left = (ImageView) findCachedView(ViewIds.left_button);
        if (left != null) {
            left.setOnClickListener(v -> selectLeftOption(this, v));
        }

        // Same lookup as the one that showPhrase validates; with currentIndex -1 this is null.
        currentPhrase = CollectionsKt.getOrNull(phrases, currentIndex);
        nickName = currentPhrase != null && currentPhrase.getUser() != null
                ? currentPhrase.getUser().getNickName() : "";
        if (nickName == null) nickName = "";
        
        avatarUrl = currentPhrase != null && currentPhrase.getUser() != null
                ? currentPhrase.getUser().getPic() : "";
        if (avatarUrl == null) avatarUrl = "";

        // The title is filled with the user's nickname through the title_format string, read
        // directly from the phrase rather than from the null-safe nickName field.
        TextView clickText = (TextView) findCachedView(ViewIds.title_text);
        if (clickText != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String pattern = getString(StringIds.title_format);
            Object[] args = new Object[] { currentPhrase != null && currentPhrase.getUser() != null
                    ? currentPhrase.getUser().getNickName() : null };
            String formatted = String.format(pattern, Arrays.copyOf(args, 1));
            clickText.setText(formatted);
        }

        // Renders the first phrase before the observer is attached, so the initial screen does not
        // depend on any view-model state.
        showPhrase(currentPhrase);

        // Every Result the view model emits is routed through AnswerObserver to handleEvent.
        LiveDataUtils.observe(this, getViewModel().getState(), new AnswerObserver(this));
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null,
                null, null, null, null, null, 2046, null);
        startTransition();
    }

    /**
     * Lazily supplies the ViewModelProvider factory from Injection for the viewModel field.
     */
    private final class Supplier extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        private final DetailActivity owner;

        Supplier(DetailActivity owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return Injection.INSTANCE.createViewModelFactory(owner);
        }
    }

    /**
     * Observer callback that unwraps each emitted value as a Result and forwards it to handleEvent
     * through dispatchEvent.
     */
    private final class AnswerObserver extends Lambda
            implements Function1 {
        private final DetailActivity owner;

        AnswerObserver(DetailActivity owner) {
            super(1);
            this.owner = owner;
        }

        public final void onEvent(Result type) {
            DetailActivity detail = owner;
            dispatchEvent(detail, type);
        }

        @Override
        public Object invoke(Object value) {
            onEvent((Result) value);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FrameLayout leftFrame = (FrameLayout) findCachedView(ViewIds.left_frame);
        if (leftFrame != null) {
            ViewBounceAnimator.cancel(leftFrame);
        }
        FrameLayout rightFrame = (FrameLayout) findCachedView(ViewIds.right_frame);
        if (rightFrame != null) {
            ViewBounceAnimator.cancel(rightFrame);
        }
        AdManager.getInstance().release();
    }

    /**
     * Shows a banner in ad_container; the callback only raises pendingLoad, so the replacement
     * banner waits until loadNextPhrase.
     */
    public final void startTransition() {
        AdManager.getInstance().showBanner((FrameLayout) findCachedView(ViewIds.ad_container), new AdCallback() {
            @Override
            public void onReset() {
                super.onReset();
                setPendingLoad(DetailActivity.this, true);
            }
        });
    }

    /**
     * Static accessors used by the ad callback, RevealDelayTask and the inner callbacks to reach
     * activity state.
     */
    public static final void setPendingLoad(DetailActivity activity, boolean value) {
        activity.pendingLoad = value;
    }

    public static final float[] getBounceScales(DetailActivity activity) {
        return activity.bounceScales;
    }
    
    /**
     * Puts the chosen answer into the slot named by the first blank index, whose value must be 0
     * to 3; any other value, or a missing list, leaves the slots unchanged. A correct selection
     * then paints all four image slots with the correct marker, overriding the selected marker
     * bindBlankOption just set.
     */
    public final void showOptionState(int selectedIndex, boolean isCorrectSelection) {
        PhraseBean bean = currentPhrase;
        List<Integer> blankIndices = bean != null ? bean.getBlank_index() : null;
        Integer firstBlank = blankIndices != null ? CollectionsKt.getOrNull(blankIndices, 0) : null;

        // Fill the blank slot with the chosen answer
        if (firstBlank != null && firstBlank == 0) {
            bindBlankOption((TextView) findCachedView(ViewIds.question_text_0), selectedIndex, 0);
            bindBlankOption((ImageView) findCachedView(ViewIds.blank_image_0), selectedIndex, 0);
        } else if (firstBlank != null && firstBlank == 1) {
            bindBlankOption((TextView) findCachedView(ViewIds.question_text_1), selectedIndex, 1);
            bindBlankOption((ImageView) findCachedView(ViewIds.blank_image_1), selectedIndex, 1);
        } else if (firstBlank != null && firstBlank == 2) {
            bindBlankOption((TextView) findCachedView(ViewIds.question_text_2), selectedIndex, 2);
            bindBlankOption((ImageView) findCachedView(ViewIds.blank_image_2), selectedIndex, 2);
        } else if (firstBlank != null && firstBlank == 3) {
            bindBlankOption((TextView) findCachedView(ViewIds.question_text_3), selectedIndex, 3);
            bindBlankOption((ImageView) findCachedView(ViewIds.blank_image_3), selectedIndex, 3);
        }

        if (isCorrectSelection) {
            ImageView blank0 = (ImageView) findCachedView(ViewIds.blank_image_0);
            if (blank0 != null) blank0.setImageResource(DrawableIds.slot_correct);
            
            ImageView blank1 = (ImageView) findCachedView(ViewIds.blank_image_1);
            if (blank1 != null) blank1.setImageResource(DrawableIds.slot_correct);
            
            ImageView blank2 = (ImageView) findCachedView(ViewIds.blank_image_2);
            if (blank2 != null) blank2.setImageResource(DrawableIds.slot_correct);
            
            ImageView blank3 = (ImageView) findCachedView(ViewIds.blank_image_3);
            if (blank3 != null) blank3.setImageResource(DrawableIds.slot_correct);
        }
    }

    /**
     * Entry point for AnswerObserver; it simply delegates to handleEvent.
     */
    public static final void dispatchEvent(DetailActivity activity, Result type) {
        activity.handleEvent(type);
    }
    
    /**
     * Handles view-model states after a wrong answer has shown the dialog. Loading is ignored.
     * Empty only dismisses the dialog without advancing. A flag result, or data that is not a
     * List, dismisses it and shows load_failed. A List is appended to phrases and the screen
     * advances.
     */
    public final void handleEvent(Result type) {
        if (type instanceof Result.LoadingResult) {
            return;
        }
        if (type instanceof Result.EmptyResult) {
            if (loadingDialog != null) loadingDialog.dismiss();
        } else if (type instanceof Result.FlagResult) {
            if (loadingDialog != null) loadingDialog.dismiss();
            showToast(getString(StringIds.load_failed));
        } else if (type instanceof Result.DataResult) {
            Object data = ((Result.DataResult) type).getValue();
            List list = data instanceof List ? (List) data : null;
            if (list != null) {
                // Appending before loadNextPhrase lets the pre-incremented index land on the first
                // new phrase; for example, with 5 phrases at index 4, 3 new ones make the size 8
                // and index 5 the next shown.
                phrases.addAll(list);
                loadNextPhrase();
            } else {
                if (loadingDialog != null) loadingDialog.dismiss();
                showToast(getString(StringIds.load_failed));
            }
        }
    }
    
    /**
     * For the blank's text view, shows the answer at the chosen index; for its image view,
     * switches to the selected marker only when blank equals the phrase's first blank index.
     */
    public final void bindBlankOption(View view, int index, int blank) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            PhraseBean bean = currentPhrase;
            List<String> answers = bean != null ? bean.getAnswers() : null;
            String text = answers != null ? CollectionsKt.getOrNull(answers, index) : null;
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        } else if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            PhraseBean bean = currentPhrase;
            List<Integer> blankIndices = bean != null ? bean.getBlank_index() : null;
            Integer firstBlank = blankIndices != null ? CollectionsKt.getOrNull(blankIndices, 0) : null;
            boolean isBlank = firstBlank != null && firstBlank == blank;
            if (isBlank) {
                iv.setImageResource(DrawableIds.slot_selected);
            }
        }
    }
    
    /**
     * Draws question part number blank: text views get that question string and are hidden (GONE)
     * at the blank position, and image views show the blank marker there and the plain marker
     * elsewhere. For example, with first blank index 2, slot 2's text is hidden and its image
     * shows slot_blank.
     */
    public final void bindQuestionPart(View view, int blank, PhraseBean bean) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            List<String> questions = bean.getQuestion();
            String text = questions != null ? CollectionsKt.getOrNull(questions, blank) : null;
            tv.setText(text);
            List<Integer> blankIndices = bean.getBlank_index();
            Integer firstBlank = blankIndices != null ? CollectionsKt.getOrNull(blankIndices, 0) : null;
            boolean showText = firstBlank != null && firstBlank == blank;
            tv.setVisibility(showText ? View.GONE : View.VISIBLE);
        } else if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            List<Integer> blankIndices = bean.getBlank_index();
            Integer firstBlank = blankIndices != null ? CollectionsKt.getOrNull(blankIndices, 0) : null;
            boolean showBlank = firstBlank != null && firstBlank == blank;
            iv.setImageResource(showBlank ? DrawableIds.slot_blank : DrawableIds.slot_plain);
        }
    }
    
    /**
     * Requires a phrase with both blank indices and question parts; otherwise the screen closes,
     * which also posts the result event.
     */
    public final void showPhrase(PhraseBean bean) {
        if (bean == null || bean.getBlank_index() == null || bean.getQuestion() == null) {
            onBackPressed();
            return;
        }
        // Each of the four slot positions gets its text and its image, bound separately by view
        // type.
        bindQuestionPart((TextView) findCachedView(ViewIds.question_text_0), 0, bean);
        bindQuestionPart((TextView) findCachedView(ViewIds.question_text_1), 1, bean);
        bindQuestionPart((TextView) findCachedView(ViewIds.question_text_2), 2, bean);
        bindQuestionPart((TextView) findCachedView(ViewIds.question_text_3), 3, bean);
        bindQuestionPart((ImageView) findCachedView(ViewIds.blank_image_0), 0, bean);
        bindQuestionPart((ImageView) findCachedView(ViewIds.blank_image_1), 1, bean);
        bindQuestionPart((ImageView) findCachedView(ViewIds.blank_image_2), 2, bean);
        bindQuestionPart((ImageView) findCachedView(ViewIds.blank_image_3), 3, bean);
        // Answer 0 goes on the right option and answer 1 on the left, matching the indices the two
        // click handlers grade.
        TextView rightAnswer = (TextView) findCachedView(ViewIds.right_text);
        if (rightAnswer != null) {
            List<String> answers = bean.getAnswers();
            rightAnswer.setText(answers != null ? CollectionsKt.getOrNull(answers, 0) : null);
        }
        TextView leftAnswer = (TextView) findCachedView(ViewIds.left_text);
        if (leftAnswer != null) {
            List<String> answers = bean.getAnswers();
            leftAnswer.setText(answers != null ? CollectionsKt.getOrNull(answers, 1) : null);
        }
        // Restores full opacity on both options, undoing the 0.6 dimming from the previous answer.
        ImageView rightIcon = (ImageView) findCachedView(ViewIds.right_button);
        if (rightIcon != null) {
            rightIcon.setAlpha(1f);
        }
        ImageView leftIcon = (ImageView) findCachedView(ViewIds.left_button);
        if (leftIcon != null) {
            leftIcon.setAlpha(1f);
        }
        TextView rightText = (TextView) findCachedView(ViewIds.right_text);
        if (rightText != null) {
            rightText.setAlpha(1f);
        }
        TextView leftText = (TextView) findCachedView(ViewIds.left_text);
        if (leftText != null) {
            leftText.setAlpha(1f);
        }
        // Reopens answering for the new phrase; the click handlers ignore taps while this is not
        // 0.
        answerState = 0;
        // Stops any bounce still running from the previous phrase before a new one is scheduled.
        FrameLayout leftFrame = (FrameLayout) findCachedView(ViewIds.left_frame);
        if (leftFrame != null) {
            ViewBounceAnimator.cancel(leftFrame);
        }
        FrameLayout rightFrame = (FrameLayout) findCachedView(ViewIds.right_frame);
        if (rightFrame != null) {
            ViewBounceAnimator.cancel(rightFrame);
        }
        // Schedules RevealDelayTask with a 300L delay to bounce the correct option's frame for
        // this phrase.
        HandlerUtilsKt.runDelayed$default(this, 300L, null, new RevealDelayTask(bean, this), 2, null);
    }
    
    public static final void onBackClicked(DetailActivity activity, View it) {
        activity.onBackPressed();
    }
    
    /**
     * Grades answer 0. The network check runs first, so while offline only a toast is shown and
     * the answer state is untouched. Taps after an answer has been recorded are ignored.
     */
    public static final void selectRightOption(DetailActivity activity, View it) {
        if (!Channels.getHomeChannel().isNetworkConnected(activity)) {
            activity.showToast(activity.getString(StringIds.network_unavailable));
            return;
        }
        if (activity.answerState != 0) {
            return;
        }
        ImageView rightIcon = (ImageView) activity.findCachedView(ViewIds.right_button);
        if (rightIcon != null) {
            rightIcon.setAlpha(1f);
        }
        TextView rightText = (TextView) activity.findCachedView(ViewIds.right_text);
        if (rightText != null) {
            rightText.setAlpha(1f);
        }
        // The unchosen option is dimmed to 0.6 and the chosen one kept at full opacity.
        ImageView leftIcon = (ImageView) activity.findCachedView(ViewIds.left_button);
        if (leftIcon != null) {
            leftIcon.setAlpha(0.6f);
        }
        TextView leftText = (TextView) activity.findCachedView(ViewIds.left_text);
        if (leftText != null) {
            leftText.setAlpha(0.6f);
        }
        PhraseBean bean = activity.currentPhrase;
        // Correct only when the phrase's right index is 0; a missing phrase counts as wrong.
        boolean correct = bean != null && bean.getRight_index() == 0;
        activity.showOptionState(0, correct);
        activity.showResult(correct);
    }
    
    /**
     * Mirror of selectRightOption for answer 1: the right option is dimmed, and the answer is
     * correct when the right index is 1.
     */
    public static final void selectLeftOption(DetailActivity activity, View it) {
        if (!Channels.getHomeChannel().isNetworkConnected(activity)) {
            activity.showToast(activity.getString(StringIds.network_unavailable));
            return;
        }
        if (activity.answerState != 0) {
            return;
        }
        ImageView rightIcon = (ImageView) activity.findCachedView(ViewIds.right_button);
        if (rightIcon != null) {
            rightIcon.setAlpha(0.6f);
        }
        TextView rightText = (TextView) activity.findCachedView(ViewIds.right_text);
        if (rightText != null) {
            rightText.setAlpha(0.6f);
        }
        ImageView leftIcon = (ImageView) activity.findCachedView(ViewIds.left_button);
        if (leftIcon != null) {
            leftIcon.setAlpha(1f);
        }
        TextView leftText = (TextView) activity.findCachedView(ViewIds.left_text);
        if (leftText != null) {
            leftText.setAlpha(1f);
        }
        PhraseBean bean = activity.currentPhrase;
        boolean correct = bean != null && 1 == bean.getRight_index();
        activity.showOptionState(1, correct);
        activity.showResult(correct);
    }

    /**
     * Null messages are dropped rather than passed to the toast helper.
     */
    public final void showToast(String message) {
        if (message == null) return;
        ToastDisplay.showMessage(this, message, 0);
    }

    /**
     * Records the outcome and stops both bounces. A correct answer logs an event and closes the
     * screen with state 1. A wrong answer logs another event, shows the loading dialog and a
     * wrong-answer toast, then advances.
     */
    public final void showResult(boolean correct) {
        FrameLayout leftFrame = (FrameLayout) findCachedView(ViewIds.left_frame);
        if (leftFrame != null) ViewBounceAnimator.cancel(leftFrame);
        FrameLayout rightFrame = (FrameLayout) findCachedView(ViewIds.right_frame);
        if (rightFrame != null) ViewBounceAnimator.cancel(rightFrame);
        answerState = correct ? 1 : 2;

        if (correct) {
            ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            onBackPressed();
        } else {
            ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            // The dialog is built once and kept for later wrong answers.
            if (loadingDialog == null) {
                loadingDialog = new TextDialog(this, null, null, 6, null);
            }
            loadingDialog.show();
            Context appContext = getApplicationContext();
            ToastDisplay.showMessage(appContext, getString(StringIds.answer_wrong), 0);
            PhraseViewModel vm = getViewModel();
            // On the last loaded phrase, ask for more; otherwise move on after a short delay
            if (phrases.size() == 0 || currentIndex == phrases.size() - 1) {
                // The reply comes back as a Result through handleEvent, which appends phrases and
                // advances.
                vm.loadPhrases(true, true);
            } else {
                // Not at the end: after a 500L delay LoadNextCallback calls loadNextPhrase. For
                // example, with 5 phrases at index 2, the next shown is index 3.
                vm.runDelayed(500L, new LoadNextCallback());
            }
        }
    }
    
    /**
     * Delayed callback from showResult that advances to the next phrase on the activity.
     */
    private final class LoadNextCallback extends Lambda implements Function0 {

        LoadNextCallback() {
            super(0);
        }
        
        @Override
        public Object invoke() {
            loadNext();
            return Unit.INSTANCE;
        }
        
        public final void loadNext() {
            triggerLoadNext(DetailActivity.this);
        }
    }

    public static final void triggerLoadNext(DetailActivity activity) {
        activity.loadNextPhrase();
    }

    /**
     * Advances by pre-incrementing currentIndex; stepping past the end yields a null phrase, which
     * makes showPhrase close the screen. It dismisses the dialog and, if the banner reported a
     * reset, clears the ad container, releases the ad manager and starts a new banner.
     */
    public final void loadNextPhrase() {
        Log.v(StringTable.decode(""), StringTable.decode("") + currentIndex + StringTable.decode("") + phrases.size());
        currentPhrase = CollectionsKt.getOrNull(phrases, ++currentIndex);
        showPhrase(currentPhrase);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // pendingLoad is cleared before startTransition so a reset reported by the new banner is
        // not lost.
        if (pendingLoad) {
            pendingLoad = false;
            FrameLayout container = (FrameLayout) findCachedView(ViewIds.ad_container);
            if (container != null) {
                container.removeAllViews();
            }
            AdManager.getInstance().release();
            startTransition();
        }
    }
    
    /**
     * Forces the lazy view model on first call.
     */
    public final PhraseViewModel getViewModel() {
        return (PhraseViewModel) viewModel.getValue();
    }

    /**
     * Looks up views by id through viewCache, falling back to findViewById; a missing view returns
     * null and, not being cached, is looked up again on the next call.
     */
    public View findCachedView(int i) {
        View result = (View) viewCache.get(i);
        if (result == null) {
            View v = findViewById(i);
            if (v != null) {
                viewCache.put(i, v);
            } else {
                v = null;
            }
            result = v;
        }
        return result;
    }

    /**
     * Every exit through this method, including after a correct answer or an invalid phrase, posts
     * the answer state (0, 1 or 2), nickname, avatar URL and current index on the default
     * EventBus.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        EventBus.getDefault()
                .post(new PhraseResultEvent(answerState, nickName, avatarUrl, currentIndex));
    }
}
