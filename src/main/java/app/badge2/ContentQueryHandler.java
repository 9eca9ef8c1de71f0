/*
 * AsyncQueryHandler bound to the given ContentResolver; it adds no behavior of its own.
 */
package app.badge2;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ContentQueryHandler extends AsyncQueryHandler {
    public ContentQueryHandler(ContentResolver cr) {
        super(cr);
    }
}
