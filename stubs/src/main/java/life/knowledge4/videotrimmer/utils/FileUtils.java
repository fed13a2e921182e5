/*
 * Stand-in for the k4l video trimmer's life.knowledge4.videotrimmer.utils.FileUtils (not served by
 * any registry here): the file system path behind a content or file Uri.
 */
package life.knowledge4.videotrimmer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

  /** The path of a file Uri, or the MediaStore data column of a content Uri; null otherwise. */
  public static String getPath(Context context, Uri uri) {
    if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
      return uri.getPath();
    }
    if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
      String[] projection = {MediaStore.MediaColumns.DATA};
      try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        }
      }
    }
    return null;
  }
}
