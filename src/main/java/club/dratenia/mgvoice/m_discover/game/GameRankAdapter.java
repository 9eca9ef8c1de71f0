/*
 * Fills one leaderboard row of game_rank_item from a RankTop entry. The 1-based rank becomes a
 * zero-based index that picks the frame drawables and the coin text colour. Indexes 0 to 2 get the
 * top-three images, 3 and above get the plain shapes, and a missing rank gives -1, which hides
 * both kinds of frame. The avatar and win background are shown only when the entry carries user
 * info.
 */
package club.dratenia.mgvoice.m_discover.game;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.core.model.game.RankTop;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import views.ViewUtils;

import app.common.resource.ResourceHelper;

import rank.RankBackgrounds;

import kotlin.jvm.internal.Intrinsics;

import club.dratenia.mgvoice.R;

public final class GameRankAdapter extends BaseQuickAdapter<RankTop, BaseViewHolder> {
    protected GameRankAdapter() {
        super(R.layout.game_rank_item);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, RankTop rankTop) {
        int intValue;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Integer rank;
        // A null entry or a null rank counts as rank 0, so the index is -1. For example, rank 1
        // gives index 0, and rank 5 gives index 4.
        int intValue2 = (rankTop == null || (rank = rankTop.getRank()) == null) ? 0 : rank;
        int i = intValue2 - 1;
        int i2 = R.id.top_bg_border;
        ImageView imageView6 = (ImageView) baseViewHolder.getView(i2);
        if (imageView6 != null) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        intValue = 0;
                    } else {
                        intValue = R.drawable.explore_event_top3bg;
                    }
                } else {
                    intValue = R.drawable.explore_event_top2bg;
                }
            } else {
                intValue = R.drawable.explore_event_top1bg;
            }
            Integer valueOf = Integer.valueOf(intValue);
            // A resource id of 0 marks "no drawable" and turns into null, so indexes outside 0 to
            // 2 hide the top background.
            Integer num = valueOf.intValue() != 0 ? valueOf : null;
            if (num != null) {
                int intValue3 = num.intValue();
                UiUtilsKt.showView(imageView6);
                imageView6.setImageResource(intValue3);
            } else {
                UiUtilsKt.setGone(imageView6);
            }
        }
        int i3 = R.id.normal_bg_border;
        ImageView imageView7 = (ImageView) baseViewHolder.getView(i3);
        if (imageView7 != null) {
            // Only ranks 4 and up (index 3 or more) use the plain border. With index -1 neither
            // this nor the top border is shown.
            Integer valueOf2 = i >= 3 ? Integer.valueOf(R.drawable.shape_rank_normal_bg) : null;
            if (valueOf2 != null) {
                int intValue4 = valueOf2.intValue();
                UiUtilsKt.showView(imageView7);
                imageView7.setImageResource(intValue4);
            } else {
                UiUtilsKt.setGone(imageView7);
            }
        }
        int i4 = R.id.avatar_top_border;
        ImageView imageView8 = (ImageView) baseViewHolder.getView(i4);
        if (imageView8 != null) {
            // Indexes 0, 1 and 2 pick the first, second and third winner avatar frames. Any other
            // index gives null and hides the frame.
            Integer valueOf3 = i != 0 ? i != 1 ? i != 2 ? null : Integer.valueOf(R.drawable.explore_game_winnershow_3_txk) : Integer.valueOf(R.drawable.explore_game_winnershow_2_txk) : Integer.valueOf(R.drawable.explore_game_winnershow_1_txk);
            if (valueOf3 != null) {
                int intValue5 = valueOf3.intValue();
                UiUtilsKt.showView(imageView8);
                imageView8.setImageResource(intValue5);
            } else {
                UiUtilsKt.setGone(imageView8);
            }
        }
        int i5 = R.id.avatar_normal_border;
        ImageView imageView9 = (ImageView) baseViewHolder.getView(i5);
        if (imageView9 != null) {
            Integer valueOf4 = i >= 3 ? Integer.valueOf(R.drawable.shape_rank_avatar_border) : null;
            if (valueOf4 != null) {
                int intValue6 = valueOf4.intValue();
                UiUtilsKt.showView(imageView9);
                imageView9.setImageResource(intValue6);
            } else {
                UiUtilsKt.setGone(imageView9);
            }
        }
        int i6 = R.id.user_avatar;
        CommonAvatarView commonAvatarView2 = (CommonAvatarView) baseViewHolder.getView(i6);
        if (commonAvatarView2 != null) {
            // The avatar is bound even when user info is null, and its visibility is then set from
            // that same null check.
            CommonAvatarView.bindUser$default(commonAvatarView2, rankTop == null ? null : rankTop.getUserInfo(), 0, 0, 0, 14);
            if ((rankTop == null ? null : rankTop.getUserInfo()) != null) {
                UiUtilsKt.showView(commonAvatarView2);
            } else {
                UiUtilsKt.setGone(commonAvatarView2);
            }
        }
        int i7 = R.id.user_nick;
        TextView textView2 = (TextView) baseViewHolder.getView(i7);
        if (textView2 != null) {
            // With no entry or no user info the nick text is set to null, which a TextView shows
            // as empty.
            textView2.setText(rankTop == null ? null : rankTop.getUserInfo() != null ? rankTop.getUserInfo().name : null);
        }
        int i8 = R.id.win_bg;
        LinearLayout linearLayout2 = (LinearLayout) baseViewHolder.getView(i8);
        if (linearLayout2 != null) {
            // The background is picked by the zero-based index and set before the view is shown or
            // hidden.
            linearLayout2.setBackground(RankBackgrounds.getBackground(i));
            if ((rankTop == null ? null : rankTop.getUserInfo()) != null) {
                UiUtilsKt.showView(linearLayout2);
            } else {
                UiUtilsKt.setGone(linearLayout2);
            }
        }
        int i9 = R.id.gold_win;
        TextView textView3 = (TextView) baseViewHolder.getView(i9);
        if (textView3 != null) {
            Number coin;
            // The coin text is set only when a coin value exists. Otherwise the text from the
            // row's last binding stays.
            if (!(rankTop == null || (coin = rankTop.getCoin()) == null)) {
                textView3.setText(app.chat.view.UiUtilsKt.formatCompactCount(coin.longValue()));
            }
            // The colour is color_744A00 for index 0 and index 2, color_4D76C7 for index 1, and
            // colorAccent for any other index, including -1.
            textView3.setTextColor(ResourceHelper.getColor(i != 0 ? i != 1 ? i != 2 ? R.color.colorAccent : R.color.color_744A00 : R.color.color_4D76C7 : R.color.color_744A00));
        }
    }
}
