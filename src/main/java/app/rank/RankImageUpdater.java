/*
 * Kotlin function that restyles a ranking screen for the selected tab index. Indexes 0 to 2 pick
 * the attractive, wealth and room header images and bottom backgrounds; any other index falls back
 * to the game variants. It returns Unit, as a Kotlin function with no result must.
 */
package app.rank;

import android.view.View;
import android.widget.ImageView;

import club.dratenia.mgvoice.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RankImageUpdater implements Function1<Integer, Object> {

    public final ImageView imageView;
    public final View backgroundView;

    public RankImageUpdater(ImageView imageView, View backgroundView) {
        this.imageView = imageView;
        this.backgroundView = backgroundView;
    }

    @Override
    public Object invoke(Integer index) {
        // Unboxing throws on a null Integer, so callers must always pass a value.
        int finalIndex = index;
        int topImageRes = R.drawable.torririx_ranking_game_topimage;
        // E.g. index 1 selects the wealth image; index 3 or -1 keeps the game default.
        switch (finalIndex) {
            case 0:
                topImageRes = R.drawable.torririx_ranking_attractive_topimage;
                break;
            case 1:
                topImageRes = R.drawable.torririx_ranking_wealth_topimage;
                break;
            case 2:
                topImageRes = R.drawable.torririx_ranking_room_topimage;
                break;
        }
        imageView.setImageResource(topImageRes);

        int backgroundRes = R.drawable.bg_rank_activity_game_bottom;
        switch (finalIndex){

            case 0:
                backgroundRes = R.drawable.bg_rank_activity_attractive_bottom;
                break;
            case 1:
                backgroundRes = R.drawable.bg_rank_activity_wealth_bottom;
                break;
            case 2:
                backgroundRes = R.drawable.bg_rank_activity_room_bottom;
                break;
        }
        // The image view is required, but the background view may be null and is then left
        // unchanged.
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(backgroundRes);
        }
        return Unit.INSTANCE;
    }
}
