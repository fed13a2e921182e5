package co.norrilin.android.listener;

/**
 * The outcome of a request made for a view.
 */
public interface ApiListener {

    void onSuccess(Object data);

    void onFailure(String message);
}
