/*
 * Shows the about screen from a serializable view model that the launching intent carries under
 * the key "aboutUsViewModel". The title is read from the model's info, the layout is bound to the
 * model, and the toolbar is set up last.
 */
package co.norrilin.android.ui.aboutus;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.norrilin.android.databinding.ActivityAboutUsBinding;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.viewmodel.AboutUsViewModel;
import co.norrilin.culture.pegadaian.R;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAboutUsBinding activityAboutUsBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_about_us);

        // Callers must put the model under this key. There is no null check before its info is
        // read on the next line.
        AboutUsViewModel aboutUsViewModel = (AboutUsViewModel) getIntent()
                .getSerializableExtra("aboutUsViewModel");

        setTitle(aboutUsViewModel.info.getTitle());
        activityAboutUsBinding.setViewModel(aboutUsViewModel);
        setupToolbar();
    }
}
