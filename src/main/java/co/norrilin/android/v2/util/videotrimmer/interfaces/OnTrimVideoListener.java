package co.norrilin.android.v2.util.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void onTrimStarted();

    /**
     * The trimmed copy, written under the destination path.
     */
    void onTrimFinished(Uri uri);

    void onTrimCancelled();

    void onError(String message);
}
