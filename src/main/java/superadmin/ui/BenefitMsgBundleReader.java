/*
 * Reads the BenefitMsgData list stored under the key "data" in a bundle.
 */
package superadmin.ui;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.BenefitMsgData;

import java.util.ArrayList;

public final class BenefitMsgBundleReader {
    /**
     * Yields null when no list of that type is stored under the key.
     */
    public static ArrayList parseBenefitMsgs(Bundle bundle) {
        return bundle.getParcelableArrayList("data", BenefitMsgData.class);
    }
}
