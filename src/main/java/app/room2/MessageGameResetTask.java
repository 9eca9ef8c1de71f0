/*
 * Clears a MessageGameView's game display when run. It stops the animation, drops the result and
 * animation drawables, clears the image, then notifies the view's clear listener if one is set.
 */
package app.room2;

import club.dratenia.mgvoice.m_room.room.widget.MessageGameView;

public final class MessageGameResetTask implements Runnable {

    public final MessageGameView messageGameView;

    public MessageGameResetTask(MessageGameView view) {
        this.messageGameView = view;
    }

    @Override
    public final void run() {

        MessageGameView view = messageGameView;

        // A detached view is left untouched, and its clear listener is not notified.
        if (view.attached) {
            // The animation is stopped before its drawables are dropped and the image cleared.
            view.stopAnimation();
            view.resultDrawable = null;
            view.animationDrawable = null;
            view.setImageDrawable(null);

            MessageGameView.ClearListener clearListener = view.clearListener;
            if (clearListener != null) {
                clearListener.onCleared();
            }
        }
    }
}
