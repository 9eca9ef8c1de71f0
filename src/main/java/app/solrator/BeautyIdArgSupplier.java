/*
 * Supplies one lazily computed value from a target object, chosen by an int. The options are the
 * beauty-ID template id from fragment arguments, a ban-reason adapter, a guide dialog's radius, or
 * the system AudioManager. Each branch casts the target to a different type.
 */
package app.solrator;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.BanReasonAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog;
import club.dratenia.mgvoice.store.solrator.view.StoreGoodsListBeautyIdFragment;

import java.util.ArrayList;

public final class BeautyIdArgSupplier implements Function0 {
    // Selects which value this supplier produces from the target
    public final int type;
    /**
     * Must be a StoreGoodsListBeautyIdFragment for 0, a BanRoomDialog for 1, a BaseGuideDialog for
     * 2, and a Context otherwise.
     */
    public final Object target;

    public BeautyIdArgSupplier(Object obj, int i) {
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
                    // Bundle.getInt returns 0 when the key is absent, so null comes back only when
                    // there are no arguments at all.
                    return Integer.valueOf(arguments.getInt("category_beauty_template_id"));
                }
                return null;
            case 1:
                // The reason list must really be an ArrayList, or this cast fails.
                return new BanReasonAdapter((ArrayList) ((BanRoomDialog) obj).getReasonList());
            case 2:
                Bundle arguments2 = ((BaseGuideDialog) obj).getArguments();
                if (arguments2 != null) {
                    return Float.valueOf(arguments2.getFloat("intent_key_radius"));
                }
                // Missing arguments give a radius of 0f rather than null, unlike the template id
                // branch.
                return Float.valueOf(0.0f);
            default:
                // "audio" is the Context.AUDIO_SERVICE name. Any other result type yields null.
                Object systemService = ((Context) obj).getSystemService("audio");
                if (systemService instanceof AudioManager) {
                    return (AudioManager) systemService;
                }
                return null;
        }
    }
}
