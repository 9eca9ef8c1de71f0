/*
 * Animates an image view back to full scale over 80 ms, undoing the claim button's press-down
 * shrink when it runs as the shrink's end action.
 */
package app.gift.countdown;

public final class ClickButtonRestoreRunnable implements Runnable {

    public final android.widget.ImageView view;

    public ClickButtonRestoreRunnable(android.widget.ImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(80L)
            .start();
    }
}
