/*
 * Shows the outcome of opening a crystal as a wrap-sized dialog. The result comes from the
 * fragment arguments under the key "data" and is shown in one of three ways: a single item gets
 * its picture and description, several items go to the gift container, and no items gets a
 * good-luck message with a fixed image. The festival flag, read while the views are set up, picks
 * the background and button styling. The button only dismisses the dialog.
 */
package club.dratenia.mgvoice.m_room.room.dialog.crystal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.model.BurstCrystalMyResult;
import club.dratenia.mgvoice.m_room.model.BurstCrystalMyResultItem;
import club.dratenia.mgvoice.m_room.room.widget.CrystalGiftViews;

import app.binding2.ImagePipelineInitializer;
import app.common.resource.ResourceHelper;
import app.imageload.ImageConfig;
import app.util3.FestivalCrystalManager;

import static app.chat.view.UiUtilsKt.setGone;
import static app.chat.view.UiUtilsKt.showView;

public final class CrystalOpenResultDialog extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.dailog_crystal_open_result;
    }

    @Override
    public final int getWidthLayout() {
        // The dialog sizes to its layout.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews(View v) {
        // Each lookup yields null when no view is given, so every later use of these views checks
        // for null first.
        Button btnGet = v != null ? v.findViewById(R.id.btn_get) : null;
        TextView tvResult = v != null ? v.findViewById(R.id.tv_open_result) : null;
        CrystalGiftViews giftViews = v != null ? v.findViewById(R.id.crystal_gifts_container) : null;
        BaseImageView ivOpenGif = v != null ? v.findViewById(R.id.iv_open_gif) : null;
        //背景适配
        ConstraintLayout root = v != null ? v.findViewById(R.id.root_layout) : null;
        if (root != null) {
            // The same festival flag picks the background, the button drawable and the button text
            // color, so all three must change together.
            root.setBackground(ResourceHelper.getDrawable(FestivalCrystalManager.isFestival ? R.drawable.explode_crystal_awad_result_gebj : R.drawable.explode_crystal_awad));
        }
        if (btnGet != null) {
            btnGet.setBackground(ResourceHelper.getDrawable(FestivalCrystalManager.isFestival ? R.drawable.explode_crystal_btn_gebj2 : R.drawable.explode_crystal_btn));
        }
        if (btnGet != null) {
            btnGet.setTextColor(androidx.core.content.ContextCompat.getColor(app.common.context.AppContextHolder.context, FestivalCrystalManager.isFestival ? R.color.white : R.color.red_text));
        }
        BurstCrystalMyResult data;
        // From API 33 the untyped getParcelable(String) is deprecated, so the bundle is read
        // through the typed getParcelable there.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            // A missing bundle or a missing "data" entry is replaced by an empty result, so the
            // code below never reads from a null result.
            if (arguments == null || (data = arguments.getParcelable("data", BurstCrystalMyResult.class)) == null) {
                data = new BurstCrystalMyResult();
            }
        } else {
            Bundle arguments2 = getArguments();
            if (arguments2 == null || (data = arguments2.getParcelable("data")) == null) {
                data = new BurstCrystalMyResult();
            }
        }
        // Sets the default visibility: the gift container is hidden and the text and image are
        // shown. Only the branch for several items reverses this.
        setGone(giftViews);
        showView(tvResult);
        showView(ivOpenGif);
        if (data.getItems() != null && !data.getItems().isEmpty()) {
            // For example, one item fills the image and the text. Three items hide both and hand
            // the whole list to the gift container instead.
            if (data.getItems().size() == 1) {
                BurstCrystalMyResultItem item = data.getItems().get(0);
                if (ivOpenGif != null) {
                    // A null picture address is turned into an empty string before the request is
                    // built.
                    ImageConfig.Builder request = ImagePipelineInitializer.createViewUrlRequest(ivOpenGif, item.getPic() == null ? "" : item.getPic());
                    // CENTER_INSIDE scales the picture so that all of it fits inside the view.
                    request.scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    request.load();
                }
                if (tvResult != null) {
                    tvResult.setText(item.getDesc());
                }
            } else {
                setGone(tvResult);
                setGone(ivOpenGif);
                if (giftViews != null) {
                    giftViews.setGifts(data.getItems());
                }
            }
        } else {
            // With no items there is nothing to show, so a fixed string and drawable take the
            // place of an item's description and picture.
            if (tvResult != null) {
                tvResult.setText(ResourceHelper.getString(R.string.good_luck));
            }
            if (ivOpenGif != null) {
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_game_close, ivOpenGif).load();
            }
        }
        if (btnGet != null) {
            // Tapping the button only closes the dialog. It does not report anything back to the
            // caller.
            btnGet.setOnClickListener(view -> dismiss());
        }
    }
}
