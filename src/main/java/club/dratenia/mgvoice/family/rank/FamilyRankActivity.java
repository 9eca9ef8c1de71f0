/*
 * Shows the family rank screen: a transparent toolbar and status bar, a back button, a rules
 * button mirrored in right-to-left locales, and a lazily built FamilyRankAllFragment in the frame
 * container. initViews2 also records an entry event whose entrance position is the autowired
 * "from" value.
 */
package club.dratenia.mgvoice.family.rank;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import app.common.BaseToolbarActivity;
import app.common.MapUtils;
import app.roomlock.BundleUtils;
import app.chat.view.UiUtilsKt;
import app.ui.tabs.BackClickListener;
import app.ui.tabs.DismissConfirmListener;
import app.ui.tabs.FamilyRankAllFactory;
import app.ui.tabs.FamilyRuleClickListener;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import kotlin.LazyKt;
import kotlin.Lazy;

import statusbar.StatusBarConfig;

@Route(path = "/family/family_rank_page")
public final class FamilyRankActivity extends BaseToolbarActivity {
  public static final int DEFAULT_INDEX = 0;

  @Override
  public final boolean isMainActivity() {
    return true;
  }

  /**
   * Shows a multi-line ConfirmDialog titled with the tips string, with a single OK button and a
   * DismissConfirmListener.
   */
  public static void showConfirmDialog(FamilyRankActivity activity, String msg) {
    final String title = activity.getResources().getString(R.string.tips);
    ConfirmDialog dialog = new ConfirmDialog();
    Bundle bundle = BundleUtils.createBundle("title", title, "message", msg);
    bundle.putBoolean("more_lines", true);
    dialog.setArguments(bundle);
    dialog.okText = activity.getResources().getString(R.string.common_ok);
    dialog.showCancel = false;
    dialog.listener = new DismissConfirmListener();
    dialog.show(activity);
  }

  /**
   * Defaults to "unknown"; the injector overwrites it only with a non-null "from" extra.
   */
  @Autowired(name = "from")
  public String from = "unknown";
  /**
   * The factory runs on the first getValue call, so the fragment is built once and that instance
   * is reused; the cast in initViews2 needs the factory to return a FamilyRankAllFragment.
   */
  public final Lazy allFragment = LazyKt.lazy(new FamilyRankAllFactory());
  public ImageView familyFightIcon;

  @Override
  public final boolean needsDefaultStatusBar() {
    return false;
  }

  @Override
  public final int getToolbarColor(){
    return R.color.transparent;
  }

  @Override
  public final int getTitleTextColor() {
    return R.color.white;
  }

  @Override
  public final int getLayoutId2() {
    return R.layout.activity_family_rank;
  }

  @Override
  public final void initViews2() {
    ImageView ivBack = findViewById(R.id.iv_back);
    ivBack.setOnClickListener(new BackClickListener(this));

    familyFightIcon = findViewById(R.id.iv_family_fight);
    //家族规则。
    ImageView right = findViewById(R.id.iv_family_desc);
    right.setOnClickListener(new FamilyRuleClickListener());
    // A 180-degree turn around the Y axis mirrors the icon for right-to-left locales.
    right.setRotationY(UiUtilsKt.isRtlLocale(right) ? 180f : 0f);

    // When contentView is null, system-window fitting is skipped.
    if (contentView != null) {
      contentView.setFitsSystemWindows(true);
    }
    StatusBarConfig statusBar = getStatusBar();
    statusBar.statusBarColor(R.color.transparent);
    statusBar.statusBarStyle(0f, false);
    statusBar.apply();

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_id, (FamilyRankAllFragment) allFragment.getValue(), null);
    transaction.commitAllowingStateLoss();

    // from is public and can be set to null after injection, in which case the event still reports
    // "unknown".
    String entrancePosition = from == null ? "unknown" : from;
    final SalamStatManager salamStatManager = SalamStatManager.getInstance();
    salamStatManager.statEvent(
        "torririx_enterFamilySquare",
        MapUtils.createMap("torririx_entrancePosition_var", entrancePosition));
  }
}
