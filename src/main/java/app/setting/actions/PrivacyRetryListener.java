/*
 * When the loading layout's retry is clicked, starts a coroutine in the privacy activity's
 * lifecycle scope that runs a PrivacyFetchTask for that activity.
 */
package app.setting.actions;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity;

import kotlinx.coroutines.BuildersKt;

public final class PrivacyRetryListener implements LoadingLayout.OnLoadingClickListener {
    public final SettingPrivacyActivity activity;

    public PrivacyRetryListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick() {
        SettingPrivacyActivity activity = this.activity;
        // Because the coroutine belongs to the lifecycle scope, it is cancelled when the activity
        // is destroyed; it has an empty context and starts right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PrivacyFetchTask(activity).run(continuation));
    }
}
