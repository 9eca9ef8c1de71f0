/*
 * Turns a deep-link path and URI into one of BlackUserFunction, UnBlackUserFunction or
 * FollowUserFunction for the userId query parameter and runs it. When both the title and content
 * parameters are non-empty, a ConfirmDialog on the foreground FragmentActivity hands the function
 * and user id to ConfirmRunDialogListener. Otherwise a DegradeRelationRunner gets the function,
 * user id and URI in a new coroutine. Unknown paths or a missing userId end the task with no
 * effect.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import app.lifecycle.ForegroundTracker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.roomlock.BundleUtils;

public final class SchemeActionTask implements Runnable {
    public final String path;
    public final Uri uri;

    public SchemeActionTask(String str, Uri uri, HttpUserActionHandler httpUserActionHandler) {
        this.path = str;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        kotlin.jvm.functions.Function2 unBlackUserFunction;
        String str;
        int parseInt;
        // Only the two paths compared here produce an action; any other path leaves both the
        // function and the user id null.
        if (!this.path.equals("/http/black_user")) {
            if (this.path.equals("/http/follow_user")) {
                unBlackUserFunction = FollowUserFunction.INSTANCE;
                str = this.uri.getQueryParameter("userId");
            } else {
                str = null;
                unBlackUserFunction = null;
            }
        } else {
            try {
                String queryParameter = this.uri.getQueryParameter("isCancel");
                // A missing isCancel counts as 0, and an unparsable one such as "abc" throws, is
                // caught and also becomes 0, so both select BlackUserFunction; any non-zero value,
                // for example "1", selects UnBlackUserFunction instead.
                parseInt = queryParameter != null ? Integer.parseInt(queryParameter) : 0;
            } catch (Exception unused) {
                parseInt = 0;
            }
            boolean z = parseInt == 0;
            String queryParameter2 = this.uri.getQueryParameter("userId");
            if (z) {
                unBlackUserFunction = BlackUserFunction.INSTANCE;
                str = queryParameter2;
            } else {
                unBlackUserFunction = UnBlackUserFunction.INSTANCE;
                str = queryParameter2;
            }
        }
        if (unBlackUserFunction != null && str != null) {
            boolean z2 = false;
            String queryParameter3 = this.uri.getQueryParameter("title");
            String queryParameter4 = this.uri.getQueryParameter("content");
            // The dialog path needs both strings non-empty; an empty title with a content, for
            // instance, falls through to the direct coroutine run.
            if (queryParameter3 != null && queryParameter3.length() > 0 && queryParameter4 != null && queryParameter4.length() > 0) {
                z2 = true;
            }
            if (z2) {
                Activity currentActivity = ForegroundTracker.getInstance().getCurrentActivity();
                // If no activity is in the foreground or it is not a FragmentActivity, nothing is
                // shown and the action is not run at all.
                if (currentActivity != null && (currentActivity instanceof FragmentActivity)) {
                    FragmentActivity activity = (FragmentActivity) currentActivity;
                    String queryParameter5 = this.uri.getQueryParameter("title");
                    if (queryParameter5 == null) {
                        queryParameter5 = "";
                    }
                    String queryParameter6 = this.uri.getQueryParameter("content");
                    if (queryParameter6 == null) {
                        queryParameter6 = "";
                    }
                    ConfirmDialog dialog = new ConfirmDialog();
                    Bundle bundle = BundleUtils.createBundle("title", queryParameter5, "message", queryParameter6);
                    bundle.putBoolean("more_lines", true);
                    dialog.setArguments(bundle);
                    dialog.listener = new ConfirmRunDialogListener(unBlackUserFunction, str);
                    dialog.show(activity);
                }
            } else {
                // Runs the action in a new coroutine on the default dispatcher
                DegradeRelationRunner block = new DegradeRelationRunner(unBlackUserFunction, str, this.uri);
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            }
        }
    }
}
