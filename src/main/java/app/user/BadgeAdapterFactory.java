/*
 * Kotlin no-argument function that returns a new BadgesAdapter, backed by a fresh empty ArrayList,
 * each time it is invoked.
 */
package app.user;

import club.dratenia.mgvoice.m_userhome.user.BadgeAwardedActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class BadgeAdapterFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new BadgeAwardedActivity.BadgesAdapter(new ArrayList());
    }
}
