/*
 * Receives a page position; FlipperSnapHelper calls it while scrolling and after snapping.
 */
package flipper.snap;

public interface PageSelectListener {
    void onPageSelected(int position);
}
