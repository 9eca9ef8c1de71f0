/*
 * Hosts the "my goods" store screen at route /store/store_my_goods. getViewBinding inflates the
 * layout binding and keeps it in binding. initViews2 then uses it to wire the back button and
 * status-bar insets on the title container. Last, it starts a lifecycle-scoped coroutine that
 * loads the user's goods. mCategoryType is filled from the "type" extra by the ARouter injector.
 */
package club.dratenia.mgvoice.store.my;

import android.view.View;
import android.widget.LinearLayout;

import app.common.BaseActivity;
import app.store.dialogs.InviteRejectClickListener;
import app.store.dialogs.StoreMyGoodsInitDataKt;
import goods.TitleInsetsListener;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.store.databinding.ActivityStoreMyGoodsBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.viewbinding.ViewBinding;

import statusbar.StatusBarConfig;

import androidx.core.view.ViewCompat;

/**
 * Store my goods activity.
 */
@Route(path = "/store/store_my_goods")
public final class StoreMyGoodsActivity extends BaseActivity {

    public static final int DEFAULT_CATEGORY = 0;

    /**
     * Stays null unless the launching intent carries a non-null "type" string.
     */
    @Autowired(desc = "category type", name = "type")
    public String mCategoryType;

    public ActivityStoreMyGoodsBinding binding;

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_store_my_goods;
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    @Override
    public final boolean needsDefaultStatusBar() {
        return false;
    }

    @Override
    public final ViewBinding getViewBinding() {
        // This assignment is what makes binding non-null for initViews2, whose null checks skip
        // the wiring if this has not run.
        binding = ActivityStoreMyGoodsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public final void initViews2() {
        // Sets up and applies a transparent status bar here, since needsDefaultStatusBar returns
        // false.
        StatusBarConfig s = getStatusBar();
        s.statusBarColor(R.color.transparent);
        s.statusBarStyle(0.0F, false);
        s.apply();

        //关闭界面
        if (binding != null) {
            final View backView = binding.ivBackMyGoods;
            if (backView != null) {
                backView.setOnClickListener(new InviteRejectClickListener(this, 0));
            }
        }

        //适配状态栏高度
        if (binding != null) {
            final LinearLayout containerView = binding.myGoodsTitleContainerId;
            if (containerView != null) {
                TitleInsetsListener insetsListener = new TitleInsetsListener(this);
                ViewCompat.setOnApplyWindowInsetsListener(containerView, insetsListener);
            }
        }

        //获取我的商城商品
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> StoreMyGoodsInitDataKt.myGoodsInitData(this, continuation));

    }

}
