package app.myroom;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

// Reports a successful up-mic step of the new user guide.
public final class GuideStatReporter implements Function0 {

    @Override
    public Object invoke() {
        // Both values are fixed: every call reports the same up-mic, OK outcome under
        // torririx_newGuideOperate.
        Pair[] _p = new Pair[2];
        _p[0] = new Pair<>("torririx_operateType_var", "upMic");
        _p[1] = new Pair<>("torririx_operateResult_var", "OK");
        HashMap data = MapsKt.hashMapOf(_p);
        SalamStatManager mgr = SalamStatManager.getInstance();
        mgr.statEvent("torririx_newGuideOperate", data);
        return Unit.INSTANCE;
    }
}
