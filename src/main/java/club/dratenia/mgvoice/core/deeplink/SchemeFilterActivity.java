/*
 * Entry activity that turns an incoming Intent's data Uri into an ARouter navigation and then
 * closes itself. onCreate and onNewIntent both funnel into handleIntent. It falls back to the home
 * tab route when the intent, its Uri or that Uri's path is null. Push-click intents first send a
 * statistics event. Every arrival or lost callback finishes the activity.
 */
package club.dratenia.mgvoice.core.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import com.alibaba.android.arouter.facade.Postcard;

import app.common.ActivityConfig;
import app.common.IntentHandler;
import app.common.context.AppContextHolder;
import app.about.handlers.RouteHelper;
import app.route.LostRouteCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public final class SchemeFilterActivity extends androidx.appcompat.app.AppCompatActivity implements ActivityConfig, IntentHandler {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because handleIntent is fed from getIntent; without it, a
        // reused instance would route its earlier intent again.
        setIntent(intent);
        handleIntent(getIntent());
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            navigateToHome();
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            navigateToHome();
            return;
        }
        CharSequence path = data.getPath();
        if (path == null) {
            navigateToHome();
            return;
        }
        // The back flag defaults to false and is forwarded unchanged as the back extra of the
        // routed postcard.
        boolean isGoBack = intent.getBooleanExtra("back", false);
        if (intent.getBooleanExtra("is_click_from_push", false)) {
            // Each report extra is added to the event only when present, so a push without a title
            // sends no title key at all.
            HashMap<String, Object> reportParams = new HashMap<>();
            String reportTitle = intent.getStringExtra("report_title");
            if (reportTitle != null) {
                reportParams.put("torririx_pushTitle_var", reportTitle);
            }
            String reportContent = intent.getStringExtra("report_cnt");
            if (reportContent != null) {
                reportParams.put("torririx_pushContent_var", reportContent);
            }
            String pushId = intent.getStringExtra("report_push_id");
            if (pushId != null) {
                reportParams.put("pushId_var", pushId);
            }
            SalamStatManager.getInstance().statEvent("torririx_pushClick", reportParams);
        }
        // The whole Uri is routed, not just its path; the path check above only decides whether to
        // try. The application context from AppContextHolder is used for navigation.
        ARouter.getInstance().build(data).withBoolean("back", isGoBack).navigation(AppContextHolder.context, new LostRouteCallback() {
            @Override
            public final void onArrival(Postcard postcard) {
                SchemeFilterActivity.this.finish();
            }

            @Override
            public final void onLost(Postcard postcard) {
                super.onLost(postcard);
                SchemeFilterActivity.this.finish();
            }
        });
    }

    public final void navigateToHome() {
        // The fallback uses the same finish-on-arrival-or-lost handling, so a failed home route
        // still closes this activity.
        RouteHelper.buildPostcard("/home/tab").navigation(AppContextHolder.context, new LostRouteCallback() {
            @Override
            public final void onArrival(Postcard postcard) {
                SchemeFilterActivity.this.finish();
            }

            @Override
            public final void onLost(Postcard postcard) {
                super.onLost(postcard);
                SchemeFilterActivity.this.finish();
            }
        });
    }
}
