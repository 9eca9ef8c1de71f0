/*
 * Child click listener for search history entries: it puts the clicked history keyword into the
 * search input and runs the search.
 */
package app.room.search;

import android.view.View;
import android.widget.EditText;

import club.dratenia.lib_ui.widget.SearchContainerView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.roomlist.SearchActivity;
import club.dratenia.mgvoice.m_room.roomlist.SearchCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchResultChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SearchActivity activity;
    public final SearchContainerView searchContainer;
    public final SearchCallback adapterCallback;

    public SearchResultChildClickListener(SearchActivity activity, SearchContainerView searchContainer, SearchCallback adapterCallback) {
        this.activity = activity;
        this.searchContainer = searchContainer;
        this.adapterCallback = adapterCallback;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Positions at or past the end of historyList are ignored, so a click on a row that is no
        // longer in the list does nothing.
        if (activity.historyList.size() > position) {
            String keyword = activity.historyList.get(position);
            ((EditText) searchContainer.findViewById(R.id.search_input_edit_id)).setText(keyword);
            // The text is set before search is called, so the keyword is already in the input when
            // the search starts.
            adapterCallback.search();
        }
    }
}
