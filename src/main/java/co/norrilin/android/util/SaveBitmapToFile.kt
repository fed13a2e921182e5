/*
 * Compresses a bitmap to a JPEG on a background thread and hands the saved file, or null, to a
 * callback. AsyncTask runs doInBackground, which delegates to writeJpeg, and then passes that
 * result to onPostExecute, which forwards it through deliverResult to onFinish. The JPEG goes into
 * a fixed subfolder of the public Pictures directory under a timestamped name.
 */
package co.norrilin.android.util

import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Environment

import co.norrilin.android.ui.post.photo.PhotoUtils
import co.norrilin.android.v2.util.AppLogger

import com.crashlytics.android.Crashlytics

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveBitmapToFile(
        private val mBitmap: Bitmap,
        private val onFinish: (File?) -> Unit): AsyncTask<Any, Any, File>() {

    private val tag = "SaveBitmapToFileTask"

    companion object {
        fun create(bitmap: Bitmap, onFinish: (File?) -> Unit): SaveBitmapToFile {
            return SaveBitmapToFile(bitmap, onFinish)
        }
    }

    override fun doInBackground(vararg params: Any?): File? {
        return writeJpeg(*params)
    }

    override fun onPostExecute(result: File?) {
        deliverResult(result)
    }

    /**
     * Runs the base hook first, then invokes onFinish with the same file, on the main thread since
     * it is reached from onPostExecute.
     */
    protected fun deliverResult(file: File?) {
        super.onPostExecute(file)
        onFinish(file)
    }

    protected fun writeJpeg(vararg params: Any?): File? {
        var out: OutputStream? = null
        try {
            // prepareBitmap may return null, in which case the original bitmap is written
            // unchanged.
            val imgBitmap = PhotoUtils.prepareBitmap(mBitmap) ?: mBitmap
            val folderName = "Happy5"
            // get the directory to store final image
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    folderName)
            // create them if not exist
            dir.mkdirs()
            // now create the file name for the image
            val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            // The timestamp has one-second resolution, so two saves within the same second get the
            // same name and FileOutputStream overwrites the earlier file.
            val timestamp = formatter.format(Date())
            val fileName = "IMG_$timestamp.jpg"
            val dest = File(dir, fileName)
            out = BufferedOutputStream(FileOutputStream(dest))

            // Quality 50 on the 0–100 JPEG scale; a false return from compress makes the task
            // deliver null.
            if (!imgBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)) return null
            return dest
        } catch (fne: FileNotFoundException) {
            Crashlytics.logException(fne)
            AppLogger.error(tag, "File not found : " + fne.toString())
            return null
        } finally {
            // Closing also flushes the buffered JPEG bytes; a failure here is reported and makes
            // the method return null.
            try {
                out?.close()
            } catch (ioe: IOException) {
                Crashlytics.logException(ioe)
                return null
            }
        }
    }


}
