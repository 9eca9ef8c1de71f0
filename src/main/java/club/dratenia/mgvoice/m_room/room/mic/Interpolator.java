/*
 * Zero-argument Kotlin function object whose invoke builds a new LinearInterpolator on each call.
 * FlyMicAnim passes the shared INSTANCE to lazy, so it runs once per FlyMicAnim.
 */
package club.dratenia.mgvoice.m_room.room.mic;

import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Interpolator extends Lambda<LinearInterpolator> implements Function0<LinearInterpolator> {
    public static final Interpolator INSTANCE;
    static {
        INSTANCE = new Interpolator();
    }

    public Interpolator() {
        super(0);
    }

    @Override
    public final LinearInterpolator invoke() {
        return new LinearInterpolator();
    }

}
