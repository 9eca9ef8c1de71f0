/*
 * Binds a sectioned game list whose rows come in two view types: type 0 shows a title entry's
 * text, and type 1 hands a game entry to convertGameItem. convertGameItem registers the play
 * button for child clicks, then prepares the icon, count and nested horizontal list views.
 */
package club.dratenia.mgvoice.m_discover.game;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import club.dratenia.mgvoice.R;

import model.GameListEntry;

public final class GameAdapter extends BaseTorririxQuickAdapter<GameListEntry, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, GameListEntry gameListEntry) {
        TextView textView;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // when it was last bound.
        if (gameListEntry == null) {
            return;
        }
        // Any exception during binding is caught and logged, including a failed cast or one thrown
        // from convertGameItem, so the row can stay partly bound.
        try {
            int itemViewType = baseViewHolder.getItemViewType();
            // The view type decides which cast is made, 0 for a title entry and 1 for a game
            // entry. Any other type binds nothing.
            if (itemViewType != 0) {
                if (itemViewType == 1) {
                    convertGameItem(baseViewHolder, (GameListEntry.GameItem) gameListEntry);
                }
            } else if (((GameListEntry.TitleItem) gameListEntry) != null && (textView = (TextView) baseViewHolder.getView(R.id.tv_title)) != null) {
                textView.setText(((GameListEntry.TitleItem) gameListEntry).getTitle());
            }
        } catch (Exception unused) {
            Log.w("GameAdapter", "Failed to bind row", unused);
        }
    }

    public final void convertGameItem(BaseViewHolder baseViewHolder, GameListEntry.GameItem gameItem) {
        // Clicks on game_play are reported through the adapter's child-click listener, not the
        // row's own click listener.
        baseViewHolder.addOnClickListener(R.id.game_play);
        int i = R.id.game_icon;
        // Each present view ends in a NullPointerException.
        if ((BaseImageView) baseViewHolder.getView(i) != null) {
            Objects.requireNonNull(gameItem);
            throw null;
        }
        int i2 = R.id.nums;
        if ((TextView) baseViewHolder.getView(i2) != null) {
            Objects.requireNonNull(gameItem);
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recycler_view);
        if (recyclerView != null) {
            // Recycled rows are bound again, so the decoration is added only once, when none is
            // present. Otherwise the spacing would stack on each bind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration());
            }
            // Nested scrolling is turned off so the inner horizontal list does not take part in
            // the outer list's nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new HorizontalLayoutManager(context));
            Objects.requireNonNull(gameItem);
            throw null;
        }
    }

    protected GameAdapter() {
        super(0);
    }
}
