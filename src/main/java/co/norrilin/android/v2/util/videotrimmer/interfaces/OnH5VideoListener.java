package co.norrilin.android.v2.util.videotrimmer.interfaces;

public interface OnH5VideoListener {

    /**
     * The video is loaded and its length known.
     */
    void onVideoPrepared();
}
