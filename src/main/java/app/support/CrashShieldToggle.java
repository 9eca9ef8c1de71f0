/*
 * Reacts to a feature-toggle result. When enabled it installs the shielded uncaught-exception
 * handler once, under ShieldedExceptionHandler.lock. If the CrashShield toggle is also on, it sets
 * the crash-shield flag and uploads valid instrument reports from disk as one batch of POST
 * requests. It then enables the reflection guard. A false result does nothing.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.stat.InstrumentStat;

import app.util.observable.ApplicationHolder;
import app.util.observable.ObservableApi;
import app.util.observable.ObservableItemList;
import app.util.observable.ObservableLoadTask;
import app.util.observable.ViewTagStore;

import crash.ShieldedExceptionHandler;

import features.FeatureToggles;
import features.RequestBatches;
import features.SdkConditions;

import guard.ReflectionGuard;

import instrument.CrashShieldFlag;
import instrument.InstrumentFileFilter;
import instrument.InstrumentReport;
import instrument.ReportUploadCallback;

import threadcheck.ThreadCheckState;

public final class CrashShieldToggle implements FeatureToggles.ResultListener {
  @Override
  public void onResult(boolean enabled) {
    if (!enabled) {
      return;
    }

    // Pending reports are processed only while ViewTagStore is active.
    synchronized (ShieldedExceptionHandler.lock) {
      ApplicationHolder holder = ApplicationHolder.instance;
      if (ViewTagStore.isActive()) {
        ShieldedExceptionHandler.Reports.process();
      }
      if (ShieldedExceptionHandler.installed == null) {
        // The new handler receives the previous default, and the null check on installed stops a
        // later result from wrapping it again.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
            ShieldedExceptionHandler.installed = new ShieldedExceptionHandler(previous));
      }
    }

    FeatureToggles toggles = FeatureToggles.instance;
    if (FeatureToggles.isEnabled(FeatureToggles.Toggle.CrashShield)) {
      CrashShieldFlag.enabled = true;
      // Uploads need an active ViewTagStore and an unrestricted SDK, while the flag and guard are
      // set either way.
      if (ViewTagStore.isActive() && !SdkConditions.isRestricted()) {
        File dir = InstrumentStat.getInstrumentDir();
        File[] files = dir == null ? new File[0] : dir.listFiles(new InstrumentFileFilter());
        // A missing directory, or a null from listFiles, leaves an empty list.
        if (files == null) {
          files = new File[0];
        }

        ArrayList batch = new ArrayList<>();
        int length = files.length;
        int idx = 0;
        while (idx < length) {
          File file = files[idx];
          idx++;
          InstrumentReport report = InstrumentReport.Loader.load(file);
          // Invalid reports get no request.
          if (report.isValid()) {

            JSONObject payload = new JSONObject();
            try {
              payload.put("crash_shield", report.toString());
              String tag = ObservableApi.TAG;
              // Posts {"crash_shield": report} to the applicationId/instruments path, with
              // ReportUploadCallback holding that report.
              batch.add(ObservableApi.Requests.newPostRequest(null,
                  String.format("%s/instruments", Arrays.copyOf(new Object[]{ApplicationHolder.applicationId()}, 1)),
                  payload, new ReportUploadCallback(report)));
            } catch (JSONException e) {
              // a report that cannot be serialized is skipped
            }
          }
        }

        // An empty batch sends nothing; otherwise it is prepared and run on the application
        // executor.
        if (!batch.isEmpty()) {
          ObservableItemList list = new ObservableItemList(batch);
          String tag = ObservableApi.TAG;
          RequestBatches.prepare(list);
          ObservableLoadTask task = new ObservableLoadTask(list);
          task.executeOnExecutor(ApplicationHolder.executor(), new Void[0]);
        }
      }

      ReflectionGuard.enabled = true;
    }

    FeatureToggles threadToggles = FeatureToggles.instance;
    if (FeatureToggles.isEnabled(FeatureToggles.Toggle.ThreadCheck)) {
      int threadCheckState = ThreadCheckState.state;
    }

  }

  /**
   * Appends one object read from source through creator and returns index plus count; count does
   * not change what is read.
   */
  public static int addParsed(Parcelable.Creator creator, Parcel source, ArrayList list, int index, int count) {
    list.add(creator.createFromParcel(source));
    return index + count;
  }
}
