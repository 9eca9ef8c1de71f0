/*
 * ViewPager whose paging can be switched off at runtime through canSwipe. When canSwipe is false,
 * both touch entry points return false, so the pager neither intercepts nor consumes gestures.
 */
package club.dratenia.mgvoice.core.image_viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

  public boolean canSwipe = true;

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    if(!canSwipe) {
      return false;
    } else {
      // Any Throwable from the stock handling is swallowed, and the event is reported as not
      // intercepted.
      try {
        return super.onInterceptTouchEvent(ev);
      } catch(Throwable e) {
        return false;
      }
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    if(!canSwipe) {
      return false;
    } else {
      try {
        return super.onTouchEvent(ev);
      } catch(Throwable e) {
        return false;
      }
    }
  }

  public void setCanSwipe(boolean enable) {
    canSwipe = enable;
  }
}
