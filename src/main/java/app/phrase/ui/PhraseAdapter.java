/*
 * Binds PhraseBean rows into a multi-type list adapter. Type 1 rows show avatar, nickname, a
 * formatted message and eight blank views; every other type shows only avatar and nickname. Each
 * blank view goes through bindBlankView, which compares its index with the first entry of the
 * phrase's blank_index list and either hides a text character or swaps an image between selected
 * and empty drawables. Views missing from a row's layout come back null from getViewOrNull and are
 * skipped.
 */
package app.phrase.ui;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.module.ui.image.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.Arrays;
import java.util.List;

public final class PhraseAdapter extends BaseMultiItemQuickAdapter<PhraseBean, BaseViewHolder> {
    public PhraseAdapter() {
        super(null);
        // Only types 1 and 2 get layouts here; convert treats any type other than 1 like type 2.
        addItemType(1, LayoutIds.layoutUserItem);
        addItemType(2, LayoutIds.layoutPhraseItem);
    }

    /**
     * A null view matches neither instanceof branch and is ignored. With question [a, b, c, d] and
     * blank_index [2], index 2 hides its TextView and gets ICON_SELECTED_BLANK on its ImageView,
     * while index 0 shows "a" and gets iconEmptyBlank. Only blank_index[0] is ever read, and an
     * index past the end of question sets null text.
     */
    public final void bindBlankView(View view, int blankIndex, PhraseBean phraseBean) {
        if (view instanceof TextView txt) {

            List<String> question = phraseBean.getQuestion();
            txt.setText(question != null
                    ? CollectionsKt.getOrNull(question, blankIndex)
                    : null
            );
            List<Integer> blank_indexs = phraseBean.getBlank_index();
            Integer firstBlank;
            // The character at the blank position is hidden.
            boolean isBlank = blank_indexs != null
                    && (firstBlank = CollectionsKt.getOrNull(blank_indexs, 0)) != null
                    && firstBlank.intValue() == blankIndex;
            txt.setVisibility(isBlank ? View.GONE : View.VISIBLE);
        } else if (view instanceof ImageView img) {

            List<Integer> blank_idxs = phraseBean.getBlank_index();
            Integer firstBlank;
            boolean isEqual = blank_idxs != null
                    && (firstBlank = CollectionsKt.getOrNull(blank_idxs, 0)) != null
                    && firstBlank.intValue() == blankIndex;
            img.setImageResource(!isEqual ? DrawableIds.iconEmptyBlank : DrawableIds.ICON_SELECTED_BLANK);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PhraseBean phraseBean) {
        if (baseViewHolder.getItemViewType() == 1) {

            ImageView avatar = (ImageView) baseViewHolder.getViewOrNull( ViewIds.avatarView);
            if (avatar != null) {

                RoboUserBean user = phraseBean.getUser();
                ImageLoader.load(avatar, user != null ? user.getPic() : null);
            }
            TextView nickName = (TextView) baseViewHolder.getViewOrNull( ViewIds.nicknameView);
            if (nickName != null) {

                RoboUserBean user2 = phraseBean.getUser();
                nickName.setText(user2 != null ? user2.getNickName() : null);
            }

            // The string resource is used as a format with the nickname as its single argument; a
            // missing user passes null as that argument.
            String format = String.format(baseViewHolder.itemView.getContext().getString( StringIds.stringDefault), Arrays.copyOf(new Object[]{phraseBean.getUser() != null ? phraseBean.getUser().getNickName() : null}, 1));
            TextView message = (TextView) baseViewHolder.getViewOrNull( ViewIds.messageView);
            if (message != null) {
                message.setText(format);
            }
            // Top and bottom ids reuse indices 0 to 3; bindBlankView branches on the view's class,
            // so one index can drive both a text view and an image view.
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankTop0), 0, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankTop1), 1, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankTop2), 2, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankTop3), 3, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankBottom0), 0, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankBottom1), 1, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankBottom2), 2, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull( ViewIds.blankBottom3), 3, phraseBean);
            return;
        }
        ImageView avatar2 = (ImageView) baseViewHolder.getViewOrNull( ViewIds.avatarView);
        if (avatar2 != null) {

            RoboUserBean user3 = phraseBean.getUser();
            ImageLoader.load(avatar2, user3 != null ? user3.getPic() : null);
        }
        TextView nickName2 = (TextView) baseViewHolder.getViewOrNull( ViewIds.nicknameView);
        if (nickName2 != null) {

            RoboUserBean user4 = phraseBean.getUser();
            nickName2.setText(user4 != null ? user4.getNickName() : null);
        }
    }
}
