/*
 * Runs one of three jobs, chosen by kind. Kind 0 hides the gift guide view and its gift widget and
 * resets the gift transform. Kind 1 closes a byte input stream. Any other kind gathers the app's
 * log files, zips them and uploads the archive over HTTP. Files are staged in an upload directory
 * in internal storage and the RTC log from external storage is added. When the response body
 * contains "ok", a LogServiceWarmupTask event is posted and the staged directory and the zip are
 * deleted.
 */
package app.zenlevex;

import android.text.TextUtils;
import android.view.View;

import app.common.context.AppContextHolder;
import app.debug.info.LogServiceWarmupTask;
import app.debug.info.LogUploadFailureTask;
import app.image.EventBus;

import club.dratenia.mgvoice.core.log_upload.LogUploadService;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class MultiTaskRunnable implements Runnable {


    public final Object payload;

    /**
     * Chooses both the job and the payload type: 0 needs an OvoGiftGuideAnimView, 1 a
     * ByteArrayInputStream, and any other value a String that is sent as the userId form field.
     */
    public final int kind;

    public MultiTaskRunnable(Object payload, int x) {
        this.kind = x;
        this.payload = payload;
    }

    @Override
    public final void run(){
        if(kind == 0) {
            OvoGiftGuideAnimView view = (OvoGiftGuideAnimView) this.payload;
            GiftWithTextView giftView = view.giftWithTextView;
            if (giftView != null) {
                giftView.setVisibility(View.GONE);
            }

            // The container is hidden and its transform reset even when the gift widget is null.
            view.setVisibility(View.GONE);
            view.resetGiftTransform();
            return;
        }
        if(kind == 1) {
            CloseUtils.closeIO((ByteArrayInputStream) this.payload);
            return;
        }
        // Collects the log files, zips them and uploads the archive
        String logtype = (String) this.payload;

        try {
            int logstatus = LogUploadService.initialStatus;

            File logDirectory = new File(AppContextHolder.context.getFilesDir(), "log");
            File uploadDirectory = new File(AppContextHolder.context.getFilesDir(), "upload");
            // An upload directory that already holds files is reused as it is, so files left by an
            // earlier unconfirmed upload are sent again. Only a missing or empty upload directory
            // is refilled from the log directory.
            if (uploadDirectory.exists() && uploadDirectory.listFiles() != null && uploadDirectory.listFiles().length > 0) {

            } else {
                if (logDirectory.exists() && logDirectory.listFiles() != null && logDirectory.listFiles().length > 0) {
                    File[] logFiles = logDirectory.listFiles();
                    int count = logFiles.length;

                    // Copies every entry of the log directory into the upload directory under the
                    // same name, so log/a.txt becomes upload/a.txt.
                    for (int i = 0; i < count; ++i) {
                        File logFile = logFiles[i];
                        String name = logFile.getName();
                        File targetFile = new File(uploadDirectory, name);
                        FileUtils.copy(logFile, targetFile);
                    }
                } else {
                    // With no staged files and no source logs there is nothing to zip, so the job
                    // shows a toast and returns without sending a request.
                    logging.Logger.toast("找不到日志文件");
                    return;
                }
            }


            // The archive is written outside the upload directory, so zipping that directory never
            // includes the archive itself.
            File logFile = new File(AppContextHolder.context.getFilesDir(), "voicechatroom_log.zip");
            File rtcLogFile = new File(AppContextHolder.context.getExternalFilesDir(""), "ymrtc_log.txt");
            File dynamicFile = new File(uploadDirectory, "ymrtc_log.txt");
            // The RTC log is copied in after the staging check on every run, so it goes into the
            // archive whether the directory was reused or refilled.
            FileUtils.copy(rtcLogFile, dynamicFile);

            try {
                // A zip failure posts a LogUploadFailureTask carrying the exception and skips the
                // upload.
                ZipUtils.zipFile(uploadDirectory, logFile);
            } catch (IOException e) {
                e.printStackTrace();
                EventBus.post(new LogUploadFailureTask(e));
                return;
            }

            logging.Logger.toast("开始上传log");
            // The multipart body carries the payload string as userId, a fixed appId, and the zip
            // as part "data" with no media type.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.MIXED)
                    .addFormDataPart("userId", logtype)
                    .addFormDataPart("appId", "YOUR_APP_ID")
                    .addFormDataPart("data", logFile.getName(), RequestBody.create(logFile, null))
                    .build();
            Request httpRequest = new Request.Builder().url("https://upload.example").post(body).build();

            // The call is synchronous and runs through the Firebase performance wrapper, so it
            // blocks the calling thread until the response arrives.
            Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(httpRequest));
            if (response.isSuccessful()) {
                String bodyString = response.body().string();
                if (!TextUtils.isEmpty(bodyString)) {
                    // Cleanup needs a 2xx status and a body containing "ok" in any case, for
                    // example "OK". Any other outcome leaves the staged directory and the zip in
                    // place for the next run.
                    if (bodyString.toLowerCase().contains("ok")) {
                        EventBus.post(new LogServiceWarmupTask());
                        FileUtils.delete(uploadDirectory);
                        FileUtils.delete(logFile);
                    }
                }
            }
            response.close();
        } catch (Exception e) {
            // Any request or I/O failure from here is printed and swallowed, and unlike a zip
            // failure it posts no failure event.
            e.printStackTrace();
        }

        return;
    }
}
