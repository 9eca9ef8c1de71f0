/*
 * Builds a ranking screen reached through the "/family/member_rank_page" route. The overrides give
 * BaseToolbarActivity its layout, colors and flags. initViews2 then sets up the toolbar and status
 * bar and places the lazily built rank fragment into R.id.frame_id. familyId starts empty, and the
 * companion Autowired injector sets it from the "family_id" extra. showTipDialog shows a confirm
 * dialog with a caller-supplied message.
 */
package club.dratenia.mgvoice.family.rank.members;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.roomlock.BundleUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.BaseToolbarActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.family.rank.RankClickListener;
import app.family.rank.RankFragmentSupplier;

import statusbar.StatusBarConfig;

@Route(path = "/family/member_rank_page")
public final class FMRankActivity extends BaseToolbarActivity {

    public static final int DEFAULT_INDEX;

    @Autowired(name = "family_id")
    public String familyId = "";

    /**
     * Built on the first getValue call in initViews2; later reads of this delegate return that
     * same fragment instance.
     */
    public final Lazy rankFragment$delegate = LazyKt.lazy(
            new RankFragmentSupplier(this, 0));

    static {
        DEFAULT_INDEX = 0;
    }

    public final void showTipDialog(String message) {
        String string = getResources().getString(R.string.tips);
        ConfirmDialog confirmDialog = new ConfirmDialog();

        Bundle argument = BundleUtils.createBundle("title", string,
                "message", message);
        // The title comes from R.string.tips and the caller's message goes under the "message"
        // key; more_lines is then added to the same bundle as true.
        argument.putBoolean("more_lines", true);
        confirmDialog.setArguments(argument);
        confirmDialog.okText = getResources().getString(R.string.common_ok);
        confirmDialog.showCancel = false;
        confirmDialog.show(this);
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_fmrank;
    }

    @Override
    public final int getTitleTextColor() {
        return R.color.white;
    }

    @Override
    public final int getToolbarColor() {
        return R.color.transparent;
    }

    @Override
    public final boolean needsDefaultStatusBar() {
        return true;
    }

    @Override
    public final void initViews2() {
        setupToolbar(getResources().getString(R.string.family_star), -1);
        setRightImage(R.drawable.ic_family_desc, new RankClickListener(this, 0));

        StatusBarConfig statusBar;
        // contentView may be null here, so fitsSystemWindows is set only when it exists. After
        // that the status bar is made transparent with style values 0.0f and false, then applied.
        View v = contentView;
        if (v != null) {
            v.setFitsSystemWindows(true);
        }
        statusBar = getStatusBar();
        statusBar.statusBarColor(R.color.transparent);
        statusBar.statusBarStyle(0.0f, false);
        statusBar.apply();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.frame_id, (FamilyMemberRankWithTimeFragment) rankFragment$delegate
                .getValue(), null);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the transaction possibly being lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }
}
