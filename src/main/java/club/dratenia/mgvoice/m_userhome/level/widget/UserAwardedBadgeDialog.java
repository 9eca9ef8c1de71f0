/*
 * Shows a badge-award dialog built from its fragment arguments: the image URL, title, content,
 * button text and link. The dialog is 75% of the screen width, its height wraps the content, and
 * the background is dimmed by 0.4. initViews dismisses at once when no activity is attached.
 * Otherwise it wires the close and confirm buttons, fills the texts and loads the image with a
 * default badge placeholder.
 */
package club.dratenia.mgvoice.m_userhome.level.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding2.ImagePipelineInitializer;
import app.imageload.ImageConfig;
import app.room.dialog3.BadgeDialogLinkListener;
import app.room.dialog3.DialogActionClickListener;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import com.blankj.utilcode.util.ScreenUtils;

public final class UserAwardedBadgeDialog extends BaseDialogFragment {

    @Override
    public final int getWidthLayout() {
        // The cast truncates the width, so a 1080 px screen gives 810 and a 1081 px screen gives
        // 810 as well.
        return (int) (ScreenUtils.getScreenWidth() * 0.75D);
    }

    @Override
    public final float getDimAmount() {
        return 0.4F;
    }

    @Override
    public final int getHeightLayout() {
        // The height follows the content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_awarded_badge;
    }

    @Override
    public final void initViews(View viewRoot) {
        // The link listener needs the activity, so without one the dialog cannot work and closes
        // instead.
        FragmentActivity context = getActivity();
        if (context == null) {
            dismiss();
            return;
        }
        //获取参数
        Bundle args = getArguments();
        // The image URL falls back to an empty string both when there are no arguments and when
        // the key is missing. The other four values stay null, and TextView shows null text as
        // empty.
        String buzAvatar = "";
        if (args != null) {
            buzAvatar = args.getString("pic");
        }
        if (buzAvatar == null) buzAvatar = "";
        Bundle args2 = getArguments();
        String buzTitle = null;
        if (args2 != null) {
            buzTitle = args2.getString("title");
        }
        Bundle args3 = getArguments();
        String buzText = null;
        if (args3 != null) {
            buzText = args3.getString("content");
        }
        Bundle args4 = getArguments();
        String buzBtnDesc = null;
        if (args4 != null)
            buzBtnDesc = args4.getString("btn_desc");
        Bundle args5 = getArguments();
        String buzLink = null;
        if (args5 != null) {
            buzLink = args5.getString("link");
        }

        //关闭
        if (viewRoot != null) {
            ImageView close = (ImageView) viewRoot.findViewById(R.id.iv_user_awarded_badge_close);
            if (close != null) {
                close.setOnClickListener(new DialogActionClickListener(this, 0));
            }
        }
        //点击跳转
        DrawableButton button = null;
        // The button is kept outside this block so the label step further down can reach it. It
        // remains null when viewRoot is null or the id is not found.
        if (viewRoot != null) {
            button = (DrawableButton) viewRoot.findViewById(R.id.room_status_confirm);
            if (button != null) {
                // The link may be null here because it is passed straight through.
                button.setOnClickListener(new BadgeDialogLinkListener(buzLink, context, this));
            }
        }
        //标题
        if (viewRoot != null) {
            TextView titleTv = (TextView) viewRoot.findViewById(R.id.tv_user_awarded_badge_title);
            if (titleTv != null) {
                titleTv.setText(buzTitle);
            }
        }
        //内容
        if (viewRoot != null) {
            TextView descTv = (TextView) viewRoot.findViewById(R.id.tv_user_awarded_badge_desc);
            if (descTv != null) {
                descTv.setText(buzText);
            }
        }
        //链接描述
        if (button != null) {
            button.setText(buzBtnDesc);
        }
        //头像
        if (viewRoot != null) {
            BaseImageView avatarIv = (BaseImageView) viewRoot.findViewById(R.id.iv_user_awarded_badge_avatar);
            if (avatarIv != null) {
                // scaleType and the placeholder must be set before load(). buzAvatar is never null
                // at this point.
                ImageConfig.Builder request = ImagePipelineInitializer.createViewUrlRequest(avatarIv, buzAvatar);
                request.scaleType = ImageView.ScaleType.FIT_XY;
                request.placeholderResId = R.drawable.ic_user_badge_default;
                request.load();
            }
        }
    }
}
