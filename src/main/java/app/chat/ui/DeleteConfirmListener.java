/*
 * Confirm-button handler for deleting the new-visitor entry. It stores a per-user timestamp and
 * starts a job that marks visitors read, tied to the lifecycle scope of the NewVisitorView it
 * holds.
 */
package app.chat.ui;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_message.ui.widget.NewVisitorView;

import app.log.LogFormat;
import app.util.ItemViewUtils;
import storage.KeyValueStore;
import app.room.visitor.MarkVisitorReadJobKt;
import app.room.visitor.VisitorHolder;

public final class DeleteConfirmListener extends ConfirmDialog.ButtonListener {
    public final NewVisitorView view;

    public DeleteConfirmListener(NewVisitorView newVisitorView) {
        super();
        this.view = newVisitorView;
    }

    /**
     * Saves the newest-visitor timestamp under a per-user key, then passes MarkVisitorReadJob with
     * the view's lifecycle scope to BuildersKt.launch.
     */
    @Override // club.dratenia.mgvoice.core.widget.ConfirmDialog.ButtonListener
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        androidx.lifecycle.LifecycleCoroutineScope scope = ItemViewUtils.getLifecycleScope(this.view);
        // When the view yields no lifecycle scope, nothing is stored and no job starts.
        if (scope != null) {
            KeyValueStore prefStore = KeyValueStore.getInstance("");
            // The key embeds the id from UserCenterManager, so each account keeps its own delete
            // time.
            String key = LogFormat.format("key_new_visitor_delete_time_stamp", UserCenterManager.getId());
            Long newVisitorAt = VisitorHolder.visitorData.getNewVisitorAt();
            // A missing newest-visitor time is stored as 0.
            prefStore.putLong(key, newVisitorAt != null ? newVisitorAt.longValue() : 0L);
            // The job runs in the view's lifecycle scope, so it is cancelled when that scope is
            // cancelled.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> MarkVisitorReadJobKt.markVisitorRead(continuation));
        }
        // Returns false in every case, whether or not a scope was found.
        return false;
    }
}
