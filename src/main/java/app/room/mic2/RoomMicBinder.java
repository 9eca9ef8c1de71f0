/*
 * Deferred binder for an occupied mic seat row. When invoked, it shows the avatar, sets the closed
 * mask, fills the name view with the seated user and hides the placeholder. The holder, mic bean
 * and name view are captured at construction, and invoke reads their state at call time.
 */
package app.room.mic2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.GradientTextView;
import club.dratenia.mgvoice.m_room.model.RoomMicBean;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RoomMicBinder implements Function0 {
    public final BaseViewHolder holder;
    public final RoomMicBean roomMic;
    public final GradientTextView nameView;

    public RoomMicBinder(BaseViewHolder baseViewHolder, RoomMicBean roomMicBean, GradientTextView gradientTextView) {
        this.holder = baseViewHolder;
        this.roomMic = roomMicBean;
        this.nameView = gradientTextView;
    }

    @Override
    public final Object invoke() {
        this.holder.setVisible(R.id.room_mic_avatar, true);
        // The forbidden mask follows is_closed and is visible only while the seat is closed.
        this.holder.setVisible(R.id.room_mic_forbidden_mask, this.roomMic.is_closed);
        GradientTextView gradientTextView = this.nameView;
        // The name view may be null, in which case both setUser and setText are skipped.
        if (gradientTextView != null) {
            gradientTextView.setUser(this.roomMic.user);
        }
        User user = this.roomMic.user;
        if (!(user == null || gradientTextView == null)) {
            gradientTextView.setText(user.name);
        }
        // The diamond count is visible only while a user sits on the mic; an empty seat hides it.
        this.holder.setVisible(R.id.room_mic_diamond_count, this.roomMic.user != null);
        this.holder.setVisible(R.id.room_mic_placeholder, false);
        return Unit.INSTANCE;
    }
}
