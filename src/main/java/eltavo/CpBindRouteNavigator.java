/*
 * Opens the /me/cp_bind route through ARouter, using the activity as the navigation context, and
 * returns Unit.
 */
package eltavo;

import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.alibaba.android.arouter.launcher.ARouter;

public final class CpBindRouteNavigator implements Function0 {
    public final CpSpaceActivity activity;

    public CpBindRouteNavigator(CpSpaceActivity cpSpaceActivity) {
        this.activity = cpSpaceActivity;
    }

    @Override
    public final Object invoke() {
        ARouter.getInstance();
        // Passing the activity makes ARouter start the target from that activity.
        ARouter.getInstance().build("/me/cp_bind").navigation(activity);
        return Unit.INSTANCE;
    }
}
