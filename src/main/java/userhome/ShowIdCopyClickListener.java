/*
 * Copies the user's showId to the clipboard using the fragment's context, then posts a toast
 * runnable with the operation_success string through EventBus.
 */
package userhome;

import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.UserInfo;
import club.dratenia.mgvoice.m_userhome.MyProfileFragment;

import app.image.EventBus;

import app.common.context.ClipboardHelper;

import app.util3.ResIdToastRunnable;

public final class ShowIdCopyClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;
    /**
     * The UserInfo instance is fixed at construction, and each click copies its showId as it
     * stands at that moment.
     */
    public final UserInfo userInfo;

    public ShowIdCopyClickListener(MyProfileFragment fragment, UserInfo userInfo) {
        this.fragment = fragment;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View view) {
        ClipboardHelper.copy(fragment.getContext(), userInfo.showId);
        EventBus.post(new ResIdToastRunnable(R.string.operation_success));
    }
}
