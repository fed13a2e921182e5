/*
 * Callback interface that receives a single View through listen.
 */
package co.norrilin.android.util.listener;

import android.view.View;

public interface ViewListener {

    void listen(View view);

}
