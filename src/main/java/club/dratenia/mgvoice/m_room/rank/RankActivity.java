/*
 * Shows the room ranking screen with a transparent status bar. It reads an optional start index
 * from the launching intent and passes it to a RankAllFragment. A listener swaps the top and
 * bottom background views when the fragment changes page. Window insets are applied as padding to
 * the fragment container, and a posted runnable runs once that container has been laid out.
 */
package club.dratenia.mgvoice.m_room.rank;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.BaseActivity;

import device.DeviceInfo;

import app.rank.InsetsPaddingListener;
import app.rank.RankAllRunnable;
import app.rank.RankImageUpdater;

import statusbar.StatusBarConfig;

import androidx.core.view.ViewCompat;

@Route(path = "/room/rank")
public final class RankActivity extends BaseActivity {

  public static final int DEFAULT_START_INDEX = 0;

  public int startIndex;

  public RankAllFragment rankAllFragment;

  @Override
  public final int getLayoutId2() {
    return  R.layout.activity_rank;
  }

  @Override
  public final void initViews2() {
    StatusBarConfig statusBarConfig = getStatusBar();
    statusBarConfig.params.enabled = false;
    statusBarConfig.statusBarColor(R.color.transparent);
    statusBarConfig.statusBarStyle(0.0F, false);
    statusBarConfig.apply();

    // Falls back to 0 when the intent or its extras are missing; getInt also returns 0 when the
    // key is absent.
    startIndex = getIntent() != null && getIntent().getExtras() != null
        ? getIntent().getExtras().getInt("start_index") : 0;
    ImageView mIvTopBg = findViewById(R.id.iv_topBG);
    View mVBottomBg = findViewById(R.id.v_bottomBG);
    RankAllFragment fragment = new RankAllFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("start_index", startIndex);
    fragment.setArguments(bundle);
    rankAllFragment = fragment;
    // The listener updates both background views, so they must be looked up before this call.
    rankAllFragment.setPageSelectListener(new RankImageUpdater(mIvTopBg, mVBottomBg));

    ViewGroup.LayoutParams layoutParams = mIvTopBg.getLayoutParams();
    float bgRatio = 0.908f;
    // The background height keeps a fixed width-to-height ratio of 0.908. For example, a screen
    // width of 1080 gives 1080 / 0.908 ≈ 1189.4, which rounds to 1189.
    layoutParams.height = kotlin.math.MathKt.roundToInt(DeviceInfo.INSTANCE.getScreenWidth(this) / bgRatio);
    mIvTopBg.setLayoutParams(layoutParams);

    FrameLayout mFlRankAll = findViewById(R.id.fl_rankAll);
    ViewCompat.setOnApplyWindowInsetsListener(contentView, new InsetsPaddingListener(mFlRankAll));
    // Posting delays the runnable until after the container's next layout pass.
    mFlRankAll.post(new RankAllRunnable(this, 0));
  }

  @Override
  public final boolean needsDefaultStatusBar() {
    return false;
  }
}
