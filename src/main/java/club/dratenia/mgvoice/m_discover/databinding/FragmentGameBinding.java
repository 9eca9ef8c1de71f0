/*
 * Holds typed references to the views of the fragment_game layout and builds them either from an
 * already inflated view tree (bind) or by inflating the layout first (inflate). Both inflate
 * overloads end in bind, which fetches each required child by its resource id in a fixed order. It
 * stops at the first lookup that comes back null and throws a NullPointerException naming that id.
 * Only a complete set of thirty child views reaches the private constructor, so every public field
 * of a returned instance is non-null. The root must be a FrameLayout because bind casts it to one
 * just before construction.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.HorizontalRecyclerView;
import club.dratenia.mgvoice.core.widget.UserBadgesView;
import club.dratenia.mgvoice.m_discover.widget.DiscoverGameLevelRightsView;
import club.dratenia.mgvoice.m_discover.widget.GameFloatView;

/**
 * Implements ViewBinding so callers can handle it through getRoot like any other binding; all
 * fields are final, so an instance never changes after bind returns it.
 */
public final class FragmentGameBinding implements ViewBinding {
    /**
     * Each public field is assigned once in the constructor from a value bind has already checked
     * for null, so callers can use these fields without their own null checks.
     */
    public final ConstraintLayout clMedal;

    public final ConstraintLayout clMyInfo;

    public final ConstraintLayout clPoints;

    public final ConstraintLayout clWinner;

    /**
     * Typed as a project widget class rather than a framework type. bind casts the lookup result
     * to exactly this class, so a layout that puts a different view class under this id fails with
     * ClassCastException.
     */
    public final GameFloatView gameController;

    public final DiscoverGameLevelRightsView gameLevelRights;

    public final AvatarBoxView ivAvatar;

    public final ImageView ivEndTriangle;

    public final ImageView ivKeepLevelQ;

    public final ImageView ivKeepLevelTriangle;

    public final ImageView ivRankEntrance;

    public final ImageView ivStartTriangle;

    public final ProgressBar pbCoin;

    public final RecyclerView rvGameEvent;

    public final RecyclerView rvHotGame;

    public final HorizontalRecyclerView rvWinner;

    public final TextView tvCurrentLevelPoint;

    public final TextView tvDailyTask;

    public final TextView tvEndPoint;

    public final TextView tvGameLvLabel;

    public final TextView tvKeepLevelPoint;

    public final TextView tvLevelRemain;

    public final TextView tvNick;

    public final TextView tvRecommendGames;

    public final TextView tvShowID;

    public final TextView tvStartPoint;

    public final TextView tvUpgradeCoin;

    public final TextView tvWinnerLabel;

    public final UserBadgesView vGameLevelMedal;

    /**
     * Declared as plain View, so bind applies no cast for it and any view class under this id is
     * accepted.
     */
    public final View vKeepLevelLine;

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind after every argument has passed its null check;
     * the constructor only stores the arguments and does no checking of its own.
     */
    private FragmentGameBinding(FrameLayout rootView, ConstraintLayout clMedal,
            ConstraintLayout clMyInfo, ConstraintLayout clPoints,
            ConstraintLayout clWinner, GameFloatView gameController,
            DiscoverGameLevelRightsView gameLevelRights, AvatarBoxView ivAvatar,
            ImageView ivEndTriangle, ImageView ivKeepLevelQ,
            ImageView ivKeepLevelTriangle, ImageView ivRankEntrance,
            ImageView ivStartTriangle, ProgressBar pbCoin,
            RecyclerView rvGameEvent, RecyclerView rvHotGame,
            HorizontalRecyclerView rvWinner, TextView tvCurrentLevelPoint,
            TextView tvDailyTask, TextView tvEndPoint,
            TextView tvGameLvLabel, TextView tvKeepLevelPoint,
            TextView tvLevelRemain, TextView tvNick,
            TextView tvRecommendGames, TextView tvShowID,
            TextView tvStartPoint, TextView tvUpgradeCoin,
            TextView tvWinnerLabel, UserBadgesView vGameLevelMedal,
            View vKeepLevelLine) {
        this.rootView = rootView;
        this.clMedal = clMedal;
        this.clMyInfo = clMyInfo;
        this.clPoints = clPoints;
        this.clWinner = clWinner;
        this.gameController = gameController;
        this.gameLevelRights = gameLevelRights;
        this.ivAvatar = ivAvatar;
        this.ivEndTriangle = ivEndTriangle;
        this.ivKeepLevelQ = ivKeepLevelQ;
        this.ivKeepLevelTriangle = ivKeepLevelTriangle;
        this.ivRankEntrance = ivRankEntrance;
        this.ivStartTriangle = ivStartTriangle;
        this.pbCoin = pbCoin;
        this.rvGameEvent = rvGameEvent;
        this.rvHotGame = rvHotGame;
        this.rvWinner = rvWinner;
        this.tvCurrentLevelPoint = tvCurrentLevelPoint;
        this.tvDailyTask = tvDailyTask;
        this.tvEndPoint = tvEndPoint;
        this.tvGameLvLabel = tvGameLvLabel;
        this.tvKeepLevelPoint = tvKeepLevelPoint;
        this.tvLevelRemain = tvLevelRemain;
        this.tvNick = tvNick;
        this.tvRecommendGames = tvRecommendGames;
        this.tvShowID = tvShowID;
        this.tvStartPoint = tvStartPoint;
        this.tvUpgradeCoin = tvUpgradeCoin;
        this.tvWinnerLabel = tvWinnerLabel;
        this.vGameLevelMedal = vGameLevelMedal;
        this.vKeepLevelLine = vKeepLevelLine;
    }

