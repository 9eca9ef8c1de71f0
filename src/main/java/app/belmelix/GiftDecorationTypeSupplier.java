/*
 * Supplies the decoration type stored under "type" in a gift decoration fragment's arguments, read
 * again on every invocation.
 */
package app.belmelix;

import android.os.BaseBundle;

import club.dratenia.mgvoice.ovo.gift.panel.decoration.IMGiftDecorationFragment;

import kotlin.jvm.functions.Function0;

public final class GiftDecorationTypeSupplier implements Function0<Integer> {
    public final IMGiftDecorationFragment fragment;

    public GiftDecorationTypeSupplier(IMGiftDecorationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Integer invoke() {
        BaseBundle arguments = this.fragment.getArguments();
        // Null arguments give -99999. Arguments without the key give 0, Bundle's default for a
        // missing int.
        return arguments != null ? Integer.valueOf(arguments.getInt("type")) : -99999;
    }
}
