package app.phrase.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.model.net.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.weldeza.common_data.viewmodel.BaseViewModel;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.List;

import app.core.net.request.RequestCallback;
import app.module.phrase.state.Result;
import kotlin.jvm.functions.Function0;
import promotion.api.PromotionApiImpl;

/**
 * The phrase feed and its quiz items. Pages of quiz items come from the promotion content (/promotion/content/v2)
 * into {@link PhraseStore#getAllPhrases()}; the list shows them one by one ({@link #refresh()}, the list's
 * auto-refresh) in {@link PhraseStore#getSelectedPhrases()}. The state: Loading, a DataResult (flag: a next page;
 * value: the list shown, or the new page for the quiz; code: the position to scroll to; success: scroll smoothly),
 * FlagResult (failed; flag: already handled), Empty (nothing more).
 */
public final class PhraseViewModel extends BaseViewModel {
    private final MutableLiveData<Result> state = new MutableLiveData<>();
    private final List<Function0<?>> delayed = new ArrayList<>();
    private boolean paused;
    private boolean loading;
    private int page;

    public LiveData<Result> getState() {
        return state;
    }

    /** The first load of the list. */
    public void start() {
        paused = false;
        if (PhraseStore.INSTANCE.getSelectedPhrases().isEmpty()) {
            state.setValue(Result.LoadingResult.INSTANCE);
            loadPhrases(false, false);
        } else {
            showList(false);
        }
    }

    /** The list's next step: the next loaded item is shown; when all are shown, a next page is asked for. */
    public void refresh() {
        paused = false;
        ArrayList<PhraseBean> all = PhraseStore.INSTANCE.getAllPhrases();
        ArrayList<PhraseBean> shown = PhraseStore.INSTANCE.getSelectedPhrases();
        int next = PhraseStore.INSTANCE.getCurrentIndex();
        if (next < all.size()) {
            shown.add(all.get(next));
            PhraseStore.INSTANCE.setCurrentIndex(next + 1);
            showList(true);
        } else {
            loadPhrases(true, false);
        }
    }

    /** Stops the list's steps (a reply coming in meanwhile is kept, not shown). */
    public void pause() {
        paused = true;
        for (Function0<?> task : delayed) {
            HandlerUtilsKt.cancelPending(task);
        }
        delayed.clear();
    }

    /** A right answer to the quiz item at index (of all items): its user's reward item joins the list. */
    public void setUser(int index, RoboUserBean user) {
        PhraseBean reward = new PhraseBean(null, null, -1, -1, null, 2);
        reward.setUser(user);
        PhraseStore.INSTANCE.getUsers().add(user);
        PhraseStore.INSTANCE.setQuestionCount(PhraseStore.INSTANCE.getQuestionCount() + 1);
        PhraseStore.INSTANCE.getSelectedPhrases().add(reward);
        showList(true);
    }

    /** Empties the list and its items; the next refresh starts over. */
    public void clear() {
        pause();
        PhraseStore.INSTANCE.getAllPhrases().clear();
        PhraseStore.INSTANCE.getSelectedPhrases().clear();
        PhraseStore.INSTANCE.setCurrentIndex(0);
        page = 0;
        showList(false);
    }

    /**
     * Asks for a page of quiz items (more: the next page, else the first). forQuiz: the page itself is handed on
     * (the quiz appends it); else the list goes on with its next item.
     */
    public void loadPhrases(boolean more, boolean forQuiz) {
        if (loading) {
            return;
        }
        loading = true;
        if (!more) {
            page = 0;
        }
        getRepository().execTask(new PromotionApiImpl(page), new RequestCallback<BaseResponse<Object>>() {
            @Override
            public void onResult(BaseResponse<Object> reply) {
                loading = false;
                List<PhraseBean> items = parse(reply != null ? reply.getData() : null);
                if (items == null) {
                    state.setValue(new Result.FlagResult(false));
                    return;
                }
                if (items.isEmpty()) {
                    state.setValue(Result.EmptyResult.INSTANCE);
                    return;
                }
                page++;
                PhraseStore.INSTANCE.getAllPhrases().addAll(items);
                if (forQuiz) {
                    state.setValue(new Result.DataResult<>(true, items, -1, false));
                } else if (!paused) {
                    refresh();
                }
            }

            @Override
            public void onError(BaseResponse<Object> reply, int code, String message) {
                loading = false;
                state.setValue(new Result.FlagResult(false));
            }
        });
    }

    /** Runs the task on the main thread after the delay, unless paused first. */
    public void runDelayed(long delayMillis, Function0<?> task) {
        delayed.add(task);
        HandlerUtilsKt.runDelayed(delayMillis, task);
    }

    private void showList(boolean smooth) {
        ArrayList<PhraseBean> shown = PhraseStore.INSTANCE.getSelectedPhrases();
        state.setValue(new Result.DataResult<>(false, new ArrayList<>(shown), shown.size() - 1, smooth));
    }

    /** The quiz items of the content reply ("phrases"), or null if it has none. */
    static List<PhraseBean> parse(Object data) {
        Gson gson = new Gson();
        JsonElement tree = data != null ? gson.toJsonTree(data) : null;
        if (tree == null || !tree.isJsonObject() || !tree.getAsJsonObject().has("phrases")) {
            return null;
        }
        return gson.fromJson(tree.getAsJsonObject().get("phrases"), new TypeToken<List<PhraseBean>>() { }.getType());
    }

    @Override
    public void onCleared() {
        pause();
        super.onCleared();
    }
}
