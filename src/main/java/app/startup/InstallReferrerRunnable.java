/*
 * Starts an install referrer connection on the application context, with the listener given the
 * same client.
 */
package app.startup;

import club.dratenia.mgvoice.AppApplication;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerRunnable
    implements Runnable {

  public final AppApplication app;

  public InstallReferrerRunnable(AppApplication app) {
    this.app = app;
  }

  @Override
  public final void run() {
    AppApplication context = app;
    try {
      InstallReferrerClient referrerClient =
          InstallReferrerClient.newBuilder(context).build();
      // Any exception from building or connecting is caught, so the runnable always returns
      // normally.
      referrerClient.startConnection(new ReferrerConnectionListener(referrerClient));
    } catch (Exception e) {
    }
  }
}
