/*
 * A single Function0 that does one of two jobs, chosen by kind at construction, with target cast
 * to the type that job needs. A target of the wrong type for its kind throws ClassCastException
 * when invoke runs, not when the object is built.
 */
package app.ui.actions2;

import club.dratenia.mgvoice.m_room.subscribe.ActivityFragment;

import app.common.FragmentListPagerAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ovo.call.flow.OvoSession;

public final class DelegatingFunction implements Function0 {

    public final int kind;
    public final Object target;

    public DelegatingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 hangs up a call controller, any other kind builds the pager adapter of an ActivityFragment
        switch (kind) {
            case 0:
                ((OvoSession) target).hangUp();
                return Unit.INSTANCE;
            default: {
                ActivityFragment fragment = (ActivityFragment) target;
                // Copies the fragment's lazily built fragment list into a new ArrayList before
                // handing it to the adapter, so the adapter never holds the lazy value's own list.
                return new FragmentListPagerAdapter(fragment, new ArrayList<>(fragment.getFragmentsLazy().getValue()));
            }
        }
    }
}
