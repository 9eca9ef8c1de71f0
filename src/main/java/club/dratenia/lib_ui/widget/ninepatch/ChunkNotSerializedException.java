package club.dratenia.lib_ui.widget.ninepatch;

/** Bytes that hold no serialized nine-patch chunk (first byte 0). */
public class ChunkNotSerializedException extends RuntimeException {
}
