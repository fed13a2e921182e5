package co.norrilin.android.ui.util

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Files picked for posts: their names, paths and kinds, and the gallery's pictures and videos.
 */
class FileUtil {

    companion object {

        private val IMAGE_TYPES = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        private val VIDEO_TYPES = listOf("mp4", "3gp", "mkv", "mov", "webm")
        private val DOWNLOADABLE_TYPES = listOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "zip")

        private fun extensionOf(path: String?): String = path?.substringAfterLast('.', "")?.lowercase() ?: ""

        @JvmStatic
        fun isImage(path: String?): Boolean = extensionOf(path) in IMAGE_TYPES

        @JvmStatic
        fun isVideo(path: String?): Boolean = extensionOf(path) in VIDEO_TYPES

        /**
         * Whether an attachment of this type (its extension, or a name or address ending in it)
         * opens as a download.
         */
        @JvmStatic
        fun isDownloadable(fileType: String?): Boolean = (fileType?.substringAfterLast('.')?.lowercase() ?: "") in DOWNLOADABLE_TYPES

        /**
         * Hands the file's address to the app that views or downloads it.
         */
        @JvmStatic
        fun openFile(context: Context, url: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        @JvmStatic
        fun toDisplayName(path: String): String = path.substringAfterLast('/')

        /**
         * The name the picked file has on the device, with or without its extension.
         */
        @JvmStatic
        fun getFileName(context: Context, uri: Uri?, withExtension: Boolean): String {
            if (uri == null) return ""
            var name = uri.lastPathSegment ?: ""
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) name = it.getString(0) ?: name
                }
            }
            return if (withExtension) name else name.substringBeforeLast('.')
        }

        /**
         * The file's path on the device, when the uri names one.
         */
        @JvmStatic
        fun getRealPath(context: Context, uri: Uri): String? {
            if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) return it.getString(0)
            }
            return null
        }

        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri): String? = getRealPath(context, uri)

        /**
         * A path the file can be read at: its own, or a copy in the app's cache, whose name ends in
         * the format of the file's MIME type when its own name has none.
         */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            getRealPath(context, uri)?.let { if (File(it).exists()) return it }
            val name = getFileName(context, uri, true).substringAfterLast('/')
                .takeUnless { it == "." || it == ".." }.orEmpty().ifEmpty { "attachment" }
            val format = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            val copy = File(context.cacheDir, if ('.' in name || format == null) name else "$name.$format")
            context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
            return copy.absolutePath
        }

        /**
         * The gallery's pictures (or videos), newest first.
         */
        @JvmStatic
        fun getMediaFiles(resolver: ContentResolver?, images: Boolean, includeSubfolders: Boolean, idColumn: String,
                          dataColumn: String, uri: Uri): ArrayList<File> {
            val files = ArrayList<File>()
            resolver?.query(uri, arrayOf(idColumn, dataColumn), null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use {
                while (it.moveToNext()) {
                    val file = File(it.getString(1) ?: continue)
                    if (includeSubfolders || file.parentFile?.parentFile == Environment.getExternalStorageDirectory()) {
                        files.add(file)
                    }
                }
            }
            return files
        }

        /**
         * The pictures and videos of a folder of the device's storage, newest first.
         */
        @JvmStatic
        fun getFilesFromDirectory(directoryName: String?, includeSubfolders: Boolean): ArrayList<File> {
            val directory = File(Environment.getExternalStorageDirectory(), directoryName ?: "")
            val walk = if (includeSubfolders) directory.walkTopDown() else directory.walkTopDown().maxDepth(1)
            return ArrayList(walk.filter { it.isFile && (isImage(it.name) || isVideo(it.name)) }
                .sortedByDescending { it.lastModified() }.toList())
        }

        @JvmStatic
        fun getVideoId(path: String, resolver: ContentResolver): Long {
            resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media._ID),
                "${MediaStore.Video.Media.DATA} = ?", arrayOf(path), null)?.use {
                if (it.moveToFirst()) return it.getLong(0)
            }
            return 0L
        }

        /**
         * A video's length as "m:ss".
         */
        @JvmStatic
        fun getVideoDuration(resolver: ContentResolver?, uri: Uri): String {
            var millis = 0L
            resolver?.query(uri, arrayOf(MediaStore.Video.Media.DURATION), null, null, null)?.use {
                if (it.moveToFirst()) millis = it.getLong(0)
            }
            val seconds = millis / 1000
            return "%d:%02d".format(seconds / 60, seconds % 60)
        }
    }
}
