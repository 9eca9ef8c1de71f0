/*
 * Receives the Boolean passed when a medal details dialog is dismissed. It reloads the medal list
 * at the stored position only when that value is true, and returns Unit as a Kotlin Function1
 * must.
 */
package app.medal;

import club.dratenia.mgvoice.m_userhome.badge.MedalListFragment;

public final class MedalDetailsResultCallback implements kotlin.jvm.functions.Function1 {
    public final MedalListFragment fragment;
    public final int position;

    public MedalDetailsResultCallback(MedalListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        if (it) {
            fragment.loadMedals(position);
        }
        return kotlin.Unit.INSTANCE;
    }
}
