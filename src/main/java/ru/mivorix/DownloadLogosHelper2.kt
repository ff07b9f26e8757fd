/*
 * Fills the logos folder from a zip archive packaged in the app's raw resources, with no network
 * access. download applies the same count rule: a missing, empty or short folder of fewer than 20
 * files is cleared and refilled. saveLogos then unpacks every non-directory entry into the folder
 * on the calling thread. createDirs has to run before getDir, which yields null for a missing
 * folder.
 */
package ru.mivorix

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import ru.mivorix.base.Constants

class DownloadLogosHelper2(val app: App) {

    fun download() {

        createDirs()
        val dir = getDir()
        if (dir != null) {

            val files = File(dir).listFiles()
            if (files != null) Log.d("AAA","logos2 count = "+files.size) else Log.d("AAA","logos2 none")

            // Example: with 12 files, all 12 are deleted and the whole archive is unpacked again;
            // with 20 or more, nothing is touched.
            if (files == null || files.isEmpty() || files.size < 20) {

                files?.forEach { it.delete() }

                Log.d("AAA","logos2 work")
                saveLogos(dir)
            } else {
                Log.d("AAA","logos2 OK")
            }
        }
    }


    private fun createDirs() {
        val externalDir = app.applicationContext.getExternalFilesDir(null) ?: return
        val dir = externalDir.absolutePath + Constants.logosDir
        val file = File(dir)
        if (!file.exists()) file.mkdirs()
    }

    private fun getDir(): String? {
        val externalDir = app.applicationContext.getExternalFilesDir(null) ?: return null
        val dir = externalDir.absolutePath + Constants.logosDir
        val file = File(dir)
        return if (file.exists()) file.absolutePath else null
    }


    /**
     * Writes each non-directory entry to path joined with its entry name. Any exception stops the
     * unpack, is logged, and leaves files written so far.
     */
    private fun saveLogos(path: String) {
        var zipStream: ZipInputStream? = null

        val bytes = ByteArray(1024)
        try {
            // openRawResource opens the packaged archive; it is released when zipStream is closed
            // in the finally.
            zipStream = ZipInputStream(app.applicationContext.resources.openRawResource(R.raw.logos))

            var entry = zipStream.nextEntry
            while (entry != null) {

                if (!entry.isDirectory) {

                    val file = File("$path/${entry.name}")
                    if (file.exists()) file.delete()

                    // If deleting the old file failed, the entry is skipped and the old file kept.
                    if (!File("$path/${entry.name}").exists()) {

                        val fos = FileOutputStream("$path/${entry.name}")
                        val bis = BufferedInputStream(zipStream)
                        val bos = BufferedOutputStream(fos)

                        var read = 0
                        // The read hits -1 at the end of the current entry, so each pass copies
                        // one entry.
                        while (bis.read(bytes, 0, bytes.size).also { read = it } >= 0) {
                            bos.write(bytes, 0, read)
                        }
                        zipStream.closeEntry()

                        bos.close()
                    }
                }
                entry = zipStream.nextEntry
            }
        } catch (e: Exception) {
            Log.d("AAA", "DownloadLogosService err: ${e.message}")
        } finally {
            zipStream?.close()
        }
    }
}
