/*
 * One object that plays two roles depending on how it is built. As an RxJava source, it treats
 * host as a URL and downloads that file into the temp directory. As the join-apply callback, it
 * treats host as a FamilyHomeActivity and updates the join button. Each method casts host to the
 * type it needs, so an instance is only valid for the role whose methods are called.
 */
package app.anim;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.home.FamilyHomeActivity;
import club.dratenia.mgvoice.m_family.databinding.ActivityFamilyHomeBinding;

import family.home.ui.ApplyCallback;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;

import qsbk.app.chat.common.rx.QbException;

import java.io.File;

public final class FamilyHomeJoinCallback implements io.reactivex.ObservableOnSubscribe, ApplyCallback {

    public final Object host;

    public FamilyHomeJoinCallback(Object host) {
        this.host = host;
    }

    /**
     * Shows the message as a toast and enables the join button again so the user can retry; a
     * missing binding or button is skipped.
     */
    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message, new Object[0]);
        ActivityFamilyHomeBinding binding = ((FamilyHomeActivity) host).getBinding();
        if (binding != null) {
            View btnJoinIn = binding.btnJoinIn;
            if (btnJoinIn != null) {
                btnJoinIn.setEnabled(true);
            }
        }
    }

    /**
     * Emits an error for a blank URL and otherwise enqueues an OkDownload task whose events reach
     * the emitter through DownloadTaskListener.
     */
    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        String url = (String) host;
        // Once the emitter is disposed, no error is sent, and the method still returns without
        // downloading.
        if (kotlin.text.StringsKt.isBlank(url)) {
            if (!emitter.isDisposed()) {
                QbException error = new QbException("下载url不能为blank!");
                emitter.onError(error);
            }
            return;
        }

        // The file name is the MD5 hex of the URL, so the same URL always maps to the same temp
        // file.
        String fileName = EncryptUtils.encryptMD5ToString(url);
        Uri uri = Uri.fromFile(new File(AnimFiles.INSTANCE.getTempDir(), fileName));

        // The task is tagged with its URL so listeners can tell which URL a task belongs to.
        com.liulishuo.okdownload.DownloadTask request = new com.liulishuo.okdownload.DownloadTask.Builder(url, uri).setPriority(8000).build();
        request.setTag(url);
        request.enqueue(new DownloadTaskListener(emitter));
    }

    /**
     * Enables the join button again; a missing binding or button is skipped.
     */
    @Override
    public void onConfirm() {
        ActivityFamilyHomeBinding binding = ((FamilyHomeActivity) host).getBinding();
        if (binding != null) {
            View btnJoinIn = binding.btnJoinIn;
            if (btnJoinIn != null) {
                btnJoinIn.setEnabled(true);
            }
        }
    }

    /**
     * The value picks the button label: 1 or 5 shows the under-review text and 4 shows the full
     * text, while other values, including null, leave the label unchanged.
     */
    @Override
    public void onChoice(Integer integer) {
        FamilyHomeActivity activity = (FamilyHomeActivity) host;
        if (integer != null && integer == 1 || integer != null && integer == 5) {
            ActivityFamilyHomeBinding binding = activity.getBinding();
            if (binding != null) {
                TextView btnJoinIn = binding.btnJoinIn;
                if (btnJoinIn != null) {
                    btnJoinIn.setText(activity.getResources().getString(R.string.family_apply_join_state_audit));
                }
            }
        } else if (integer != null && integer == 4) {
            ActivityFamilyHomeBinding binding = activity.getBinding();
            if (binding != null) {
                TextView btnJoinIn = binding.btnJoinIn;
                if (btnJoinIn != null) {
                    btnJoinIn.setText(activity.getResources().getString(R.string.family_apply_join_state_full));
                }
            }
        }

        // Every outcome disables the button; for example, choice 2 keeps the old label but still
        // leaves the button disabled.
        ActivityFamilyHomeBinding binding = activity.getBinding();
        if (binding != null) {
            View btnJoinIn = binding.btnJoinIn;
            if (btnJoinIn != null) {
                btnJoinIn.setEnabled(false);
            }
        }
    }


}
