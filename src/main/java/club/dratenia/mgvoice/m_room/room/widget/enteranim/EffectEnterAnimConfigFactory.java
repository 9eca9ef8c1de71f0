/*
 * Supplies a new EnterAnimConfig each time it is invoked; the effect layout uses it as the
 * initializer of its lazy config.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import config.EnterAnimConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EffectEnterAnimConfigFactory extends Lambda<EnterAnimConfig> implements Function0<EnterAnimConfig> {
    public static final EffectEnterAnimConfigFactory INSTANCE = new EffectEnterAnimConfigFactory();

    public EffectEnterAnimConfigFactory() {
        super(0);
    }

    @Override
    public final EnterAnimConfig invoke() {
        return new EnterAnimConfig();
    }

}
