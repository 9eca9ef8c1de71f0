/*
 * Load-more footer for the quick adapter library. It supplies a layout and the ids of that
 * layout's loading, failed and end views.
 */
package app.chat.helper;

import club.dratenia.mgvoice.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class QuickLoadMoreView extends LoadMoreView {
    public final int layoutStyle;

    public QuickLoadMoreView(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    @Override
    public final int getLayoutId() {
        // Style 1 selects the vertical layout; any other value, including 0, selects the
        // horizontal one.
        return this.layoutStyle == 1 ? R.layout.torririx_quick_view_load_more_only_pb_vertical : R.layout.torririx_quick_view_load_more_only_pb_horizontal;
    }

    @Override
    public final int getLoadingViewId() {
        // These ids must exist in both layouts, since either layout can be chosen.
        return R.id.loading_progress;
    }

    @Override
    public final int getLoadFailViewId() {
        return R.id.load_failed;
    }

    @Override
    public final int getLoadEndViewId() {
        return R.id.load_end;
    }
}