    /**
     * Takes a tree that is already inflated, for example one a fragment inflated itself, and
     * resolves each required child under rootView. The lookup order matters for error reporting:
     * if both cl_points and tv_nick were missing, the exception would name cl_points because it is
     * checked first.
     */
    public static FragmentGameBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id whose lookup returned
        // null.
        int id;
        // Labeled block used as a single failure exit. Any null lookup breaks out of it and falls
        // through to the exception below, while success returns from inside it.
        missingId: {
        id = R.id.cl_medal;
        // The cast runs before the null check. A null result passes the cast unchanged and is
        // caught by the check, whereas a view of the wrong class throws ClassCastException here
        // instead of the missing-view error.
        ConstraintLayout clMedal = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_medal, rootView);
        if (clMedal == null) {
            break missingId;
        }

        id = R.id.cl_myInfo;
        ConstraintLayout clMyInfo = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_myInfo, rootView);
        if (clMyInfo == null) {
            break missingId;
        }

        id = R.id.cl_points;
        ConstraintLayout clPoints = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_points, rootView);
        if (clPoints == null) {
            break missingId;
        }

        id = R.id.cl_winner;
        ConstraintLayout clWinner = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_winner, rootView);
        if (clWinner == null) {
            break missingId;
        }

        id = R.id.game_controller;
        GameFloatView gameController = (GameFloatView) WebViewUtils.findViewByIdRecursive(R.id.game_controller, rootView);
        if (gameController == null) {
            break missingId;
        }

        id = R.id.gameLevelRights;
        DiscoverGameLevelRightsView gameLevelRights = (DiscoverGameLevelRightsView) WebViewUtils.findViewByIdRecursive(R.id.gameLevelRights, rootView);
        if (gameLevelRights == null) {
            break missingId;
        }

        id = R.id.iv_avatar;
        AvatarBoxView ivAvatar = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.iv_avatar, rootView);
        if (ivAvatar == null) {
            break missingId;
        }

        id = R.id.iv_endTriangle;
        ImageView ivEndTriangle = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_endTriangle, rootView);
        if (ivEndTriangle == null) {
            break missingId;
        }

        id = R.id.iv_keepLevelQ;
        ImageView ivKeepLevelQ = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_keepLevelQ, rootView);
        if (ivKeepLevelQ == null) {
            break missingId;
        }

        id = R.id.iv_keepLevelTriangle;
        ImageView ivKeepLevelTriangle = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_keepLevelTriangle, rootView);
        if (ivKeepLevelTriangle == null) {
            break missingId;
        }

        id = R.id.iv_rankEntrance;
        ImageView ivRankEntrance = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_rankEntrance, rootView);
        if (ivRankEntrance == null) {
            break missingId;
        }

        id = R.id.iv_startTriangle;
        ImageView ivStartTriangle = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_startTriangle, rootView);
        if (ivStartTriangle == null) {
            break missingId;
        }

        id = R.id.pb_coin;
        ProgressBar pbCoin = (ProgressBar) WebViewUtils.findViewByIdRecursive(R.id.pb_coin, rootView);
        if (pbCoin == null) {
            break missingId;
        }

        id = R.id.rv_gameEvent;
        RecyclerView rvGameEvent = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_gameEvent, rootView);
        if (rvGameEvent == null) {
            break missingId;
        }

        id = R.id.rv_hotGame;
        RecyclerView rvHotGame = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_hotGame, rootView);
        if (rvHotGame == null) {
            break missingId;
        }

        id = R.id.rv_winner;
        HorizontalRecyclerView rvWinner = (HorizontalRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_winner, rootView);
        if (rvWinner == null) {
            break missingId;
        }

        id = R.id.tv_currentLevelPoint;
        TextView tvCurrentLevelPoint = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_currentLevelPoint, rootView);
        if (tvCurrentLevelPoint == null) {
            break missingId;
        }

        id = R.id.tv_dailyTask;
        TextView tvDailyTask = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_dailyTask, rootView);
        if (tvDailyTask == null) {
            break missingId;
        }

        id = R.id.tv_endPoint;
        TextView tvEndPoint = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_endPoint, rootView);
        if (tvEndPoint == null) {
            break missingId;
        }

        id = R.id.tv_gameLvLabel;
        TextView tvGameLvLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_gameLvLabel, rootView);
        if (tvGameLvLabel == null) {
            break missingId;
        }

        id = R.id.tv_keepLevelPoint;
        TextView tvKeepLevelPoint = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_keepLevelPoint, rootView);
        if (tvKeepLevelPoint == null) {
            break missingId;
        }

        id = R.id.tv_levelRemain;
        TextView tvLevelRemain = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_levelRemain, rootView);
        if (tvLevelRemain == null) {
            break missingId;
        }

        id = R.id.tv_nick;
        TextView tvNick = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_nick, rootView);
        if (tvNick == null) {
            break missingId;
        }

        id = R.id.tv_recommendGames;
        TextView tvRecommendGames = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_recommendGames, rootView);
        if (tvRecommendGames == null) {
            break missingId;
        }

        id = R.id.tv_showID;
        TextView tvShowID = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_showID, rootView);
        if (tvShowID == null) {
            break missingId;
        }

        id = R.id.tv_startPoint;
        TextView tvStartPoint = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_startPoint, rootView);
        if (tvStartPoint == null) {
            break missingId;
        }

        id = R.id.tv_upgradeCoin;
        TextView tvUpgradeCoin = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_upgradeCoin, rootView);
        if (tvUpgradeCoin == null) {
            break missingId;
        }

        id = R.id.tv_winnerLabel;
        TextView tvWinnerLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_winnerLabel, rootView);
        if (tvWinnerLabel == null) {
            break missingId;
        }

        id = R.id.v_gameLevelMedal;
        UserBadgesView vGameLevelMedal = (UserBadgesView) WebViewUtils.findViewByIdRecursive(R.id.v_gameLevelMedal, rootView);
        if (vGameLevelMedal == null) {
            break missingId;
        }

        id = R.id.v_keepLevelLine;
        // No cast is needed because the field type is View, so only the null check can fail for
        // this id.
        View vKeepLevelLine = WebViewUtils.findViewByIdRecursive(R.id.v_keepLevelLine, rootView);
        if (vKeepLevelLine == null) {
            break missingId;
        }

        // Reached only when all thirty lookups were non-null. The root is cast to FrameLayout only
        // here, so a root of another class fails with ClassCastException after every child was
        // found.
        return new FragmentGameBinding((FrameLayout) rootView, clMedal, clMyInfo, clPoints,
                clWinner, gameController, gameLevelRights, ivAvatar, ivEndTriangle, ivKeepLevelQ,
                ivKeepLevelTriangle, ivRankEntrance, ivStartTriangle, pbCoin, rvGameEvent, rvHotGame,
                rvWinner, tvCurrentLevelPoint, tvDailyTask, tvEndPoint, tvGameLvLabel,
                tvKeepLevelPoint, tvLevelRemain, tvNick, tvRecommendGames, tvShowID, tvStartPoint,
                tvUpgradeCoin, tvWinnerLabel, vGameLevelMedal, vKeepLevelLine);
        }
        // Turns the failing numeric id into its full resource name in package:id/entry form. For
        // example, if the cl_winner lookup returned null, the message ends in id/cl_winner.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so a caller that wants to catch a missing layout view
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent: the root is created without a parent to size its layout parameters
     * against and is not attached anywhere.
     */
    public static FragmentGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is then added with
     * parent.addView.
     */
    public static FragmentGameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout root itself rather than the
        // parent. parent is still supplied so the root's layout parameters are built for that
        // parent.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        // Attachment is done by hand after inflation, adding the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Returns the same root object that was passed to bind, typed as FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
