package circle;

/**
 * A view mode a CircleRecyclerView can be given (CircleRecyclerView.setViewMode).
 */
public interface CircleMode {
}
