/*
 * Runnable that writes 0 under its key in a key-value store named after the current user's id, so
 * each user keeps a separate value.
 */
package recharge.timer;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import storage.KeyValueStore;

public final class FirstRechargeSaver implements Runnable {
    public final String key;

    public FirstRechargeSaver(String str) {
        this.key = str;
    }

    @Override
    public final void run() {
        KeyValueStore.getInstance("_first_recharge__" + UserCenterManager.getId()).putInt(this.key, 0);
    }
}
