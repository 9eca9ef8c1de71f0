/*
 * RxJava Consumer whose type picks the action. Type 0 resets a GiftConfigManager and empties its
 * stored config. Type 1 passes the value to a MicStateCallback, and any other type casts the value
 * to ImageInfo for an ImageSendCallback.
 */
package app.gift2;

import app.room.mic2.MicStateCallback;
import app.room.action.ImageSendCallback;

import storage.KeyValueStore;

import io.reactivex.functions.Consumer;

public final class SwitchedConsumer implements Consumer {
    public final int type;

    public final Object target;

    public SwitchedConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((GiftConfigManager) target).reset();
                // The in-memory state is reset before the persisted config file is wiped. Because
                // apply() writes the clear asynchronously, the file may still hold data briefly
                // after this returns.
                KeyValueStore.getInstance("_file_gift_config_v2").preferences.edit().clear().apply();
                return;
            case 1:
                ((MicStateCallback) target).invoke(obj);
                return;
            default:
                ((ImageSendCallback) target).invoke((club.dratenia.mgvoice.core.media.ImageInfo) obj);
                return;
        }
    }
}
