/*
 * Re-checks the notification prompt's visibility each time the observed lifecycle resumes, so
 * coming back to the screen refreshes it.
 */
package app.chat.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.m_message.ui.widget.NotificationEnableView;

public final class NotificationLifecycleObserver implements LifecycleEventObserver {
    public final NotificationEnableView view;

    public NotificationLifecycleObserver(NotificationEnableView notificationEnableView) {
        this.view = notificationEnableView;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every other event is ignored, and only ON_RESUME calls updateVisibility.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.view.updateVisibility();
        }
    }
}
