/*
 * Text view that shows a user's formatted name and, for a LiveUser, keeps it current by observing
 * that user. bindUser picks the path: a LiveUser goes to bindLiveUser, which moves the single
 * observer from the old user to the new one; any other user is shown once as static text. Window
 * attach and detach add and remove the same observer, so the registration follows the view's time
 * on screen.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.LiveUser;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import kotlin.jvm.internal.Intrinsics;

import app.common.context.NameFormatter;

public final class MessageNameView extends BaseCoreTextView {

    public LiveUser liveUser;

    /**
     * One shared instance is used by every bind, attach and detach call, so removeObserver finds
     * the registration that observeForever made.
     */
    public final Observer<LiveUser> liveUserObserver = new Observer<LiveUser>() {
        @Override
        public void onChanged(LiveUser liveUser) {
            setText(NameFormatter.format(liveUser.name));
        }
    };

    public MessageNameView(@NonNull Context context) {
        this(context, null);
    }

    public MessageNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageNameView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindUser(@Nullable User user) {
        if (user instanceof LiveUser) {
            bindLiveUser((LiveUser) user);
        } else {
            // Unbinding first stops an earlier LiveUser from later overwriting the static name set
            // below; a null user clears the binding and leaves the current text unchanged.
            bindLiveUser(null);
            if (user != null) {
                setText(NameFormatter.format(user.name));
            }
        }
    }

    public final void bindLiveUser(LiveUser liveUser) {
        // The old user is only unobserved when it differs from the new one; rebinding the same
        // LiveUser skips removal and registers the same observer again.
        if (!Intrinsics.areEqual(this.liveUser, liveUser) && (this.liveUser != null)) {
            this.liveUser.removeObserver(liveUserObserver);
        }

        if (liveUser != null) {
            liveUser.observeForever(liveUserObserver);
        }

        this.liveUser = liveUser;
    }

    public final LiveUser getLiveUser() {
        return this.liveUser;
    }

    /**
     * Unlike bindLiveUser, this only swaps the field and neither removes nor adds the observer.
     */
    public final void setLiveUser(LiveUser liveUser) {
        this.liveUser = liveUser;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveUser liveUser = this.liveUser;
        if (liveUser != null) {
            liveUser.observeForever(this.liveUserObserver);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveUser liveUser = this.liveUser;
        if (liveUser != null) {
            liveUser.removeObserver(this.liveUserObserver);
        }

    }
}
