/*
 * Gates an action on camera and microphone access. If both are already granted, the success
 * callback runs at once. Otherwise the code records which of the two were held, requests both
 * through PermissionRequest, and on either answer reports the accept flag and that prior state to
 * OvoStat before calling the matching callback.
 */
package ovo.call.flow;

import android.app.Activity;

import club.dratenia.mgvoice.R;

import app.common.resource.ResourceHelper;
import app.ovo.stat.OvoStat;
import com.blankj.utilcode.util.PermissionUtils;
import kotlin.jvm.functions.Function0;
import logging.Logger;
import permission.PermissionCallback;
import permission.PermissionRequest;
import text.StringJoiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraMicPermissionHelper {
    public static void requestCameraAndMic(Activity activity, boolean accept, Function0 onSuccess, Function0 onFailure) {
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        // This early return skips both the stat report and the request, so
        // statCallAccessPermission fires only when a prompt was needed.
        if (PermissionUtils.isGranted(permissions)) {
            onSuccess.invoke();
            return;
        }
        OvoStat.PermissionChecker permissionChecker = new OvoStat.PermissionChecker(1);
        // Bit 1 marks the camera, bit 2 the microphone
        permissionChecker.permissionFlags = 0;
        // Example: camera granted but microphone not gives flags 1, microphone only gives 2, and
        // neither gives 0; flags 3 can't occur because the combined check above already returned.
        if (PermissionUtils.isGranted("android.permission.CAMERA")) {
            permissionChecker.permissionFlags |= 1;
        }
        if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            permissionChecker.permissionFlags |= 2;
        }
        PermissionRequest request = new PermissionRequest();
        request.permissions = new ArrayList<>();
        request.context = activity;
        // Replaces the empty list assigned two lines up, so the request always carries both
        // permissions, even one already granted.
        request.permissions = Arrays.asList("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        request.callback = new PermissionCallback() {
            @Override
            public final void onGranted(List list) {
                OvoStat.INSTANCE.statCallAccessPermission(accept, permissionChecker);
                onSuccess.invoke();
            }

            @Override
            public final void onDenied(List list) {
                OvoStat.INSTANCE.statCallAccessPermission(accept, permissionChecker);
                onFailure.invoke();
                // The denial text is logged only after onFailure has run; it formats the request
                // message with the camera and microphone descriptions joined by a comma.
                Logger.log(ResourceHelper.getFormattedString(R.string.permission_request_desc, StringJoiner.join(ResourceHelper.getString2(R.string.camera_desc), ", ", ResourceHelper.getString2(R.string.micophone_desc))), new Object[0]);
            }
        };
        request.request();
    }
}
