package app.cursor;

import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

import compat.TextFormatter;

import fenvavo.StringConcat;

/**
 * Base adapter to map a Cursor data to the {@link androidx.recyclerview.widget.RecyclerView}.
 *
 * <p>Subclass and implement {@link #getCursorViewType(int, Cursor)} and
 * {@link #bindCursorViewHolder} methods to bind the view holders.
 *
 * @param <VH> The view holder class.
 */
public abstract class CursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	/**
	 * Null until swapCursor stores one; also null after swapping in null.
	 */
	public Cursor cursor;
	/**
	 * True only while the current cursor's data may be read; getItemCount reports 0 whenever this
	 * is false.
	 */
	public boolean dataValid = false;
	/**
	 * Index of the "_id" column in the current cursor; -1 while there is no cursor.
	 */
	public int rowIdColumn = -1;
	public final CursorObserver observer;

	/**
	 * Keeps dataValid in step with the registered cursor and refreshes the whole list on each
	 * change.
	 */
	public final class CursorObserver extends DataSetObserver {

		@Override
		public final void onChanged() {
			super.onChanged();
			dataValid = true;
			notifyDataSetChanged();
		}

		@Override
		public final void onInvalidated() {
			super.onInvalidated();
			dataValid = false;
			notifyDataSetChanged();
		}
	}

	/**
	 * Starts with no cursor; data arrives only through swapCursor.
	 */
	public CursorAdapter() {
		this.cursor = null;
		this.observer = new CursorObserver();
		if (cursor != null) {
			cursor.registerDataSetObserver(observer);
		}
	}

	/**
	 * Swap in a new Cursor, returning the old Cursor. The returned old Cursor
	 * is <em>not</em> closed.
	 *
	 * @param newCursor The new cursor to be used.
	 * @return Returns the previously set Cursor, or null if there was not one. If the given new
	 * Cursor is the same instance is the previously set Cursor, null is also returned.
	 */
	public final Cursor swapCursor(Cursor newCursor) {
		// Swapping in the same instance changes nothing, sends no notification and returns null
		// rather than the cursor.
		if (newCursor == this.cursor) {
			return null;
		}
		Cursor oldCursor = this.cursor;
		final CursorObserver observer = this.observer;
		// The old cursor is unregistered before the new one is registered, so changes to a
		// replaced cursor no longer reach this adapter.
		if (oldCursor != null && observer != null) {
			oldCursor.unregisterDataSetObserver(observer);
		}
		this.cursor = newCursor;
		if (newCursor != null) {
			if (observer != null) {
				cursor.registerDataSetObserver(observer);
			}
			// The cursor must have an "_id" column; getItemId reads it as a long.
			this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
			this.dataValid = true;
			// notify the observers about the new cursor
			notifyDataSetChanged();
		} else {
			this.rowIdColumn = -1;
			this.dataValid = false;
			// notify the observers about the lack of a data set
			notifyDataSetChanged();
		}
		return oldCursor;
	}

	@Override
	public int getItemCount() {
		// An invalidated cursor counts as empty even if it still reports rows.
		if (dataValid && cursor != null) {
			return cursor.getCount();
		}
		return 0;
	}

	@Override
	public long getItemId(int position) {
		// Returns 0 when there is no valid cursor or the position is out of range.
		if (dataValid && cursor != null && cursor.moveToPosition(position)) {
			return cursor.getLong(rowIdColumn);
		}
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// With no cursor, getCursorViewType still runs and receives null.
		if (this.cursor != null && !this.cursor.moveToPosition(position)) {
			throw new IllegalStateException(TextFormatter.wrap(position, "Could not move cursor to position ",
				" when trying to get item view type."));
		}
		return getCursorViewType(position, cursor);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		// With no cursor, binding is skipped silently. With invalid data it throws instead.
		if (this.cursor == null) {
			return;
		}
		if (!this.dataValid) {
			throw new IllegalStateException("this should only be called when the cursor is valid");
		} else if (!this.cursor.moveToPosition(position)) {
			throw new IllegalStateException(StringConcat.withPrefix(position, "couldn't move cursor to position "));
		}
		bindCursorViewHolder(holder, cursor);
	}

	/**
	 * Bind the view holder with the cursor.
	 *
	 * @param holder The view holder object.
	 * @param cursor The new cursor to be used.
	 * @see #onBindViewHolder
	 */
	public abstract void bindCursorViewHolder(VH holder, Cursor cursor);

	/**
	 * Get the view type of the item at given position.
	 * <p>
	 * The type of the item is a part of the data item in a {@link Cursor},
	 * so we need the {@code position} and {@code cursor} for
	 * determining correct view type.
	 *
	 * @param position The position of the item.
	 * @param cursor   The new Cursor to be used.
	 * @see #getItemViewType(int)
	 */
	public abstract int getCursorViewType(int position, Cursor cursor);

	/**
	 * Stable ids are always enabled; the argument is ignored.
	 */
	@Override
	public final void setHasStableIds(boolean hasStableIds) {
		// Forced on because ids come from the "_id" column.
		super.setHasStableIds(true);
	}
}
