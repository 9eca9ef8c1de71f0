package app.zenlevex;

import android.text.TextUtils;
import android.view.View;

import app.common.context.AppContextHolder;
import app.debug.info.LogServiceWarmupTask;
import app.debug.info.LogUploadFailureTask;
import app.image.EventBus;
import app.stream.GoodMessageSendAskLambda;

import club.dratenia.mgvoice.core.log_upload.LogUploadService;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoZenleVexAnimView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import netclient.FamilyApiProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import fileutil.FileOps;
import fileutil.OldPasswordWatcher;

import httpclient.CountryCodes;
import httpclient.CountryItemClickListener;
import httpclient.CountryLoadCallback;
import httpclient.RechargeHelper;
import httpclient.RechargeInfoCache;
import httpclient.ShareGuideAction;

import httputil.RoomApi2;

import streamutil.StreamUtils;

public final class MultiTaskRunnable implements Runnable {


    public final Object payload;

    public final int kind;

    public MultiTaskRunnable(Object payload, int x) {
        this.kind = x;
        this.payload = payload;
    }

    /**
     * Kind 0 hides the guide, kind 1 closes a stream, and any other kind uploads logs with the
     * payload as a String.
     */
    @Override
    public final void run(){
        if(kind == 0) {
            OvoZenleVexAnimView view = (OvoZenleVexAnimView) this.payload;
            GiftWithTextView giftView = view.giftWithTextView;
            if (giftView != null) {
                giftView.setVisibility(View.GONE);
            }

            // The gift child and the guide are hidden before the transform resets.
            view.setVisibility(View.GONE);
            view.resetGiftTransform();
            return;
        }
        if(kind == 1) {
            StreamUtils.closeStream((ByteArrayInputStream) this.payload);
            return;
        }
        // Collects the log files, zips them and uploads the archive
        String logtype = (String) this.payload;

        try {
            int logstatus = LogUploadService.initialStatus;

            File logDirectory = com.google.gson.internal.d_2.d(AppContextHolder.context, "log");
            File uploadDirectory = com.google.gson.internal.d_2.d(AppContextHolder.context, "upload");
            // Files already in the upload directory, from a run that did not get an "ok", are
            // zipped again as they are, and no logs are copied.
            if (uploadDirectory.exists() && uploadDirectory.listFiles() != null && uploadDirectory.listFiles().length > 0) {

            } else {
                if (logDirectory.exists() && logDirectory.listFiles() != null && logDirectory.listFiles().length > 0) {
                    File[] logFiles = logDirectory.listFiles();
                    int count = logFiles.length;

                    for (int i = 0; i < count; ++i) {
                        File logFile = logFiles[i];
                        String name = logFile.getName();
                        File targetFile = new File(uploadDirectory, com.google.gson.internal.d_2.b(name));
                        FileOps.copy(logFile, targetFile);
                    }
                } else {
                    // With no logs to copy, nothing is zipped or sent.
                    com.google.gson.internal.o_2.b("找不到日志文件");
                    return;
                }
            }


            File logFile = com.google.gson.internal.d_2.d(AppContextHolder.context, "voicechatroom_log.zip");
            File rtcLogFile = new File(AppContextHolder.context.getExternalFilesDir(""), "ymrtc_log.txt");
            File dynamicFile = new File(uploadDirectory, com.google.gson.internal.d_2.b("ymrtc_log.txt"));
            int bufferSize = FileOps.bufferSize;
            // The RTC log is copied whether it is a file or a directory, and it goes in even when
            // the upload directory was reused.
            if (rtcLogFile.isDirectory()) {
                FileOps.copyDir(rtcLogFile, dynamicFile, false);
            } else {
                FileOps.copyFile(rtcLogFile, dynamicFile, false);
            }

            try {
                OldPasswordWatcher.zipDir(uploadDirectory, logFile);
            } catch (IOException e) {
                e.printStackTrace();
                EventBus.post(new LogUploadFailureTask(e));
                return;
            }

            com.google.gson.internal.o_2.b("开始上传log");
            CountryItemClickListener.MultipartBuilder multipartBuilder = new CountryItemClickListener.MultipartBuilder();
            ArrayList parts = multipartBuilder.parts;
            multipartBuilder.setType(CountryItemClickListener.MIXED);
            // The payload string is sent as the "userId" field.
            parts.add(CountryItemClickListener.Part.Factory.createFormData("userId", null, RechargeInfoCache.Factory.create(logtype)));
            parts.add(CountryItemClickListener.Part.Factory.createFormData("appId", null, RechargeInfoCache.Factory.create("YOUR_APP_ID")));
            parts.add(CountryItemClickListener.Part.Factory.createFormData("data", logFile.getName(), new RechargeHelper(logFile)));
            CountryLoadCallback client = FamilyApiProvider.build();
            CountryCodes.Builder request = new CountryCodes.Builder();
            request.url("https://upload.example");
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }

            request.method("POST", new CountryItemClickListener(multipartBuilder.boundary, multipartBuilder.type, RoomApi2.toImmutableList(parts)));
            CountryCodes httpRequest = request.build();

            // This runs synchronously, so the task must not run on the main thread.
            ShareGuideAction response = FirebasePerfOkHttpClient.execute(new GoodMessageSendAskLambda(client, httpRequest, false));
            if (response.isSuccessful()) {
                String bodyString = response.body;
                if (!TextUtils.isEmpty(bodyString)) {
                    // Cleanup happens only on a success status with a body containing "ok" in any
                    // case. Otherwise the upload directory and zip are kept for the next attempt.
                    if (bodyString.toLowerCase().contains("ok")) {
                        EventBus.post(new LogServiceWarmupTask());
                        FileOps.deleteDir(uploadDirectory);
                        FileOps.deleteFile(logFile);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return;
    }
}
