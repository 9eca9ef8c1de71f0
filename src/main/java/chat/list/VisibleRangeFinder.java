/*
 * Reports the first and last visible adapter positions of the LinearLayoutManager wrapped in a
 * LayoutManagerHolder, or null when there is no usable range.
 */
package chat.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import club.dratenia.mgvoice.m_message.ui.message.InRoomUserRefresher.InRoomOnScreenSupport.ScrollOwnerRef;

public class VisibleRangeFinder {
   public LayoutManagerHolder holder;

   public final VisibleRange getVisibleRange() {
      // Returns null while holder is unset.
      if (holder != null) {
         LinearLayoutManager layoutManager = holder.layoutManager;
         int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
         int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

         // Both find calls return RecyclerView.NO_POSITION (-1) when nothing is laid out, so a
         // negative first position, or a first past the last, yields null.
         if (findFirstVisibleItemPosition >= 0
                     && findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            // A new object is built on each call, so a caller's earlier range is not changed by
            // later calls.
            VisibleRange range = new VisibleRange();
            range.firstPosition = findFirstVisibleItemPosition;
            range.lastPosition = findLastVisibleItemPosition;
            return range;
         }
      }

      return null;
   }

   public static final class LayoutManagerHolder {
      public final LinearLayoutManager layoutManager;

      public LayoutManagerHolder(LinearLayoutManager layoutManager) {
         super();
         this.layoutManager = layoutManager;
      }
   }

   public static final class VisibleRange {
      public int firstPosition;
      public int lastPosition;
   }

   public ScrollOwnerRef cachedRange;
}
