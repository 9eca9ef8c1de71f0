/*
 * Supplies the gift decoration type as a lazily callable value, read from the fragment's arguments
 * each time it is invoked.
 */
package app.gift.decoration;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_message.gift.panel_v2.decoration.IMGiftDecorationFragment;

import kotlin.jvm.functions.Function0;

public final class GiftDecorationTypeProvider implements Function0 {
    public final IMGiftDecorationFragment decorationFragment;

    public GiftDecorationTypeProvider(IMGiftDecorationFragment fragment) {
        this.decorationFragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = this.decorationFragment.getArguments();
        // -99999 marks fragments created without arguments; if arguments exist but lack "type",
        // getInt yields 0.
        return Integer.valueOf(arguments == null ? -99999 : arguments.getInt("type"));
    }
}
