/*
 * Routes taps on a RecyclerView's rows to one OnItemClickListener as (view, adapter position). The
 * constructor stores the instance as a view tag and registers a child-attach listener, which gives
 * each row attached afterwards the shared click handler; that handler maps the tapped row view
 * back to its holder.
 */
package chat.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

public final class ItemClickSupport {
   public final RecyclerView recyclerView;
   public OnItemClickListener onItemClickListener;

   /**
    * Rows attached while onItemClickListener was still null never receive this handler, so the
    * listener has to be set before rows appear.
    */
   public final View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         RecyclerView recyclerView = ItemClickSupport.this.recyclerView;
         if (onItemClickListener != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating; it is passed on unchanged.
            onItemClickListener.onItemClick(recyclerView, holder.getAdapterPosition());
         }
      }
   };

   private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
         return false;
      }
   };

   private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View v) {
         if (onItemClickListener != null)
            v.setOnClickListener(clickListener);
      }

      @Override
      public void onChildViewDetachedFromWindow(View v) {
      }
   };

   public ItemClickSupport(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      recyclerView.setTag(R.id.item_click_support, this);
      recyclerView.addOnChildAttachStateChangeListener(attachListener);
   }

   public static ItemClickSupport attach(RecyclerView view) {
      // Reusing the tagged instance keeps one attach listener per RecyclerView however often
      // attach is called.
      ItemClickSupport support = (ItemClickSupport) view.getTag((int) R.id.item_click_support);
      if (support == null)
         support = new ItemClickSupport(view);

      return support;
   }

   public interface OnItemClickListener {
      void onItemClick(RecyclerView view, int position);
   }
}
