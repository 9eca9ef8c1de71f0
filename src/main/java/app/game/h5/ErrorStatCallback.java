/*
 * Reports an error as a statistics event that pairs a formatted error description with the URL
 * given at construction.
 */
package app.game.h5;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import kotlin.collections.MapsKt;

import app.log.LogFormat;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

public final class ErrorStatCallback implements Function1 {
    public final String url;

    public ErrorStatCallback(String url) {
        this.url = url;
    }

    @Override
    public final Object invoke(Object e) {
        // The argument must be a Throwable, and its message (which may be null) is passed to
        // LogFormat.format together with a fixed prefix.
        String event = LogFormat.format("解压失败：", ((Throwable) e).getMessage());
        SalamStatManager.getInstance().statEvent("torririx_BSGame", MapsKt.hashMapOf(new Pair[]{new Pair<>("bsgame_event", event), new Pair<>("bsgame_url", this.url)}));
        return Unit.INSTANCE;
    }
}
