/*
 * Shows a centred dialog, 320dp wide with wrapped height, built from a NewUserGiftBagModel that is
 * unwrapped with Parceler from the "data" argument. initViews fills the dialog from that model:
 * the recommended rooms, the inviter's avatar and name, a tip text with the nickname coloured, and
 * up to three daily reward figures. Every dismissal, whether from the close button, from perform()
 * or from a direct call, goes through dismiss(). dismiss() may follow the inviter and then always
 * notifies DialogController. show() records a pop-show stat event. Views are fetched through a
 * per-instance id cache, which onDestroyView clears.
 */
package club.dratenia.mgvoice.core.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding2.ImagePipelineInitializer;
import app.chat.helper.Action;
import app.common.span.SpannableBuilder;
import app.imageload.ImageConfig;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import segment.ColorSpanText;
import app.common.resource.ResourceHelper;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.UserInvite;
import club.dratenia.mgvoice.core.widget.BubbleTextView;
import club.dratenia.mgvoice.core.widget.InviteRecommendRoomView;

import com.blankj.utilcode.util.SizeUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.parceler.Parcels;

public final class InviteSuccessDialog extends BaseDialogFragment implements Action {
    /**
     * Maps a view id to the View found for it. The map is created lazily by _$_findCachedViewById
     * and emptied in onDestroyView, so views from a destroyed hierarchy are not handed out again.
     */
    public HashMap cachedViews;
    /**
     * Set only in initViews, and only when the argument unwraps to a non-null model. While it is
     * null, dismiss skips the follow step.
     */
    public NewUserGiftBagModel newUserGiftBag;

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public void dismiss() {
        super.dismiss();
        // A null result (view not found) or an unchecked box skips the follow block and goes
        // straight to the dismissal notice.
        CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.cb_room_recommendation_right);
        if (checkBox != null && checkBox.isChecked()) {
            NewUserGiftBagModel newUserGiftBagModel = this.newUserGiftBag;
            if (newUserGiftBagModel != null) {
                UserInvite userInvite = newUserGiftBagModel.inviteUser;
                String inviterId = userInvite != null ? userInvite.getInviterId() : null;
                // Both the inviter id and the registered room provider must be non-null. If either
                // is missing, the follow is skipped without error.
                if (inviterId != null && RoomProviderManager.sIRoomProvider != null) {
                    RoomProviderManager.sIRoomProvider.followUser(inviterId);
                }
            }
        }
        // Runs on every dismissal, whether or not the checkbox led to a follow.
        app.common.resource.DialogController.INSTANCE.onDialogDismissed();
    }

    @Override // app.chat.helper.Action
    public void perform() {
        // This dialog is passed to the room view as its listener, so a perform() call from there
        // takes the same follow-and-notify path as the close button.
        dismiss();
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public int getLayoutId() {
        return R.layout.dialog_recommend_room_for_invite;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public int getWidthLayout() {
        // Converts 320dp into pixels for the screen density. For example, at a density of 3.0 the
        // width is 960px.
        return SizeUtils.dp2px(320.0f);
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public void initViews(View view) {
        Parcelable parcelable;
        Bundle arguments = getArguments();
        // Without arguments or a "data" entry, nothing is bound: newUserGiftBag stays null and
        // every view keeps its layout defaults.
        if (arguments != null && (parcelable = arguments.getParcelable("data")) != null) {
            NewUserGiftBagModel newUserGiftBagModel = (NewUserGiftBagModel) Parcels.unwrap(parcelable);
            if (newUserGiftBagModel != null) {
                this.newUserGiftBag = newUserGiftBagModel;
                // The tag "inviteCodeRecom" is the same value that show() reports as the pop name.
                List<BaseRoomBean> list = newUserGiftBagModel.recommendRoomList;
                ((InviteRecommendRoomView) _$_findCachedViewById(R.id.view_recommend_room)).bindRooms(list);
                ((InviteRecommendRoomView) _$_findCachedViewById(R.id.view_recommend_room)).setCollectWayVar("inviteCodeRecom");
                ((InviteRecommendRoomView) _$_findCachedViewById(R.id.view_recommend_room)).setEnterRoooListener(this);
                UserInvite inviteUser = newUserGiftBagModel.inviteUser;
                if (inviteUser != null) {
                    String headIcon = inviteUser.getHeadIcon();
                    // A null head icon URL is replaced with an empty string before the request is
                    // built. The placeholder and circular flags must be set before load() is
                    // called.
                    ImageConfig.Builder avatarRequest = ImagePipelineInitializer.createViewUrlRequest((BaseImageView) _$_findCachedViewById(R.id.iv_intive_user_avatar), headIcon == null ? "" : headIcon);
                    avatarRequest.placeholderResId = R.drawable.ic_placeholder_user_avatar;
                    avatarRequest.circular = true;
                    avatarRequest.load();
                    ImageConfig.Builder requestBuilder = ImagePipelineInitializer.createViewRequest(R.drawable.ic_intive_success_banner, (BaseImageView) _$_findCachedViewById(R.id.tv_room_recommendation_title));
                    requestBuilder.load();
                    TextView textView = (TextView) _$_findCachedViewById(R.id.tv_intive_success_desc);
                    textView.setText("");
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_intive_user_name);
                    textView2.setText(inviteUser.getNick());
                    // The format string gets two arguments: the nickname and the total reward. A
                    // null total is passed as 0, so for example an inviter with no reward total
                    // still gets a formatted number.
                    String tipsFormat = ResourceHelper.getStr(R.string.help_friends_tips);
                    Object[] objArr = new Object[2];
                    objArr[0] = inviteUser.getNick();
                    Integer totalReward = inviteUser.getTotalReward();
                    objArr[1] = Integer.valueOf(totalReward != null ? totalReward.intValue() : 0);
                    String tips = String.format(tipsFormat, Arrays.copyOf(objArr, 2));
                    String nick = inviteUser.getNick();
                    // Highlight the inviter's nickname inside the tips text
                    if (nick != null && StringsKt.contains((CharSequence) tips, (CharSequence) nick, false)) {
                        // A limit of 2 splits only at the first match, so the list always has
                        // exactly two parts. For example, splitting "Ana helped Ana" on "Ana"
                        // gives "" and " helped Ana", and the second "Ana" stays uncoloured. The
                        // contains check above is case-sensitive, so when the nickname is absent
                        // the bubble keeps its layout text.
                        List parts = StringsKt.split((CharSequence) tips, new String[]{nick}, false, 2);
                        SpannableBuilder spanBuilder = new SpannableBuilder();
                        ColorSpanText beforeSpan = new ColorSpanText((String) parts.get(0));
                        beforeSpan.color = ResourceHelper.getColor(R.color.primaryText);
                        spanBuilder.append(beforeSpan);
                        ColorSpanText nickSpan = new ColorSpanText(nick);
                        nickSpan.color = ResourceHelper.getColor(R.color.orangeText);
                        spanBuilder.append(nickSpan);
                        ColorSpanText afterSpan = new ColorSpanText((String) parts.get(1));
                        afterSpan.color = ResourceHelper.getColor(R.color.primaryText);
                        spanBuilder.append(afterSpan);
                        BubbleTextView bubbleTextView = (BubbleTextView) _$_findCachedViewById(R.id.tv_help_friend_tips);
                        bubbleTextView.setText(spanBuilder.build());
                    }
                }
                // The inviter is read again, so the reward figures are filled in independently of
                // the tip section above.
                UserInvite inviteUser2 = newUserGiftBagModel.inviteUser;
                if (inviteUser2 != null) {
                    List<Integer> dailyReward = inviteUser2.getDailyReward();
                    if (dailyReward != null) {
                        // The expression "true ^ isEmpty()" is simply "not empty". Each of the
                        // three views is filled only when the list reaches that index. For
                        // example, [5, 10] sets "+5" and "+10" and leaves the third view
                        // untouched.
                        if (true ^ dailyReward.isEmpty()) {
                            String sb = new StringBuilder().append('+').append(dailyReward.get(0).intValue()).toString();
                            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_intive_gold_card_num_1);
                            textView3.setText(sb);
                        }
                        if (dailyReward.size() > 1) {
                            String sb2 = new StringBuilder().append('+').append(dailyReward.get(1).intValue()).toString();
                            TextView textView4 = (TextView) _$_findCachedViewById(R.id.tv_intive_gold_card_num_2);
                            textView4.setText(sb2);
                        }
                        if (dailyReward.size() > 2) {
                            String sb3 = new StringBuilder().append('+').append(dailyReward.get(2).intValue()).toString();
                            TextView textView5 = (TextView) _$_findCachedViewById(R.id.tv_intive_gold_card_num_3);
                            textView5.setText(sb3);
                        }
                    }
                }
                ((ImageView) _$_findCachedViewById(R.id.iv_dialog_close)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public final void onClick(View view) {
                        // The click is reported to VdsAgent before the dismissal runs.
                        VdsAgent.onClick(this, view);
                        InviteSuccessDialog.this.dismiss();
                    }
                });
            }
        }
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public void show(FragmentActivity fragmentActivity) {
        // The stat event is sent after super.show. It uses pop name "inviteCodeRecom", and both
        // host id and room id are fixed at "-1".
        super.show(fragmentActivity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("torririx_popName_var", "inviteCodeRecom");
        params.put("torririx_hostId_var", "-1");
        params.put("torririx_roomId_var", "-1");
        SalamStatManager.getInstance().statEvent("torririx_popShow", params);
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public boolean isCanOutCancelable() {
        return false;
    }

    /**
     * On a cache hit, the cached view is returned. If the fragment has no root view yet, the
     * method returns null and caches nothing. Otherwise the result of findViewById is stored, even
     * when it is null, and since a stored null reads as a miss, that id is searched again on the
     * next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this.cachedViews.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
