/*
 * Accepts a MedalBean and does nothing with it, returning Unit; an argument of any other non-null
 * type fails the cast.
 */
package app.medal;

import club.dratenia.mgvoice.core.model.MedalBean;

public final class NoOpMedalBeanCallback implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object obj) {
        MedalBean it = (MedalBean) obj;
        return kotlin.Unit.INSTANCE;
    }
}
