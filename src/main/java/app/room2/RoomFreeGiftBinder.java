/*
 * Binds a RoomFreeGift to the room bottom bar. The gift's status sets which free-gift views are
 * visible, what the text shows and which click listener the container gets. The gift-box Lottie
 * animation is then set and played. Status 1 shows a countdown, status 2 shows a bonus label and
 * animation, and status 3 or 4 hides the text and the bonus animation. A null gift changes
 * nothing.
 */
package app.room2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;
import club.dratenia.mgvoice.m_room.databinding.RoomBottomOriginViewLayoutBinding;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import app.common.context.MillisDateFormatter;
import app.common.resource.ResourceHelper;
import app.gift.countdown.FreeGiftListener;
import app.allenix.listeners.TicketDialogClickListener;
import app.chat.view.UiUtilsKt;
import chat.dialog.DialogActionClickListener;

import com.airbnb.lottie.LottieAnimationView;

public final class RoomFreeGiftBinder implements FreeGiftListener {

    public final RoomBottomView roomBottomView;

    public RoomFreeGiftBinder(RoomBottomView bottomView) {
        this.roomBottomView = bottomView;
    }

    @Override
    public final void onGiftSelected(RoomFreeGift room) {
        RoomBottomView view = roomBottomView;
        RoomBottomOriginViewLayoutBinding mBinding;

        // A null gift skips both the status switch and the animation below, leaving the views as
        // they were.
        if (room != null) {
            Integer i = room.getStatus();
            // A missing status counts as 4, which is handled together with 3.
            int status = i != null ? i : 4;

            RoomBottomOriginViewLayoutBinding binding;
            ConstraintLayout layout;
            TextView rcv;
            AutoPauseLottieView lottieView;
            View view2;
            // A status with no case, such as 0 or 5, changes none of these views but still reaches
            // the gift-box animation.
            switch (status) {
                case 1:
                    // The binding is fetched again before each view and each view is null-checked
                    // separately, so one missing view does not stop the others from updating.
                    binding = view.getBinding();
                    if (binding != null) {
                        layout = binding.roomFreeGiftContainer;
                        if (layout != null) {
                            UiUtilsKt.showView(layout);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        lottieView = binding.lottieFreeGiftBonus;
                        if (lottieView != null) {
                            UiUtilsKt.setGone(lottieView);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        rcv = binding.tvFreeGiftRcv;
                        if (rcv != null) {
                            UiUtilsKt.showView(rcv);
                            // The remaining count is multiplied by 1000 in long arithmetic before
                            // formatting; for example, 90 becomes 90000 milliseconds.
                            String s = MillisDateFormatter.format(room.getCountdownRemaining() * 1000L);
                            rcv.setText(s);
                            Drawable drawable = ResourceHelper.getDrawable(R.drawable.bg_room_free_entrance_count_down);
                            rcv.setBackground(drawable);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        view2 = binding.roomFreeGiftContainer;
                        if (view2 != null) {
                            // In status 1, the container's click goes to a
                            // DialogActionClickListener built with the bottom view and selector 3.
                            DialogActionClickListener listener = new DialogActionClickListener(view, 3);
                            view2.setOnClickListener(listener);
                        }
                    }
                    break;

                case 2:
                    binding = view.getBinding();
                    if (binding != null) {
                        layout = binding.roomFreeGiftContainer;
                        if (layout != null) {
                            UiUtilsKt.showView(layout);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        lottieView = binding.lottieFreeGiftBonus;
                        if (lottieView != null) {
                            UiUtilsKt.showView(lottieView);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        rcv = binding.tvFreeGiftRcv;
                        if (rcv != null) {
                            UiUtilsKt.showView(rcv);
                            // Status 2 shows a fixed label instead of a countdown and removes the
                            // countdown background.
                            String s = ResourceHelper.getString2(R.string.room_free_gift_bonus_label);
                            rcv.setText(s);
                            rcv.setBackground(null);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        view2 = binding.roomFreeGiftContainer;
                        if (view2 != null) {
                            // The listener captures this gift object, so a later click reports the
                            // gift that was bound here.
                            RoomFreeGiftClickListener listener = new RoomFreeGiftClickListener(view, room);
                            view2.setOnClickListener(listener);
                        }
                    }
                    break;

                case 3:
                case 4:
                    // Statuses 3 and 4 hide the text and the bonus animation but leave the
                    // container's visibility as it was before.
                    binding = view.getBinding();
                    if (binding != null) {
                        rcv = binding.tvFreeGiftRcv;
                        if (rcv != null) {
                            UiUtilsKt.setGone(rcv);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        lottieView = binding.lottieFreeGiftBonus;
                        if (lottieView != null) {
                            UiUtilsKt.setGone(lottieView);
                        }
                    }

                    binding = view.getBinding();
                    if (binding != null) {
                        view2 = binding.roomFreeGiftContainer;
                        if (view2 != null) {
                            // Here the container's click goes to a TicketDialogClickListener built
                            // with selector 1.
                            TicketDialogClickListener listener = new TicketDialogClickListener(view, 1);
                            view2.setOnClickListener(listener);
                        }
                    }
                    break;
            }
        }

        mBinding = view.getBinding();
        if (room != null && mBinding != null) {
            LottieAnimationView mLottie = mBinding.bottomOriginGiftId;
            if (mLottie != null) {
                boolean b = false;
                String folder;
                if (room != null) {
                    Integer i = room.getStatus();
                    if (i != null) {
                        // Only status 2 selects the room_gift_box2 folder, and a null or any other
                        // status uses room_gift_box.
                        b = i == 2;
                    }
                }
                if (b) folder = "room_gift_box2";
                else folder = "room_gift_box";
                // The JSON path and the images folder come from the same folder name, for example
                // room_gift_box2/data.json and room_gift_box2/images, and then the animation is
                // played.
                mLottie.setAnimation(folder + "/data.json");
                mLottie.setImageAssetsFolder(folder + "/images");
                mLottie.playAnimation();
            }
        }
    }
}
