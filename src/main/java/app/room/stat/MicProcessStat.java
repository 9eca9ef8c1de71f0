/*
 * Builds one mic-role process event with the user id, room, role and event text, and sends it
 * through TorririxStatReporter under the fixed name torririx_up_mic_process.
 */
package app.room.stat;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.context.AppContextHolder;

/**
 * 上麦流程打点
 */
public final class MicProcessStat {

    public static void reportMicProcess(String roomId,
                                        String role,
                                        String event,
                                        Integer code,
                                        String msg) {
        // LinkedHashMap keeps insertion order, so the report lists the keys in the order they are
        // put.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("user_id", UserCenterManager.getId());
        // A null roomId is sent as the text null instead of being left out.
        params.put("room_id", roomId == null ? "null" : roomId);
        params.put("event_process", "process_youme_role");
        params.put("role", role);
        params.put("data", event);
        // The code key appears only when a code is given.
        if (code != null) {
            params.put("code", code);
        }
        if (code != null) {
            params.put("msg", String.valueOf(msg));
        }

        TorririxStatReporter.report(AppContextHolder.context,
                "torririx_up_mic_process",
                params);
    }
}
