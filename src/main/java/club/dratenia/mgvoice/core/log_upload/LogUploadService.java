/*
 * IntentService that starts a log upload for one user. onHandleIntent takes the uid extra from
 * each intent and, when it is present, schedules a MultiTaskRunnable on the RxJava io scheduler
 * without waiting for it to finish. onStartCommand copies the same extra into userId before the
 * base class queues the intent.
 */
package club.dratenia.mgvoice.core.log_upload;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import app.zenlevex.MultiTaskRunnable;

public final class LogUploadService extends IntentService {
    public static final int initialStatus;
    public String userId;

    public LogUploadService() {
        super("LogUploadService");
    }

    @Override
    public final void onHandleIntent( Intent intent) {
        // The uid is read from the intent argument; an empty or missing uid only shows a toast and uploads
        // nothing.
        String intentUid = intent != null ? intent.getStringExtra("TORRIRIX_UID") : null;
        if(!TextUtils.isEmpty(intentUid)) {
            String uid = String.valueOf(intentUid);
            // scheduleDirect runs the task on an io pool thread, so the upload keeps going after
            // onHandleIntent returns.
            Schedulers.io().scheduleDirect(new MultiTaskRunnable(uid, 2));
        } else {
            ToastUtil.show("日志上传失败，没有登录");
        }

    }

    @Override
    public final int onStartCommand( Intent intent, int flags, int startId) {
        if(intent != null) {
            this.userId = intent.getStringExtra("TORRIRIX_UID");
        }

        return super.onStartCommand(intent, flags, startId);
    }

    static {
        initialStatus = 0;
    }
}
