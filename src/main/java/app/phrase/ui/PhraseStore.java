/*
 * Process-wide phrase state kept in static fields, so every PhraseStore instance and INSTANCE read
 * and write the same values. The getters return the live lists themselves, so changes made through
 * them are seen by all callers. currentIndex and questionCount start at 0 and are set
 * independently, with no check against list sizes.
 */
package app.phrase.ui;

import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.ArrayList;

public final class PhraseStore {
    public static int currentIndex;
    public static final PhraseStore INSTANCE = new PhraseStore();
    public static final ArrayList<PhraseBean> allPhrases = new ArrayList<>();
    public static final ArrayList<PhraseBean> selectedPhrases = new ArrayList<>();
    public static final ArrayList<RoboUserBean> users = new ArrayList<>();
    public static int questionCount;

    public final int getQuestionCount() {
        return questionCount;
    }

    public final void setQuestionCount(int count) {
        questionCount = count;
    }

    public final ArrayList<PhraseBean> getAllPhrases() {
        return allPhrases;
    }

    public final ArrayList<PhraseBean> getSelectedPhrases() {
        return selectedPhrases;
    }

    public final ArrayList<RoboUserBean> getUsers() {
        return users;
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final void setCurrentIndex(int index) {
        currentIndex = index;
    }
}
