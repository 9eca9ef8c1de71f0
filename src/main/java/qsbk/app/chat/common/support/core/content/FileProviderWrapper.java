/*
 * Subclass of FileProvider that adds no members, so it serves files exactly as FileProvider does.
 */
package qsbk.app.chat.common.support.core.content;

import androidx.core.content.FileProvider;

public class FileProviderWrapper extends FileProvider {
}
