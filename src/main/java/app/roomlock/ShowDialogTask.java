/*
 * Runnable that shows the room password dialog for a room. It builds arguments holding the room
 * ID, creator ID and empty tips. It then sets a result callback that wraps the router postcard and
 * interceptor callback, and shows the dialog on the given activity. With a null room ID it does
 * nothing, so the callback is not invoked from here.
 */
package app.roomlock;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockInterceptor.PasswordResultCallback;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public final class ShowDialogTask implements Runnable {

    public final String roomId;
    public final String creatorId;
    public final FragmentActivity fragmentManager;
    public final Postcard postcard;
    public final InterceptorCallback callback;

    public ShowDialogTask(String roomId, String creatorId, FragmentActivity fragmentManager, Postcard postcard, InterceptorCallback callback) {
        this.roomId = roomId;
        this.creatorId = creatorId;
        this.fragmentManager = fragmentManager;
        this.postcard = postcard;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.roomId != null) {
            RoomLockEnterPasswordDialog dialog = new RoomLockEnterPasswordDialog();
            // creatorId may be null. Readers such as ArgumentProvider then fall back to "unknown".
            Bundle bundle = BundleUtils.createBundle("room_id", this.roomId, "creator_Id", this.creatorId);
            bundle.putString("tips", "");
            dialog.setArguments(bundle);
            // Set before show, so the dialog's result reaches PasswordResultCallback along with
            // the postcard and interceptor callback.
            dialog.listener = new PasswordResultCallback(postcard, callback);
            dialog.show(this.fragmentManager);
        }
    }
}
