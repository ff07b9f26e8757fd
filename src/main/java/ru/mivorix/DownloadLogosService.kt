/*
 * Runs the logos download as an IntentService, which handles each intent on a worker thread.
 * onHandleIntent makes sure the logos folder exists and, when it holds fewer than 20 files,
 * fetches the zip archive through App.restApi and unpacks it. Existing files are not cleared
 * first: saveLogos deletes and rewrites only the files the archive contains. Only non-directory
 * entries whose canonical path lies under the folder are written, and errors are logged rather
 * than thrown.
 */
package ru.mivorix

import android.app.IntentService
import android.content.Intent
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody
import ru.mivorix.base.Constants

/**
 * The name passed to IntentService is used to name its worker thread.
 */
class DownloadLogosService : IntentService(DownloadLogosService::class.simpleName) {

    override fun onHandleIntent(intent: Intent?) {

        // getDir returns null for a missing folder, so the folder is created first.
        createDirs()
        val dir = getDir()
        if (dir != null) {

            // Example: with 5 files present, the archive is fetched, files with matching names are
            // replaced and the others stay.
            val files = File(dir).listFiles()

            if (files == null || files.isEmpty() || files.size < 20) {

                val app = application as App
                // An error from the request is logged and the download skipped. blockingLast
                // lets the call complete; blockingFirst would cancel it and close the streamed body.
                val response = try {
                    app.restApi.getLogos().blockingLast()
                } catch (e: Exception) {
                    Log.d("AAA", "DownloadLogosService err: ${e.message}")
                    null
                }

                response?.let {
                    saveLogos(dir, it)
                }
            }
        }
    }


    private fun createDirs() {
        val externalDir = applicationContext.getExternalFilesDir(null) ?: return
        val dir = externalDir.absolutePath + Constants.logosDir
        val file = File(dir)
        if (!file.exists()) file.mkdirs()
    }

    private fun getDir(): String? {
        val externalDir = applicationContext.getExternalFilesDir(null) ?: return null
        val dir = externalDir.absolutePath + Constants.logosDir
        val file = File(dir)
        return if (file.exists()) file.absolutePath else null
    }


    /**
     * Streams the response through ZipInputStream and writes each accepted entry to path under its
     * entry name; the first exception ends the loop.
     */
    private fun saveLogos(path: String, response: ResponseBody) {
        var inputStream: InputStream? = null
        var zipStream: ZipInputStream? = null

        val bytes = ByteArray(1024)
        try {
            inputStream = response.byteStream()
            zipStream = ZipInputStream(inputStream)

            var entry = zipStream.nextEntry
            while (entry != null) {

                // isInsideDir rejects names that resolve outside path, such as "../x".
                if (!entry.isDirectory && isInsideDir(path, entry.name)) {

                    val file = File("$path/${entry.name}")
                    if (file.exists()) file.delete()

                    // Skips the entry when the old file could not be deleted.
                    if (!File("$path/${entry.name}").exists()) {

                        val fos = FileOutputStream("$path/${entry.name}")
                        // bis is left open, because closing it would close zipStream and end the
                        // loop.
                        val bis = BufferedInputStream(zipStream)
                        val bos = BufferedOutputStream(fos)

                        try {
                            var read = 0
                            while (bis.read(bytes, 0, bytes.size).also { read = it } >= 0) {
                                bos.write(bytes, 0, read)
                            }
                            zipStream.closeEntry()
                        } finally {
                            bos.close()
                        }
                    }
                }
                entry = zipStream.nextEntry
            }
        } catch (e: Exception) {
            Log.d("AAA", "DownloadLogosService err: ${e.message}")
        } finally {
            zipStream?.close()
            inputStream?.close()
        }
    }

    /**
     * The trailing separator matters: for base /x/logos, the sibling /x/logos2/a fails the prefix
     * test, while /x/logos/a passes.
     */
    private fun isInsideDir(base: String, name: String): Boolean {
        val baseDir = File(base).canonicalFile
        return File(baseDir, name).canonicalPath.startsWith(baseDir.path + File.separator)
    }
}
