/*
 * Shows a not-disturb prompt at route "/ovo/not_disturb", built from the ClosePopup injected into
 * popup, and finishes at once when popup is null. A ConfirmDialog is filled with the popup's
 * title, tips, button labels and ignore-checkbox text, plus an optional settings link. The check,
 * button and dismiss callbacks all receive this activity. notDisturbChecked and
 * saveNotDisturbState are public, so code outside this class can set the flag and trigger the
 * save. The save writes true under a per-user key only when the flag is set.
 */
package club.dratenia.mgvoice.ovo.call.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.view.Window;
import android.view.WindowManager;

import app.common.context.AppContextHolder;

import app.common.BaseActivity;

import app.roomlock.BundleUtils;

import app.ui.actions2.NotDisturbCallbacks;
import app.ui.actions2.NotDisturbCheckListener;
import app.ui.actions2.NotDisturbDialogCallback;
import app.ui.actions2.SettingsLinkSpan;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.ovo.call.model.ClosePopup;

import color.ColorResolver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Collections;

import app.text.SafeSpannableBuilder;

import storage.KeyValueStore;

import androidx.core.view.WindowCompat;

@Route(path = "/ovo/not_disturb")
public final class OvoNotDisturbActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Filled by OvoNotDisturbActivity$$ARouter$$Autowired from the "popup" extra; it stays null
     * when the extra is missing, empty or unparsable.
     */
    @Autowired(name = "popup")
    public ClosePopup popup;
    /**
     * Holds the dialog that initViews2 builds and shows.
     */
    public ConfirmDialog confirmDialog;

    /**
     * Starts false, so saveNotDisturbState stores nothing unless something sets this to true
     * first.
     */
    public boolean notDisturbChecked;

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_ovo_not_disturb;
    }

    @Override
    public final void initViews2() {
        // The exposure event is sent before the popup check, so it is logged even when the
        // activity finishes straight away.
        SalamStatManager.getInstance().statEvent("torririx_notDisturbExpose", Collections.emptyMap());

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0);

        // The root container is told not to fit system windows, so it extends under the
        // transparent status bar.
        findViewById(R.id.container).setFitsSystemWindows(false);

        ClosePopup model = popup;
        if (model == null) {
            finish();
            return;
        }

        SafeSpannableBuilder tips_span = null;
        // The link span is built only when tips is non-empty, yet its text is getContact_setting;
        // it covers the whole text, e.g. 0 to 8 for an eight-character string.
        if (model.getTips() != null && model.getTips().length() != 0) {
            tips_span = new SafeSpannableBuilder(model.getContact_setting());
            tips_span.setSpan(new SettingsLinkSpan(this, ColorResolver.getColor(AppContextHolder.context, R.color.blue_1)), 0, tips_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String title = model.getTitle();
        String message = model.getTips();
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = BundleUtils.createBundle("title", title, "message", message);
        // more_lines is set on the same bundle the dialog receives as its arguments.
        bundle.putBoolean("more_lines", true);
        dialog.setArguments(bundle);
        // The left label goes to the cancel button and the right label to the OK button.
        dialog.cancelText = model.getLeft_btn();
        dialog.okText = model.getRight_btn();
        String ignoreText = model.getIgnore_txt();
        NotDisturbCheckListener checkListener = new NotDisturbCheckListener(this);
        dialog.checkText = ignoreText;
        dialog.checkChangeListener = checkListener;
        dialog.listener = new NotDisturbDialogCallback(this);
        // Stays null when tips was null or empty, so the dialog then gets no link.
        dialog.tips = tips_span;
        confirmDialog = dialog;

        // The dismiss listener is attached after all fields are set and before the dialog is
        // shown.
        dialog.setOnDismissListener(new NotDisturbCallbacks(this));

        if (confirmDialog != null) confirmDialog.show(this);
    }

    @Override
    public final boolean needsDefaultStatusBar() {
        return false;
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    public final void saveNotDisturbState() {
        // Only true is ever written; a user id of 42 stores true under "key_not_disturb_42" in the
        // "_ovo_" store.
        if (notDisturbChecked) {
            // '打开免打扰'配置信息需要持久化
            KeyValueStore.getInstance("_ovo_").putBoolean("key_not_disturb_" + UserCenterManager.getId(), true);
        }
    }

}
