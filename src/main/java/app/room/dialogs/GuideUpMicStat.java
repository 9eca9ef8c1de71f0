/*
 * Records the same newGuideOperate statistics event as the send-word version, but with operate
 * type upMic, marking the guide's mic step as OK, and returns Unit.
 */
package app.room.dialogs;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class GuideUpMicStat implements Function0<Unit> {
    
    
    @Override
    public Unit invoke() {
        HashMap<String, String> m = MapsKt.hashMapOf(new Pair<>("torririx_operateType_var", "upMic"), new Pair<>("torririx_operateResult_var", "OK"));
        SalamStatManager.getInstance().statEvent("torririx_newGuideOperate", m);
        return Unit.INSTANCE;
    }
}
