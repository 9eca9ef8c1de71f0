/*
 * Shows the about screen. getViewBinding inflates the binding, and initViews2 then loads a rounded
 * launcher icon, shows the app name with its version, and attaches click listeners for privacy,
 * agreement, store rating, update check and environment change. It also starts a single
 * update-check coroutine and shows the API host in a debug line. onDestroy clears the binding, so
 * every view step in initViews2 first checks that it is still non-null.
 */
package club.dratenia.mgvoice.about;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import app.about.handlers.AboutCheckUpdateCoroutineKt;
import app.about.handlers.ChangeEnvironmentClickListener;
import app.about.handlers.ConsumeTouchListener;
import app.about.handlers.GooglePlayClickListener;
import app.about.handlers.PrivacyClickListener;
import app.about.handlers.ProtocolClickListener;
import app.binding.AboutBinding;
import app.binding2.ImagePipelineInitializer;
import app.common.BaseToolbarActivity;
import app.net.ApiHostProvider;
import app.imageload.ImageConfig;
import app.medal.DismissOrToggleClickListener;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.AppUpdateBean;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/about/about")
public final class AboutActivity extends BaseToolbarActivity {

    public AboutBinding binding;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_about;
    }

    @Override
    public ViewBinding getViewBinding() {
        // initViews2 works on the field set here, and it skips each view step while the field is
        // null.
        binding = AboutBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the views be released after destroy; any later code sees
        // null and skips its view work.
        binding = null;
    }

    @Override
    public void initViews2() {
        setTitleRes(R.string.about);

        if (binding != null) {
            ImageConfig.Builder logoImageConfigBuilder = ImagePipelineInitializer.createViewRequest(R.mipmap.ic_launcher, binding.logo);
            // Corners are rounded by 20 dp before the load request is issued.
            logoImageConfigBuilder.setRadiusDp(20);
            logoImageConfigBuilder.load();
        }

        if (binding != null) {
            String appName = getString(R.string.app_name);
            // If the package lookup throws, versionName stays null and string concatenation shows
            // it as "null", e.g. "Voice Vnull" instead of "Voice V1.2.0".
            String versionName = null;
            try {
                versionName = this.getPackageManager().getPackageInfo(
                        this.getPackageName(), 134217728).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvAboutInfo.setText(appName + " V" + versionName);
        }

        if (binding != null) {
            binding.aboutPrivacyPolicy.setOnClickListener(new PrivacyClickListener());
        }

        if (binding != null) {
            binding.aboutUserAgreement.setOnClickListener(new ProtocolClickListener());
        }

        if (binding != null) {
            binding.aboutAppLikeInPlay.setOnClickListener(new GooglePlayClickListener(this));
        }

        if (binding != null) {
            binding.aboutAppCheckNewVersion.setOnClickListener(new DismissOrToggleClickListener(this, 1));
        }

        // The flag is set before launching, so a second initViews2 call does not start another
        // check. launchWhenCreated suspends the block while the lifecycle is below CREATED and
        // cancels it with the lifecycle scope.
        if (!this.isFlowCollecting) {
            this.isFlowCollecting = true;
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> AboutCheckUpdateCoroutineKt.checkUpdate(this, continuation));
        }

        if (binding != null) {
            // The test container consumes its touches so they do not reach the views beneath it.
            binding.testContainer.setOnTouchListener(new ConsumeTouchListener());
        }

        if (binding != null) {
            binding.tvAboutInfoDebug.setVisibility(View.VISIBLE);
        }

        if (binding != null) {
            String apiUrl = ApiHostProvider.INSTANCE.getApiHost();
            binding.tvAboutInfoDebug.setText(apiUrl);
        }

        // 测试 环境变量 进入
        if (binding != null) {
            // The environment entry is hidden, although its click listener is still attached
            // below.
            binding.aboutChangeEnvironment.setVisibility(View.GONE);
        }
        // 修改 客户端环境变量
        if (binding != null) {
            binding.aboutChangeEnvironment.setOnClickListener(new ChangeEnvironmentClickListener());
        }
    }


    public static final int DEFAULT_VALUE = 0;


    public AppUpdateBean appUpdateBean;

    public boolean isNavigating;

    public boolean isFlowCollecting = false; // 防止重复启动版本检测

}
