package app.about.handlers;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;

/**
 * Holds a reference to the change-environment activity for later use.
 */
public final class ActivityHolder {
    public final ChangeEnvironmentActivity activity;

    public ActivityHolder(ChangeEnvironmentActivity changeEnvironmentActivity) {
        this.activity = changeEnvironmentActivity;
    }
}
