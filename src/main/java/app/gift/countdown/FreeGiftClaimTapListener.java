/*
 * Handles taps for two dialogs, chosen by the action code. Action 0 counts a tap on the free gift
 * claim button, and any other code dismisses a BadgeBrowserDialog. The stored fragment must be of
 * the matching dialog type, or the cast fails.
 */
package app.gift.countdown;

import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimDialog;

public final class FreeGiftClaimTapListener implements android.view.View.OnClickListener {

    public final int action;
    public final club.dratenia.lib_ui.widget.dialog.BaseDialogFragment fragment;

    public FreeGiftClaimTapListener(club.dratenia.lib_ui.widget.dialog.BaseDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                RoomFreeGiftClaimDialog dialog = (RoomFreeGiftClaimDialog) fragment;
                // A tap is dropped once the claim is finished, within 200 ms of the last accepted
                // tap, or after 25 accepted taps. The elapsedRealtime clock is not affected by
                // wall-clock changes.
                if (dialog.finished) return;

                long currentTime = android.os.SystemClock.elapsedRealtime();
                if (currentTime - dialog.startTime < 200) return;

                int pendingCount = dialog.pendingCount;
                if (pendingCount >= 25) return;

                dialog.startTime = currentTime;
                dialog.pendingCount = pendingCount + 1;

                // The tap's index before the increment picks its share from claimSplits, and an
                // index past the array adds 0. For example, with splits {5, 10} and a starting
                // amount of 0, the first two taps show "x 5" and then "x 15", and later taps leave
                // the total at 15.
                long claimAmount = 0;
                long[] claimSplits = dialog.claimSplits;
                if (pendingCount >= 0 && pendingCount < claimSplits.length) {
                    claimAmount = claimSplits[pendingCount];
                }
                dialog.claimAmount += claimAmount;

                club.dratenia.mgvoice.m_room.databinding.DialogRoomFreeGiftClaimBinding binding = dialog.binding;
                if (binding != null) {
                    android.widget.TextView tvClaimable = binding.tvClaimable;
                    if (tvClaimable != null) {
                        tvClaimable.setText("x " + dialog.claimAmount);
                    }
                }

                android.widget.ImageView button = null;
                binding = dialog.binding;
                if (binding != null) {
                    button = binding.flClickBtn;
                }

                if (button != null) {
                    // Any running scale animation is cancelled first, so each fast tap restarts
                    // the shrink from the current scale instead of stacking on an older animation.
                    button.animate().cancel();
                    button.animate()
                            .scaleX(0.83f)
                            .scaleY(0.83f)
                            .setDuration(80L)
                            .withEndAction(new ClickButtonRestoreRunnable(button))
                            .start();
                }

                // The 25th accepted tap ends the claim at once, without waiting for another tap.
                if (dialog.pendingCount >= 25) {
                    dialog.finishClaim();
                }
                break;
            }
            default: {
                ((club.dratenia.mgvoice.m_userhome.user.BadgeBrowserDialog) fragment).dismiss();
                break;
            }
        }
    }
}
