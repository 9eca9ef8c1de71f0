/*
 * Handles a failed family call-up request. It logs the exception message and, only for server code
 * 9700, records the family call-up click stat with the operate result "timeLimit". It always
 * returns Unit.
 */
package app.room.action;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import java.util.HashMap;

import app.common.MapUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.chat.view.UiUtilsKt;

public final class FamilyCallUpErrorHandler implements Function1 {
    @Override
    public Object invoke(Object o) {
        // The argument must be a CustomHttpException; any other type throws ClassCastException.
        CustomHttpException exception = (CustomHttpException)o;
        UiUtilsKt.logDebug(exception.getMessage());
        // The code is checked for null first, because comparing a null boxed code with 9700 would
        // throw while unboxing.
        if (exception.code != null && exception.code == 9700) {
            HashMap<String, Object> shareParams = MapUtils.createMap("torririx_operateResult_var", "timeLimit");
            SalamStatManager.getInstance().statEvent("torririx_clickFamilyCallUpBt",shareParams);
        }
        return Unit.INSTANCE;
    }
}
