package eltavo;

import club.dratenia.mgvoice.m_userhome.cp.space.EltaVoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import router.ArouterNavigator;

public final class CpBindRouteNavigator implements Function0 {
    public final EltaVoActivity activity;

    public CpBindRouteNavigator(EltaVoActivity eltaVoActivity) {
        this.activity = eltaVoActivity;
    }

    @Override
    public final Object invoke() {
        ArouterNavigator.getInstance();
        // Opens the cp bind page, using the activity as the navigation context.
        ArouterNavigator.build("/me/cp_bind").navigation(activity);
        return Unit.INSTANCE;
    }
}
