/*
 * Handles one of two single-argument callbacks chosen by callbackType. Type 0 receives a
 * CustomHttpException for the family setting screen; it marks the edit state as 4, logs the
 * message and runs any finish task that a back press left waiting. Every other type receives a
 * Boolean for the music scan screen and, when it is true, launches a media scan coroutine.
 */
package family.setting.jobs;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.volume.MusicScanCallback;
import app.volume.ScanMediasCoroutine;
import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;
import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;

import app.common.BaseActivity;
import logging.Logger;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FamilyActionCallback implements Function1 {
    public final int callbackType;
    public final BaseActivity activity;

    public FamilyActionCallback(BaseActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.callbackType) {
            case 0: {
                FamilySettingActivity familySettingActivity = (FamilySettingActivity) this.activity;
                // State 4 is set before the pending task runs. The task therefore reports
                // RESULT_OK only if dataChanged is set, because the state is no longer 3.
                familySettingActivity.editState = 4;
                Logger.log(((CustomHttpException) obj).getMessage(), new Object[0]);
                DeferredFamilyTask deferredFamilyTask = familySettingActivity.uploadHelper;
                if (deferredFamilyTask != null) {
                    deferredFamilyTask.run();
                }
                return Unit.INSTANCE;
            }
            default: {
                MusicScanActivity musicScanActivity = (MusicScanActivity) this.activity;
                Boolean granted = (Boolean) obj;
                if (granted) {
                    musicScanActivity.setScanning(true);
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(musicScanActivity);
                    MusicScanCallback callback = new MusicScanCallback(musicScanActivity);
                    try {
                        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> new ScanMediasCoroutine(callback, musicScanActivity).scanMedias(continuation));
                    } catch (Exception e) {
                        // If launching throws, the scanning flag is turned back off so the screen
                        // does not stay in the scanning state.
                        musicScanActivity.setScanning(false);
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
