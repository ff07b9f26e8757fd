/*
 * Fills the app's logos folder under external files storage from a zip archive fetched through
 * app.restApi, unless the folder already holds at least 20 files. download creates the folder and
 * resolves its path, then counts the files in it. When a refresh is needed, it clears the folder
 * and passes the response to saveLogos, which unpacks each file entry whose path resolves inside
 * the folder. Single logos come from chekLogoExists and are written by saveLogo;
 * saveLogoInBackground chains the two on a new thread. download and chekLogoExists block the
 * calling thread on network calls.
 */
package ru.mivorix

import android.util.Log
import android.view.View
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody
import ru.mivorix.base.Constants

class DownloadLogosHelper(val app: App) {

    fun download() {

        // createDirs must run before getDir, which returns null for a missing folder; without it
        // the first run would skip the download.
        createDirs()
        val dir = getDir()
        if (dir != null) {

            // listFiles gives null when the path is not a readable directory. Example: 19 files
            // means all 19 are deleted and the archive is fetched again, while 20 or more are left
            // alone.
            val files = File(dir).listFiles()
            if (files != null) Log.d("AAA","logos count = "+files.size) else Log.d("AAA","logos none")

            if (files == null || files.isEmpty() || files.size < 20) {

                files?.forEach { it.delete() }

                Log.d("AAA","logos work")
                // Blocks until the single response has arrived and the call completed; blockingFirst
                // would cancel the call, closing the streamed body before it is read. An error from
                // the request is thrown from here and is not caught in this method.
                val response = app.restApi.getLogos().blockingLast()

                // The `?: { ... }()` form builds a lambda and calls it at once, so the fail log
                // runs only when response is null.
                response?.let {
                    Log.d("AAA","logos work - response - ok")
                    saveLogos(dir, it)
                } ?: {
                    Log.d("AAA","logos work - response - fail")
                }()
            } else {
                Log.d("AAA","logos OK")
            }
        }
    }


    private fun createDirs() {
        // getExternalFilesDir returns null when external storage is unavailable; then nothing is
        // created, getDir also yields null and download does nothing.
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
     * Copies body into the file at path in 1024-byte chunks. The finally closes the file stream
     * and body even when a read or write throws, and the exception still reaches the caller.
     */
    fun saveLogo(path: String, body: ResponseBody) {
        val fos = FileOutputStream(path)
        val bis = BufferedInputStream(body.byteStream())
        val bos = BufferedOutputStream(fos)
        val buff = ByteArray(1024)
        var read = 0

        try {
            // read returns -1 only at the end of the stream, so the last partial chunk is still
            // written.
            while (bis.read(buff, 0, buff.size).also { read = it } >= 0) {
                bos.write(buff, 0, read)
            }
        } finally {
            bos.close()
            body.close()
        }
    }

    /**
     * Unpacks each non-directory zip entry into path under its entry name. Any exception ends the
     * unpack and is only logged, so files written before it stay on disk.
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

                // Entries whose resolved path would land outside path, such as names starting with
                // "../", are skipped.
                if (!entry.isDirectory && isInsideDir(path, entry.name)) {

                    val file = File("$path/${entry.name}")
                    // An existing file is deleted first; the check below then skips the entry if
                    // the delete failed.
                    if (file.exists()) file.delete()

                    if (!File("$path/${entry.name}").exists()) {

                        val fos = FileOutputStream("$path/${entry.name}")
                        // ZipInputStream returns -1 at the end of the current entry, so this loop
                        // copies exactly one entry. bis is never closed, because closing it would
                        // close zipStream.
                        val bis = BufferedInputStream(zipStream)
                        val bos = BufferedOutputStream(fos)

                        var read = 0
                        try {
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
     * Compares canonical paths, so ".." parts and symlinks are resolved first. Example: with base
     * /x/logos, the name "../a.png" gives /x/a.png, which lacks the "/x/logos/" prefix and returns
     * false, while "a.png" returns true. The added separator keeps a sibling such as /x/logos2
     * from matching.
     */
    private fun isInsideDir(base: String, name: String): Boolean {
        val baseDir = File(base).canonicalFile
        return File(baseDir, name).canonicalPath.startsWith(baseDir.path + File.separator)
    }


    /**
     * Subscribes on the io scheduler but still blocks the caller until the single result arrives;
     * any error gives null.
     */
    fun chekLogoExists(logoName: String): ResponseBody? {
        return try {
            app.restApi.getLogo(logoName).subscribeOn(Schedulers.io()).blockingGet()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Looks logoName up and saves a found logo to path on a thread of its own, so a list bind does
     * not wait for it; onSaved then runs on view's UI thread.
     */
    fun saveLogoInBackground(logoName: String, path: String, view: View, onSaved: () -> Unit) {
        // onSaved is posted only when a body was found; a null result ends the thread with no
        // callback.
        Thread {
            val body = chekLogoExists(logoName)
            if (body != null) {
                saveLogo(path, body)
                view.post(onSaved)
            }
        }.start()
    }

}
