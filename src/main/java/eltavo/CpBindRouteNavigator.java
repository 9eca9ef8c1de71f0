package eltavo;

import club.dratenia.mgvoice.m_userhome.cp.space.EltaVoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.alibaba.android.arouter.launcher.ARouter;

public final class CpBindRouteNavigator implements Function0 {
    public final EltaVoActivity activity;

    public CpBindRouteNavigator(EltaVoActivity cpSpaceActivity) {
        this.activity = cpSpaceActivity;
    }

    @Override
    public final Object invoke() {
        ARouter.getInstance();
        // Opens the cp bind page, using the activity as the navigation context.
        ARouter.getInstance().build("/me/cp_bind").navigation(activity);
        return Unit.INSTANCE;
    }
}
