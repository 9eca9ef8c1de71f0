/*
 * Function0 that reads the from argument of a VisitorDialogFragment on each invoke. It returns
 * null when the fragment has no arguments or the arguments hold no from entry.
 */
package userhome;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_userhome.VisitorDialogFragment;

import kotlin.jvm.functions.Function0;

public final class VisitorFromSupplier implements Function0 {
    public final VisitorDialogFragment fragment;

    public VisitorFromSupplier(VisitorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BaseBundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments.getString("from");
        }
        return null;
    }
}
