/*
 * Supplies one lazily computed value, chosen by an int. The options are the beauty-ID page title,
 * a guide dialog's "triangle below tips" flag, or whether the network is down.
 */
package app.solrator;

import android.content.Context;
import android.os.Bundle;

import app.common.resource.ResourceHelper;
import com.blankj.utilcode.util.NetworkUtils;
import kotlin.jvm.functions.Function0;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment;

public final class BeautyIdLazyProvider implements Function0 {
    // Selects which value this provider produces from the target
    public final int type;
    /**
     * Must be a StoreGoodsListBeautyIdFragment for 0 and a BaseGuideDialog for 1. It is not read
     * for other types.
     */
    public final Object target;

    public BeautyIdLazyProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int z = this.type;
        Object obj = this.target;
        switch (z) {
            case 0:
                Bundle arguments = ((StoreGoodsListBeautyIdFragment) obj).getArguments();
                if (arguments != null) {
                    String string = arguments.getString("title");
                    if (string != null) {
                        return string;
                    }
                }
                // Used when there is no arguments bundle or no "title" string in it.
                return ResourceHelper.getString2(R.string.store_goods_beauty_id_title);
            case 1:
                Bundle arguments2 = ((BaseGuideDialog) obj).getArguments();
                if (arguments2 != null) {
                    return Boolean.valueOf(arguments2.getBoolean("intent_key_triangle_below_tips"));
                }
                // Missing arguments give false, the same as an absent key.
                return Boolean.valueOf(false);
            default:
                // XOR with true negates, so this returns true when NetworkUtils reports no
                // connection.
                return Boolean.valueOf(NetworkUtils.isConnected() ^ true);
        }
    }
}
