/*
 * Function that takes a Long, ignores it, and posts the value 4 on the background music status
 * event-bus tag.
 */
package app.volume;

import eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BgMusicStatusListener implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Long it = (Long) o;
        EventBus.INSTANCE.post("tag_show_bg_music_status", 4);
        return Unit.INSTANCE;
    }
}
