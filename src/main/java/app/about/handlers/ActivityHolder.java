package app.about.handlers;

import app.common.fragment.BuildType;
import app.net.SharedState;
import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;
import club.dratenia.mgvoice.core.model.SelectedBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storage.KeyValueStore;

/**
 * Holds a reference to the change-environment activity for later use.
 */
public final class ActivityHolder {
    public final ChangeEnvironmentActivity activity;

    /**
     * The environment picked in ChangeEnvironmentDialog: its host (same row in the activity's environmentList) becomes
     * the current host, is stored under the build type's key (as ApiHostProvider reads it) and the label is refreshed.
     */
    public final Function1<SelectedBean<String>, Unit> callback = this::onSelected;

    public ActivityHolder(ChangeEnvironmentActivity changeEnvironmentActivity) {
        this.activity = changeEnvironmentActivity;
    }

    private Unit onSelected(SelectedBean<String> item) {
        int position = -1;
        int index = 0;
        for (SelectedBean<String> option : new EnvironmentOptionsProvider().invoke()) {
            if (option.mData.equals(item.mData)) {
                position = index;
                break;
            }
            index++;
        }
        if (position < 0 || position >= activity.getEnvironmentList().size()) {
            return Unit.INSTANCE;
        }
        String host = activity.getEnvironmentList().get(position);
        int buildType = BuildType.getBuildType();
        KeyValueStore.getInstance("").putString(buildType == 1 || buildType == 2 ? "key_test_environment" : "key_online_host", host);
        SharedState.currentUrl = host;
        activity.setCurrentHost(host);
        activity.updateDetailText();
        return Unit.INSTANCE;
    }
}
