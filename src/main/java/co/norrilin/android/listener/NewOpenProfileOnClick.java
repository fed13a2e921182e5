/*
 * Click listener that opens the profile screen of the given user, passing only that user's id to
 * the screen.
 */
package co.norrilin.android.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.viewmodel.UserViewModel;

public class NewOpenProfileOnClick implements View.OnClickListener {

    private final Context context;
    private final UserViewModel userViewModel;

    public NewOpenProfileOnClick(Context context, UserViewModel userViewModel) {
        this.context = context;
        this.userViewModel = userViewModel;
    }

    @Override
    public void onClick(View view) {
        // The intent is built and started with the clicked view's context.
        Intent intent = UserProfileV2Activity.Companion.newIntent(view.getContext(), userViewModel.getId());
        view.getContext().startActivity(intent);
    }
}
