/*
 * Data-binding adapter for the aboutUsValues attribute, which rebuilds a LinearLayout's rows from
 * a list of value view models.
 */
package co.norrilin.android.ui.aboutus;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import co.norrilin.android.databinding.ItemAboutUsValueBinding;
import co.norrilin.android.viewmodel.AboutUsItemValueViewModel;

import java.util.List;

/**
 * Fills the about page's list of values: one item_about_us_value row per value that is not
 * deleted.
 */
public class AboutUsValuesBinding {

    @BindingAdapter("aboutUsValues")
    public static void setValues(LinearLayout container, List<AboutUsItemValueViewModel> values) {
        // Clearing first keeps rows from piling up on rebinds, and a null list leaves the
        // container empty; for example, three values with one deleted give two rows.
        container.removeAllViews();
        if (values == null) return;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (AboutUsItemValueViewModel value : values) {
            if (value.getDeleted()) continue;
            ItemAboutUsValueBinding row = ItemAboutUsValueBinding.inflate(inflater, container, true);
            row.setViewModel(value);
            row.executePendingBindings();
        }
    }
}
