/*
 * Binds the views of a layout that is merged into a caller-supplied parent instead of having its
 * own root, exposing nineteen typed child references. The only public entry points are bind and a
 * two-argument inflate. inflate adds the layout's children straight into the parent and then binds
 * that parent, so the binding's root is the caller's container. bind resolves every child by id
 * under the given view, fails on the first one missing, and passes the results to the private
 * constructor.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialRingView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.ProbabilityView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelPointView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutWheelViewBinding implements ViewBinding {
    /**
     * Plain View rather than a layout class because it holds whatever view bind received. Through
     * inflate, that is the caller's parent, not a view created from the resource.
     */
    private final View rootView;

    public final DialView dialView;
    public final ImageView icCoinIv;
    public final BaseImageView icDialViewBg;
    public final BaseImageView icWheelBgLight;
    public final ImageView ivBeanTitleType;
    public final DialRingView ivDialLight;
    public final ImageView ivGameRule;
    public final CommonAvatarView ivIcon;
    public final ImageView ivMasterJoin;
    public final ImageView ivWheelMini;
    public final ProbabilityView pvProgress;
    public final TextView tvAddGoldBean;
    public final TextView tvCountDownAutoStart;
    public final TextView tvCurrentBean;
    public final TextView tvJoinGameTips;
    public final TextView tvPlayerCount;
    public final TextView tvProbability;
    public final TextView tvWheelPlayType;
    public final WheelPointView wPointView;

    /**
     * Private and fed only by bind, so every field is non-null once an instance exists.
     */
    private LayoutWheelViewBinding(View rootView, DialView dialView, ImageView icCoinIv, BaseImageView icDialViewBg, BaseImageView icWheelBgLight, ImageView ivBeanTitleType, DialRingView ivDialLight, ImageView ivGameRule, CommonAvatarView ivIcon, ImageView ivMasterJoin, ImageView ivWheelMini, ProbabilityView pvProgress, TextView tvAddGoldBean, TextView tvCountDownAutoStart, TextView tvCurrentBean, TextView tvJoinGameTips, TextView tvPlayerCount, TextView tvProbability, TextView tvWheelPlayType, WheelPointView wPointView) {
        this.rootView = rootView;
        this.dialView = dialView;
        this.icCoinIv = icCoinIv;
        this.icDialViewBg = icDialViewBg;
        this.icWheelBgLight = icWheelBgLight;
        this.ivBeanTitleType = ivBeanTitleType;
        this.ivDialLight = ivDialLight;
        this.ivGameRule = ivGameRule;
        this.ivIcon = ivIcon;
        this.ivMasterJoin = ivMasterJoin;
        this.ivWheelMini = ivWheelMini;
        this.pvProgress = pvProgress;
        this.tvAddGoldBean = tvAddGoldBean;
        this.tvCountDownAutoStart = tvCountDownAutoStart;
        this.tvCurrentBean = tvCurrentBean;
        this.tvJoinGameTips = tvJoinGameTips;
        this.tvPlayerCount = tvPlayerCount;
        this.tvProbability = tvProbability;
        this.tvWheelPlayType = tvWheelPlayType;
        this.wPointView = wPointView;
    }

    /**
     * Nineteen lookups run in field order. The first id not found under view aborts with a
     * NullPointerException naming its resource, and later ids are not checked. Because bind
     * accepts any View, it can also be called directly on a parent that already holds these
     * children.
     */
    public static LayoutWheelViewBinding bind(View view) {
        DialView dial = (DialView)WebViewUtils.findViewByIdRecursive(R.id.dial_view, view);
        if(dial == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.dial_view));
        }

        ImageView coinIcon = (ImageView)WebViewUtils.findViewByIdRecursive(R.id.ic_coin_iv, view);
        if(coinIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ic_coin_iv));
        }

        // Both ic_dial_view_bg and ic_wheel_bg_light are cast to BaseImageView. The layout must
        // declare that class or a subclass for these ids, or the cast throws ClassCastException.
        BaseImageView dialBg = (BaseImageView)WebViewUtils.findViewByIdRecursive(R.id.ic_dial_view_bg, view);
        if(dialBg == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ic_dial_view_bg));
        }

        BaseImageView wheelBgLight = (BaseImageView)WebViewUtils.findViewByIdRecursive(R.id.ic_wheel_bg_light, view);
        if(wheelBgLight == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ic_wheel_bg_light));
        }

        ImageView beanTitleType = (ImageView)WebViewUtils.findViewByIdRecursive(R.id.iv_bean_title_type, view);
        if(beanTitleType == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_bean_title_type));
        }

        // Although the id starts with iv_, this view is cast to DialRingView, so an ordinary
        // ImageView under iv_dial_light would fail the cast.
        DialRingView dialLight = (DialRingView)WebViewUtils.findViewByIdRecursive(R.id.iv_dial_light, view);
        if(dialLight == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_dial_light));
        }

        ImageView gameRule = (ImageView)WebViewUtils.findViewByIdRecursive(R.id.iv_game_rule, view);
        if(gameRule == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_game_rule));
        }

        // Likewise, iv_icon must resolve to a CommonAvatarView, not a plain ImageView.
        CommonAvatarView icon = (CommonAvatarView)WebViewUtils.findViewByIdRecursive(R.id.iv_icon, view);
        if(icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_icon));
        }

        ImageView masterJoin = (ImageView)WebViewUtils.findViewByIdRecursive(R.id.iv_master_join, view);
        if(masterJoin == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_master_join));
        }

        ImageView wheelMini = (ImageView)WebViewUtils.findViewByIdRecursive(R.id.iv_wheel_mini, view);
        if(wheelMini == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_wheel_mini));
        }

        // pv_progress is the only ProbabilityView. The seven TextView lookups that follow differ
        // only in id.
        ProbabilityView progress = (ProbabilityView)WebViewUtils.findViewByIdRecursive(R.id.pv_progress, view);
        if(progress == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pv_progress));
        }

        TextView addGoldBean = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_add_gold_bean, view);
        if(addGoldBean == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_add_gold_bean));
        }

        TextView countDownAutoStart = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_count_down_auto_start, view);
        if(countDownAutoStart == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_count_down_auto_start));
        }

        TextView currentBean = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_current_bean, view);
        if(currentBean == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_current_bean));
        }

        TextView joinGameTips = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_join_game_tips, view);
        if(joinGameTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_join_game_tips));
        }

        TextView playerCount = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_player_count, view);
        if(playerCount == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_player_count));
        }

        TextView probability = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_probability, view);
        if(probability == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_probability));
        }

        TextView wheelPlayType = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_wheel_play_type, view);
        if(wheelPlayType == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_wheel_play_type));
        }

        // This is the last lookup. If it fails, all eighteen earlier views were found, so the
        // exception points only at w_point_view.
        WheelPointView pointView = (WheelPointView)WebViewUtils.findViewByIdRecursive(R.id.w_point_view, view);
        if(pointView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.w_point_view));
        }

        // The first argument is the bound view itself, stored as rootView. Arguments are
        // positional and seven of them are TextViews, so swapping any two would compile but put
        // text in the wrong view.
        return new LayoutWheelViewBinding(view, dial, coinIcon, dialBg, wheelBgLight, beanTitleType, dialLight, gameRule, icon, masterJoin, wheelMini, progress, addGoldBean, countDownAutoStart, currentBean, joinGameTips, playerCount, probability, wheelPlayType, pointView);
    }

    // Inflates into the given parent (merge layout) and binds the parent itself.
    public static LayoutWheelViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout cannot be inflated without a root, so a null parent is rejected up front
        // with a NullPointerException instead of an inflate error.
        if(parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the layout's children to parent and returns the parent
        // itself, so its result is not needed. Calling this twice on one parent appends a second
        // set of children.
        inflater.inflate(R.layout.layout_wheel_view, parent);
        // Binding the parent rather than a fresh root is what makes getRoot return the caller's
        // container.
        return LayoutWheelViewBinding.bind(parent);
    }

    /**
     * Returns the view passed to bind. After inflate this is the parent, so removing it from the
     * hierarchy removes the caller's whole container, not just these children.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
