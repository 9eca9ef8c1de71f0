/*
 * Shows the login channel picker over a looping background video and hands each chosen channel to
 * the shared SocialLoginHelper singleton, with loginCallback as the listener for results.
 * initViews2 wires the views, the video and the click listener; onClick starts a login or opens a
 * web page and reports a channel-select stat; activity results are forwarded to the singleton's
 * current provider. The phone button doubles as a "more" toggle that reveals the Snapchat button.
 * The last used login way, read from the key-value store, gets a floating label once the window
 * first gains focus. finish detaches the activity from the singleton's callback.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.model.ExperimentModel;
import club.dratenia.mgvoice.core.model.SignContent;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.ScaleVideoView;
import club.dratenia.mgvoice.m_login.widget.TipsCntainerView;
import upload.MimeMaps;
import app.common.ActivityConfig;
import app.common.BaseActivity;
import app.common.IntentHandler;
import app.common.context.AppContextHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import app.login.social.FacebookLoginHandler;
import app.login.social.SnapKitLoginHelper;
import app.stat.InstrumentStat;
import storage.KeyValueStore;
import app.chat.view.UiUtilsKt;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

@Route(name = "LoginActivity", path = "/login/main")
public class LoginSelectionActivity extends BaseActivity implements View.OnClickListener, ActivityConfig, IntentHandler {
    public static final int ZERO_CODE = 0;
    /**
     * Result listener built in initViews2 and passed to every startLogin call; it is null until
     * then.
     */
    public LoginResultListener loginCallback;
    public View privacyButton;
    public ScaleVideoView videoView;
    public View facebookButton;
    public TextView signContentText;
    public View rootView;
    public TipsCntainerView tipsContainer;
    public View safeAreaView;
    /**
     * Name of the channel tapped last, used by the channel-select stat and by reportLoginCodeStat;
     * it stays empty until a channel button is tapped.
     */
    public String loginChannel = "";
    public View twitterButton;
    public ImageView videoBackground;
    public TextView lastLoginText;
    /**
     * Set on the first window focus gain so the last-login label is positioned only once per
     * instance.
     */
    public boolean focusHandled = false;
    public ImageView phoneButton;
    public View googleButton;
    public View snapchatButton;
    public View instagramButton;
    /**
     * True while the phone button shows the "more" icon and the Snapchat button is hidden; a tap
     * on the phone button then expands instead of starting a phone login.
     */
    public boolean phoneMode = false;
    /**
     * Starts at construction time, so a phone login tap within the first second after the activity
     * is created is ignored by the one-second guard in onClick.
     */
    public long lastPhoneClickTime = System.currentTimeMillis();
    public View agreementButton;
    /**
     * Package-private so the router injector can set it from the "loginInterceptor" extra during
     * initViews2; false when the extra is absent.
     */
    @Autowired(name = "loginInterceptor")
    boolean mIsLoginInterceptor;

    @Override
    public final int getLayoutId2() {
        return R.layout.m_login_selection_activity;
    }

    /**
     * The shared helper is a singleton and outlives this activity, so its callback delegate is
     * cleared on finish and the current provider, if any, gets onPrepare.
     */
    @Override
    public final void finish() {
        super.finish();
        SocialLoginHelper socialLoginHelper = SocialLoginHelper.SingletonHolder.INSTANCE;
        socialLoginHelper.loginCallback.delegate = null;
        BaseRequestCallback baseRequestCallback = socialLoginHelper.currentProvider;
        if (baseRequestCallback != null) {
            baseRequestCallback.onPrepare();
        }
    }

    /**
     * Results go straight to whichever provider the singleton holds, so a provider whose login
     * flow started another screen gets its result; with no provider the result only reaches super.
     */
    @Override
    public final void onActivityResult(int i10, int i11, Intent intent) {
        super.onActivityResult(i10, i11, intent);
        BaseRequestCallback baseRequestCallback = SocialLoginHelper.SingletonHolder.INSTANCE.currentProvider;
        if (baseRequestCallback == null) {
            return;
        }
        baseRequestCallback.onActivityResult(i10, i11, intent);
    }

    /**
     * Each social button records its channel name and starts a login through the singleton;
     * Facebook and Google also report the third-party info experiment. The phone button either
     * expands the hidden channels (in phoneMode) or starts a phone login at most once per second.
     * The privacy and agreement buttons open the web route with a fixed page.
     */
    @Override
    public void onClick(View view) {
        if (view == this.facebookButton) {
            this.loginChannel = "Facebook";
            SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("facebook", this.loginCallback, this);
            reportThirdPartyGetInfoStat();
        } else {
            ImageView imageView = this.phoneButton;
            if (view == imageView) {
                // Expanding: the icon becomes the mobile icon, Snapchat shows and phoneMode
                // clears, so the next tap starts a phone login. A "more" select event is sent, and
                // the early return skips the generic stat below.
                if (this.phoneMode) {
                    imageView.setImageResource(R.drawable.m_login_ic_mobile);
                    this.snapchatButton.setVisibility(View.VISIBLE);
                    this.phoneMode = false;
                    HashMap hashMapCreateMap = MimeMaps.hashMapOf("torririx_loginChannel_var", "more", "torririx_pageName_var", "loginChannelPage");
                    SalamStatManager.getInstance().statEvent("torririx_loginChannelSelect", hashMapCreateMap);
                    return;
                }
                this.loginChannel = "Phone";
                // With lastPhoneClickTime at 10000 ms, a tap at 10800 ms is ignored, and one at
                // 11200 ms starts the login and moves the mark to 11200. The channel is still set
                // and the stat below still sent for an ignored tap.
                if (System.currentTimeMillis() - this.lastPhoneClickTime > 1000) {
                    this.lastPhoneClickTime = System.currentTimeMillis();
                    SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("phone", this.loginCallback, this);
                }
            } else {
                if (view == this.googleButton) {
                    this.loginChannel = "Google";
                    SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("google", this.loginCallback, this);
                    reportThirdPartyGetInfoStat();
                } else if (view == this.twitterButton) {
                    this.loginChannel = "Twitter";
                } else if (view == this.instagramButton) {
                    this.loginChannel = "Instagram";
                    SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("instagram", this.loginCallback, this);
                } else if (view == this.privacyButton) {
                    ARouter.getInstance().getClass();
                    ARouter.getInstance().build("/home/web").withString("url", "https://app-site.example/privacy.html").navigation();
                } else if (view == this.agreementButton) {
                    ARouter.getInstance().getClass();
                    ARouter.getInstance().build("/home/web").withString("url", "https://app-site.example/protocol.html").navigation();
                } else if (view == this.snapchatButton) {
                    this.loginChannel = "Snapchat";
                    SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("snapchat", this.loginCallback, this);
                }
            }
        }
        // One channel-select event per channel button tap, carrying the channel set above; privacy
        // and agreement taps send none.
        if (view == this.facebookButton || view == this.phoneButton || view == this.googleButton || view == this.twitterButton || view == this.instagramButton || view == this.snapchatButton) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("torririx_loginChannel_var", this.loginChannel);
            map.put("torririx_pageName_var", "loginChannelPage");
            SalamStatManager.getInstance().statEvent("torririx_loginChannelSelect", map);
        }
    }

    /**
     * Releases the background player before super.onDestroy: it stops and frees the MediaPlayer,
     * resets both state fields to 0 and gives up audio focus. videoView is nulled afterwards, so
     * the null checks in onPause and onResume skip it.
     */
    @Override
    public final void onDestroy() {
        ScaleVideoView scaleVideoView = this.videoView;
        if (scaleVideoView != null) {
            MediaPlayer mediaPlayer = scaleVideoView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                scaleVideoView.mediaPlayer.release();
                scaleVideoView.mediaPlayer = null;
                scaleVideoView.currentState = 0;
                scaleVideoView.targetState = 0;
                AudioManager audioManager = (AudioManager) scaleVideoView.getContext().getApplicationContext().getSystemService("audio");
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(null);
                }
            }
        }
        this.videoView = null;
        super.onDestroy();
    }

    /**
     * The video is paused whenever the activity leaves the foreground; onResume reopens it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ScaleVideoView scaleVideoView = this.videoView;
        if (scaleVideoView != null) {
            scaleVideoView.pause();
        }
    }

    /**
     * The screen name is reported to Firebase Analytics on every resume, and the video is reopened
     * each time through openVideo.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, "loginChannelPage", "LoginSelectionActivity");
        ScaleVideoView scaleVideoView = this.videoView;
        if (scaleVideoView != null) {
            scaleVideoView.openVideo();
        }
    }

    /**
     * Its body runs only on the first focus gain. It hides the label, then, if the stored login
     * way is one of the four with a button, attaches a layout listener that moves the label onto
     * that button and calls it once right away.
     */
    @Override
    public final void onWindowFocusChanged(boolean z10) {
        super.onWindowFocusChanged(z10);
        if (z10 && !this.focusHandled) {
            this.lastLoginText.setVisibility(View.INVISIBLE);
            this.focusHandled = true;
            final View lastLoginView = getLastLoginView();
            String strE = KeyValueStore.getInstance("").getString("login_way_key", "");
            // Stored ways outside these four, the empty default included, leave the label hidden.
            if ("Facebook".equals(strE) || "Google".equals(strE) || "Phone".equals(strE) || "Snapchat".equals(strE)) {
                if (lastLoginView == null) {
                    return;
                }
                // Places the "last login" label next to the button of the last used login way.
                final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    public final Rect visibleRect = new Rect();

                    @Override
                    public final void onGlobalLayout() {
                        // Positions come from the button's on-screen rectangle. Left-to-right: x =
                        // right - 120, so right 600 gives 480. Right-to-left: x = left + 20 -
                        // label width, plus 25 for the phone or Snapchat button, clamped at 0;
                        // left 300 with width 150 gives 170, or 195 for phone, while left 100
                        // gives -30 and so 0. y = top - label height + 40, so 900 and 50 give 890.
                        int x10;
                        View view = lastLoginView;
                        Rect rect = this.visibleRect;
                        view.getGlobalVisibleRect(rect);
                        LoginSelectionActivity loginSelectionActivity = LoginSelectionActivity.this;
                        loginSelectionActivity.lastLoginText.setVisibility(View.VISIBLE);
                        int width = rect.right - 120;
                        if (UiUtilsKt.isRtlLocale(this)) {
                            x10 = (rect.left + 20) - loginSelectionActivity.lastLoginText.getMeasuredWidth();
                            View view2 = lastLoginView;
                            if (view2 == loginSelectionActivity.phoneButton || view2 == loginSelectionActivity.snapchatButton) {
                                x10 += 25;
                            }
                            if (x10 >= 0) {
                                width = x10;
                            } else {
                                width = 0;
                            }
                        }
                        loginSelectionActivity.lastLoginText.setX(width);
                        loginSelectionActivity.lastLoginText.setY((rect.top - loginSelectionActivity.lastLoginText.getMeasuredHeight()) + 40);
                    }
                };
                // The listener stays attached, so the label follows the button on each later
                // layout pass; the direct call places it without waiting for one.
                lastLoginView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                onGlobalLayoutListener.onGlobalLayout();
            }
        }
    }

    /**
     * Reports which third-party info variant is in use. With an empty experiment value the default
     * type is used and the issued id is "-1"; otherwise the experiment value fills both fields.
     * isSame is always "Y".
     */
    public static void reportThirdPartyGetInfoStat() {
        HashMap<String, Object> map = new HashMap<>();
        boolean z10 = false;
        String experimentThirdPartyGetInfoType = AppContentHolder.INSTANCE.getExperimentThirdPartyGetInfoType();
        if (TextUtils.isEmpty(experimentThirdPartyGetInfoType)) {
            z10 = true;
            experimentThirdPartyGetInfoType = ExperimentModel.Companion.getThirdPartyGetInfoDefaultType();
        }
        map.put("torririx_moduleId_var", "thirdPartyGetInfo");
        map.put("torririx_useFeatureId_var", experimentThirdPartyGetInfoType);
        map.put("torririx_issueFeatureId_var", z10 ? "-1" : AppContentHolder.INSTANCE.getExperimentThirdPartyGetInfoType());
        map.put("torririx_isSame_var", "Y");
        SalamStatManager.getInstance().statEvent("torririx_useFeatureId", map);
    }

    /**
     * Sends the code for the current loginChannel as a string, so channel "Google" with code 3
     * reports "3".
     */
    public static void reportLoginCodeStat(LoginSelectionActivity loginSelectionActivity, int i10) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("torririx_loginChannel_var", loginSelectionActivity.loginChannel);
        map.put("torririx_loginCode_var", String.valueOf(i10));
        SalamStatManager.getInstance().statEvent("torririx_otherLoginCode", map);
    }

    /**
     * Starts a manual timing mark, injects router extras, then binds views. Snapchat starts hidden
     * and the phone button shows the "more" icon with phoneMode set, unless the last login way was
     * Snapchat or phone, in which case the expanded state is applied at the end.
     */
    @Override
    public final void initViews2() {
        InstrumentStat.manualStartTime = SystemClock.uptimeMillis();
        InstrumentStat.manualRefreshing = true;
        ARouter.getInstance().getClass();
        ARouter.getInstance().inject(this);
        this.facebookButton = findViewById(R.id.facebook);
        this.signContentText = (TextView) findViewById(R.id.sign_content_tv);
        this.rootView = findViewById(R.id.root_view);
        this.tipsContainer = (TipsCntainerView) findViewById(R.id.tips_container_id);
        this.safeAreaView = findViewById(R.id.v_safe);
        ImageView imageView = (ImageView) findViewById(R.id.video_view_bg);
        this.videoBackground = imageView;
        imageView.setImageResource(R.drawable.video_bg_2);
        this.lastLoginText = (TextView) findViewById(R.id.last_login_text_id);
        this.videoView = (ScaleVideoView) findViewById(R.id.video_view);
        this.phoneButton = (ImageView) findViewById(R.id.phone);
        this.twitterButton = findViewById(R.id.twitter);
        this.googleButton = findViewById(R.id.google);
        this.snapchatButton = findViewById(R.id.snapchat);
        this.instagramButton = findViewById(R.id.instagram);
        this.privacyButton = findViewById(R.id.privacy);
        this.agreementButton = findViewById(R.id.agreement);
        this.snapchatButton.setVisibility(View.GONE);
        // The video is read from a resource URI under this package; the same path is handed to the
        // completion listener.
        final String string = Uri.parse("android.resource://" + getPackageName() + "/2131820554").toString();
        this.videoView.setVideoPath(string);
        this.phoneMode = true;
        this.phoneButton.setImageResource(R.drawable.login_more);
        SignContent signContent = AppContentHolder.INSTANCE.getSignContent();
        // The sign text is replaced only when both its ar and en parts are non-empty; otherwise
        // the layout's text stays.
        if (signContent != null && !TextUtils.isEmpty(signContent.getAr()) && !TextUtils.isEmpty(signContent.getEn())) {
            this.signContentText.setText(signContent.getContent());
        }
        this.videoView.start();
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        this.videoView.setOnCompletionListener(new VideoCompletionListener(this, string));
        // Created before any click listener is set, so onClick never passes a null callback.
        this.loginCallback = new LoginResultListener(this);
        SocialLoginHelper socialLoginHelper = SocialLoginHelper.SingletonHolder.INSTANCE;
        BaseRequestCallback baseRequestCallback = socialLoginHelper.currentProvider;
        // A leftover Facebook or Snap Kit provider is left as it is. Any other leftover provider
        // gets onComplete.
        int i10 = 0;
        if ((baseRequestCallback instanceof FacebookLoginHandler) || (baseRequestCallback instanceof SnapKitLoginHelper)) {
            i10 = 1;
        }
        if (baseRequestCallback != null && i10 == 0) {
            baseRequestCallback.onComplete();
        }
        // Logout and Snap Kit setup run on the shared AsyncTask pool, off the main thread.
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        executor.execute(new SocialLoginHelper.LogoutTask(this));
        executor.execute(new SocialLoginHelper.SnapKitInitTask(this));
        // Clicks for all eight buttons go to onClick, which tells them apart by view identity.
        this.facebookButton.setOnClickListener(this);
        this.phoneButton.setOnClickListener(this);
        this.twitterButton.setOnClickListener(this);
        this.googleButton.setOnClickListener(this);
        this.snapchatButton.setOnClickListener(this);
        this.instagramButton.setOnClickListener(this);
        this.privacyButton.setOnClickListener(this);
        this.agreementButton.setOnClickListener(this);
        Context appContext = AppContextHolder.context;
        View lastLoginView = getLastLoginView();
        // Applies the expanded state so the last used phone or Snapchat button is visible and the
        // focus-time label can be placed on it.
        if (lastLoginView == this.snapchatButton || lastLoginView == this.phoneButton) {
            this.phoneMode = false;
            this.phoneButton.setImageResource(R.drawable.m_login_ic_mobile);
            this.snapchatButton.setVisibility(View.VISIBLE);
        }
        // Applies window insets to the root view.
        View root = this.rootView;
        WindowInsetsListener rootInsetsListener = new WindowInsetsListener(this);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, rootInsetsListener);
    }

    @Override
    public final boolean isImagePickerActivity() {
        return true;
    }

    /**
     * Maps the stored "login_way_key" value to its button; any other value, including the empty
     * default and "Instagram", gives null, so no label is shown.
     */
    public final View getLastLoginView() {
        String strE = KeyValueStore.getInstance("").getString("login_way_key", "");
        if ("Facebook".equals(strE)) {
            return this.facebookButton;
        }
        if ("Google".equals(strE)) {
            return this.googleButton;
        }
        if ("Snapchat".equals(strE)) {
            return this.snapchatButton;
        }
        if ("Phone".equals(strE)) {
            return this.phoneButton;
        }
        return null;
    }
}
