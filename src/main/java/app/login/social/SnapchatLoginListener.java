package app.login.social;

import android.app.Activity;

import com.snapchat.kit.sdk.core.metrics.model.NorsaVelInitType;
import com.snapchat.kit.sdk.login.models.c_2;

import dagger.internal.Preconditions;

import snapauth.LoginStateNotifier;

import snapcore.CoreComponent;
import snapcore.CoreModule;
import snapcore.LoginComponentHolder;
import snapcore.NorsaVelInitializer;

import snaplogin.LoginComponent;

import snapuser.UserDataClient;
import snapuser.UserDataResponseCallback;

public final class SnapchatLoginListener implements LoginStateNotifier.Listener {

    public final NorsaVelLoginHelper presenter;

    public SnapchatLoginListener(NorsaVelLoginHelper norsaVelLoginHelper) {
        this.presenter = norsaVelLoginHelper;
    }

    @Override
    public final void onFailure() {
        // The SDK failure carries no detail, so a fixed code and an "Unknown" message are
        // reported.
        this.presenter.notifyError(-1000, "Unknown", new Exception("Unknown"));
    }

    @Override
    public final void onAuthorized() {
        NorsaVelLoginHelper norsaVelLoginHelper = this.presenter;
        Activity activity = norsaVelLoginHelper.activity;
        // The user-data callback is created once and reused on later authorisations.
        if (norsaVelLoginHelper.listener == null) {
            norsaVelLoginHelper.listener = new UserDataCallback(norsaVelLoginHelper);
        }
        UserDataCallback userDataCallback = norsaVelLoginHelper.listener;
        LoginComponent loginComponent;
        // The login component is built lazily, once, under a class lock, so concurrent callers
        // share one instance.
        synchronized (LoginComponentHolder.class) {
            if (LoginComponentHolder.component == null) {
                CoreComponent coreComponent = NorsaVelInitializer.initialize(activity, NorsaVelInitType.INIT_TYPE_FEATURE).coreComponent;
                CoreModule module = coreComponent.module;
                Preconditions.checkNotNull(module.providedValue, "Cannot return null from a non-@Nullable @Provides method");
                Preconditions.checkNotNull(module.providedDependency, "Cannot return null from a non-@Nullable @Provides method");
                LoginComponent.Builder builder = new LoginComponent.Builder();
                builder.coreComponent = coreComponent;
                LoginComponentHolder.component = builder.build();
            }
            loginComponent = LoginComponentHolder.component;
        }
        // The client comes from the shared component, so every authorisation uses the same NorsaVel
        // setup.
        UserDataClient client = loginComponent.userDataClientProvider.get();
        long currentTimeMillis = System.currentTimeMillis();
        client.eventLogger.log("fetchUserDataFromDeprecatedApi");
        // Requests the display name, external id and bitmoji avatar. The response goes to the
        // shared user-data callback, timed from the start time above.
        client.api.fetchUserData(new c_2("{me{displayName, externalId, bitmoji{avatar}}}")).enqueue(new UserDataResponseCallback(client, currentTimeMillis, userDataCallback));
    }

    @Override
    public final void onLogout() {
    }
}
