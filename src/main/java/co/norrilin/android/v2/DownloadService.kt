/*
 * Turns an intent carrying a post id and a file URL into a system DownloadManager request that
 * saves an MP4 in the public Downloads directory. createIntent stores the two extras that
 * onHandleIntent reads back on the IntentService worker thread. enqueueDownload then hands the
 * request to DownloadManager, which performs the transfer and shows the progress notification.
 */
package co.norrilin.android.v2

import android.app.DownloadManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import co.norrilin.culture.pegadaian.R

import com.crashlytics.android.Crashlytics

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DownloadService: IntentService("Download Service") {

    companion object {
        fun createIntent(context: Context, postId: Int, fileUrl: String): Intent {
            return Intent(context, DownloadService::class.java)
                    .putExtra("post_id", postId)
                    .putExtra("file_url", fileUrl)
        }
    }


    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            val calendar= Calendar.getInstance()
            val dateformat = SimpleDateFormat("yyyyMMdd", Locale.US)
            val todayDate = dateformat.format(calendar.time)
            // A missing post id defaults to 0. With id 42 the name is VID-<yyyyMMdd>-<app
            // name>42.mp4, with no separator between the app name and the id.
            val postId = intent.getIntExtra("post_id", 0)
            val fileName = "VID-${todayDate}-${getString(R.string.app_name)}$postId.mp4"
            // A missing URL ends handling without enqueuing anything.
            val url = intent.getStringExtra("file_url") ?: return@let
            enqueueDownload(url, fileName)
        }
    }

    private fun enqueueDownload(url: String, fileName: String) {
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        // Both mobile and Wi-Fi are allowed, and the notification stays visible while downloading
        // and after completion.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle("Downloading $fileName")
        request.setVisibleInDownloadsUi(true)
        // An IllegalStateException here, for example when external storage is unavailable, is only
        // logged to Crashlytics, so the caller gets no signal.
        try {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        } catch (e: IllegalStateException) {
            Crashlytics.log("Downloading $fileName")
            Crashlytics.logException(e)
        }
    }
}
