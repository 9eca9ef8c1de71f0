/*
 * Persists, restores and uploads story snap view events. loadEvents and saveEvents round-trip the
 * whole list through the serializer under one preferences key. sendEvents wraps the list with
 * device details and the client id before posting it asynchronously.
 */
package norsavel.events;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;

import com.snap.kit.sdk.model.SnapKitStorySnapView;
import com.snap.kit.sdk.model.SnapKitStorySnapViews;
import com.squareup.wire.ProtoAdapter;

import java.util.ArrayList;
import java.util.Locale;

import callbacks.BatchCallback;
import device.DeviceEnvironmentInfo;
import device.Platform;
import device.Trit;
import serialization.EventSerializer;

public final class SnapViewEventStore implements EventStore<SnapKitStorySnapView> {

    /**
     * One key holds the whole serialized list, so each save replaces whatever was stored before.
     */
    private static final String KEY_SNAP_VIEW_EVENTS = "unsent_snap_view_events";
    public final SharedPreferences preferences;
    public final SnapKitApi api;
    public final EventSerializer serializer;
    public final String clientId;

    public SnapViewEventStore(
            SharedPreferences preferences,
            SnapKitApi api,
            EventSerializer serializer,
            String clientId) {
        this.preferences = preferences;
        this.api = api;
        this.serializer = serializer;
        this.clientId = clientId;
    }

    @Override
    public final ArrayList loadEvents() {
        // Load the events from the persisted data set.
        ProtoAdapter<SnapKitStorySnapView> adapter =
            SnapKitStorySnapView.ADAPTER;
        // Returns null when nothing has been saved yet, and that null is handed straight to the
        // serializer.
        String stored = this.preferences.getString(KEY_SNAP_VIEW_EVENTS, null);
        return serializer.deserialize(adapter, stored);
    }

    @Override
    public final void sendEvents(ArrayList events,
                                 EventBatcher.Callback callback) {
        SnapKitStorySnapViews.Builder builder =
                new SnapKitStorySnapViews.Builder().views(events);
        DeviceEnvironmentInfo.Builder device =
            new DeviceEnvironmentInfo.Builder();
        device.platform = Platform.ANDROID;
        String sdkVersion = Build.VERSION.RELEASE;
        // A null release string is sent as an empty string instead.
        device.os_version = sdkVersion == null ? "" : sdkVersion;
        device.device_model = Build.MODEL;
        device.cpu_arch = System.getProperty("os.arch");

        Trit unset = Trit.NONE;
        Locale locale = Locale.getDefault();
        device.locale = locale != null ? locale.toString() : "";
        // Of the three-valued flags, only the debugger one is measured; the emulator, rooted and
        // modified flags are all sent as NONE.
        device.is_debugger_connected = Debug.isDebuggerConnected() ? Trit.TRUE :
            Trit.FALSE;
        device.is_emulator = unset;
        device.is_rooted = unset;
        device.is_modified = unset;
        SnapKitStorySnapViews encoded =
                builder.device_environment_info(device.build())
                        .client_id(this.clientId)
                        .build();
        // Retrofit's enqueue sends the request asynchronously, so this method returns before the
        // upload finishes. The outcome reaches the batcher's callback through the BatchCallback
        // wrapper.
        this.api.sendStorySnapViews(encoded)
                .enqueue(new BatchCallback(callback));
    }

    @Override
    public final void saveEvents(ArrayList events) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, without reporting write failures.
        this.preferences
                .edit()
                .putString(KEY_SNAP_VIEW_EVENTS, this.serializer.serialize(events))
                .apply();
    }
}
