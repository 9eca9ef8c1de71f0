package app.game.h5

import java.io.File

// Returns the name of the first extracted folder when it holds an index.html, else "".
class GameDirResolver(private val rootDir: File) : (File) -> String {
    
    override fun invoke(targetDir: File): String {
        return rootDir.listFiles()?.firstOrNull()?.name.orEmpty().let { folderName ->
            if (File(rootDir, "/$folderName/index.html").exists()) {
                folderName
            } else {
                ""
            }
        }
    }
}
