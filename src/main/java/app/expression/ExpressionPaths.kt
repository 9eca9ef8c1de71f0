/*
 * Resolves where an expression's unpacked files live. When storage is mounted, that is
 * <id>/<version> under the external "expression" files dir. Otherwise it is
 * "expression/<id><version>" under internal files, so id 12 with version "3" gives expression/123.
 * Either result must resolve inside its base.
 */
package app.expression

import android.os.Environment
import app.common.context.AppContextHolder
import java.io.File

object ExpressionPaths {
    val separator: String = File.separator

    fun getExpressionDir(expressionId: Long, version: String): File {
        val fileRoot =
            if ("mounted" == Environment.getExternalStorageState()) {
                val base = AppContextHolder.context.getExternalFilesDir("expression")
                requireInside(
                    base,
                    File(
                        base,
                        expressionId.toString() + separator + version
                    )
                )
            } else null

        if (fileRoot != null) {
            return fileRoot
        }

        return requireInside(
            File(AppContextHolder.context.filesDir, "expression"),
            File(AppContextHolder.context.filesDir, "expression" + separator + expressionId + version)
        )
    }

    /**
     * Throws IllegalArgumentException when the canonical target is not under base plus a
     * separator; otherwise returns target unchanged so callers can use the result directly.
     */
    private fun requireInside(base: File?, target: File): File {
        val rootPath = (base ?: File("")).canonicalFile.path
        val targetPath = target.canonicalFile.path
        val prefix = if (rootPath.endsWith(File.separator)) rootPath else rootPath + File.separator
        if (!targetPath.startsWith(prefix)) {
            throw IllegalArgumentException("expression dir outside of base: $target")
        }
        return target
    }
}
