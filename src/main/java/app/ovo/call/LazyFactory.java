/*
 * Supplies lazily computed values, chosen by kind: kind 0 builds the gift dialog helper for a
 * GiftPresenter, and any other kind reads the title list from a RankAllFragment's arguments. The
 * source is cast to the type its kind expects, so a mismatch throws ClassCastException.
 */
package app.ovo.call;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment;

import gift.GiftDialogLifecycle;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public final class LazyFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object source;

    public LazyFactory(Object obj, int which) {
        kind = which;
        source = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // helper bound to the presenter's activity lifecycle
                GiftPresenter self = (GiftPresenter) source;
                FragmentActivity act = (FragmentActivity) self.context;
                // The helper holds the activity only through a soft reference, so it does not keep
                // the activity strongly reachable.
                final SoftReference<android.content.Context> ref = new SoftReference<>(act);
                GiftDialogLifecycle gift = new GiftDialogLifecycle(ref);
                Lifecycle lifecycle = act != null ? act.getLifecycle() : null;
                if (lifecycle != null) {
                    lifecycle.addObserver(gift);
                }
                return gift;
            }
            default: {
                RankAllFragment self = (RankAllFragment) source;
                Bundle extras = self.getArguments();
                ArrayList<String> titles;
                // Missing arguments or a missing "titles" entry both yield a new empty list, never
                // null.
                return (extras == null || (titles = extras.getStringArrayList("titles")) == null) ? new ArrayList<String>() : titles;
            }
        }
    }
}
