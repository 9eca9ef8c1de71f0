/*
 * Pager that leaves horizontal drags to a TouchImageView page while that image can still scroll,
 * so a zoomed image pans before the page turns.
 */
package club.dratenia.mgvoice.core.image_viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import club.dratenia.mgvoice.core.media.ui.TouchImageView;

public class ExtendedViewPager extends CustomViewPager {

  public ExtendedViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // The negated dx means a rightward drag (dx > 0) asks whether the image can still scroll
    // toward its left edge.
    return v instanceof TouchImageView
      ? ((TouchImageView)v).canScrollHorizontally(-dx)
      : super.canScroll(v, checkV, dx, x, y);
  }
}
