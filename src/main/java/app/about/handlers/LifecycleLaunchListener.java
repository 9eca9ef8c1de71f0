/*
 * On each click, starts a coroutine in the activity's lifecycle scope that runs createParty with
 * the activity. Because the scope is tied to the activity, the coroutine is cancelled when the
 * activity is destroyed.
 */
package app.about.handlers;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;

import kotlinx.coroutines.BuildersKt;

public final class LifecycleLaunchListener implements View.OnClickListener {
    public final ChangeEnvironmentActivity activity;

    public LifecycleLaunchListener(ChangeEnvironmentActivity changeEnvironmentActivity) {
        this.activity = changeEnvironmentActivity;
    }

    @Override
    public final void onClick(View view) {
        ChangeEnvironmentActivity activity = this.activity;
        // With an empty extra context and DEFAULT start, the coroutine uses the lifecycle scope's
        // own dispatcher and is scheduled at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PartyCreateCoroutineKt.createParty(activity, continuation));
    }
}
