package app.room.dialog2;

/**
 * Callback that receives a result.
 */
public interface ResultConsumer<T> {
    /**
     * Receives one result of whatever type the producer supplies.
     */
    void accept(T result);
}
