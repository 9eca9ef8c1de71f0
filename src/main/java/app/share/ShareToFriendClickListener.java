/*
 * Click handler for the share-to-friends screen. It reads the selected users from the view model
 * and shows a toast asking for a selection when the map is empty. Otherwise, with a known room id,
 * it shows loading and launches ShareSendCoroutine on the activity's lifecycle scope with the
 * users, room id and activity.
 */
package app.share;

import android.view.View;

import app.toast.ToastFactory;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity;

import java.util.HashMap;

public final class ShareToFriendClickListener implements View.OnClickListener {
    public final ShareToMyFriendActivity activity;

    public ShareToFriendClickListener(ShareToMyFriendActivity shareToMyFriendActivity) {
        this.activity = shareToMyFriendActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareToMyFriendActivity shareToMyFriendActivity = this.activity;
        HashMap<String, User> selectedUsers = shareToMyFriendActivity.getViewModel().users.getValue();
        // A null user map or a null roomId makes the click do nothing.
        if (selectedUsers != null) {
            if (selectedUsers.size() == 0) {
                ToastFactory.makeToast(shareToMyFriendActivity, shareToMyFriendActivity.getString(R.string.please_select_friend), 1).show();
                return;
            }
            String roomId = shareToMyFriendActivity.roomId;
            if (roomId != null) {
                shareToMyFriendActivity.showLoading();
                // launchWhenCreated runs the send once the activity's lifecycle is at least
                // CREATED.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(shareToMyFriendActivity).launchWhenCreated((s, c) -> new ShareSendCoroutine(selectedUsers, roomId, shareToMyFriendActivity).run(s, c));
            }
        }
    }
}
