/*
 * One Path created at class load and shared by every user through a static field.
 */
package svga;

import android.graphics.Path;

public final class PathHolder {
    public static final Path sharedPath = new Path();
}
