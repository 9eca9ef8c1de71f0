/*
 * Chat message built on the device to hold a list of gift resources. Companion.newInstance creates
 * it and fills its type, contact, state and time.
 */
package club.dratenia.mgvoice.core.model.message;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IMLocalRecomGiftMessage extends IMChatMessage {

    /**
     * Starts as an empty list. setLocalData replaces the reference, so passing null leaves this
     * null.
     */
    public List<GiftResBean> localData = new ArrayList<>();

    public final List<GiftResBean> getLocalData() {
        return localData;
    }

    public final void setLocalData(List<GiftResBean> list) {
        this.localData = list;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Sets type -10086, state 4 and the current wall-clock time, and stores the given list
         * itself through setLocalData.
         */
        public final IMLocalRecomGiftMessage newInstance(final List<GiftResBean> datas, final String contractId) {
            IMLocalRecomGiftMessage message = new IMLocalRecomGiftMessage();
            message.type = -10086;
            message.setLocalData(datas);
            message.setContactId(contractId);
            message.setState(4);
            message.setTimeMs(System.currentTimeMillis());
            return message;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
