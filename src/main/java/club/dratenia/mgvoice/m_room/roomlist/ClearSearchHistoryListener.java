/*
 * Confirm-button handler for a dialog that, when confirmed, wipes the owning SearchActivity's
 * saved history and returns false.
 */
package club.dratenia.mgvoice.m_room.roomlist;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import app.prefs.PrefLiveData;

public final class ClearSearchHistoryListener extends ConfirmDialog.ButtonListener {

    public final SearchActivity searchActivity;

    public ClearSearchHistoryListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        // Clears the stored search history
        PrefLiveData historyStore = searchActivity.historyStore;
        // Writes an empty string under the store's own key rather than removing the key; apply()
        // persists in the background.
        historyStore.getPreferences().edit().putString(historyStore.getKey(), "").apply();
        return false;
    }
}
