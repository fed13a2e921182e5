/*
 * Binds AboutUsViewModel to the about-us views through a dirty-flag cycle. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and writes only the views they call for. Bit 0x1 means the
 * model changed, and bit 0x2 means a full refresh, which also writes the fixed heading texts. The
 * model's getters are read once per pass and no field is observed, so later changes inside the
 * model show only after setViewModel or invalidateAll runs again.
 */
package co.norrilin.android.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.ui.aboutus.AboutUsValuesBinding;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.android.viewmodel.AboutUsItemValueViewModel;
import co.norrilin.android.viewmodel.AboutUsViewModel;

import java.util.ArrayList;

/**
 * Shows the organization's logo, name and description, its mission and vision under their
 * headings, and its values as rows.
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both set to null, mapBindings fills all ten slots from the views' tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ScrollView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;

    public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9; the index order fixes which view each field below receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this swaps the all-ones start value for the
        // full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full refresh covers any pending model bit, because the 0x3
                // mask runs the model block for 0x2 too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is BR.viewModel. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so a pending full refresh survives: 0x2 becomes 0x3 and the headings still
            // get written.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that viewModel changed, then asks for the pass
        // that writes the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set while the views are being written starts
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutUsViewModel viewModel = mViewModel;
        String viewModelLogo = null;
        String viewModelName = null;
        String viewModelDescription = null;
        String viewModelMission = null;
        String viewModelVision = null;
        ArrayList<AboutUsItemValueViewModel> viewModelValues = null;

        // Runs when the model changed or on a full refresh. For example, setViewModel with flags
        // at 0 gives 0x1, so this block runs and the heading block below does not.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all six locals stay null, so the views get null text, a null
                // image URL and null values.
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.mission
                    viewModelMission = viewModel.getMission();
                    // read viewModel.vision
                    viewModelVision = viewModel.getVision();
                    // read viewModel.values
                    viewModelValues = viewModel.getValues();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageViewBinding.loadImage(this.mboundView1, (Integer) null, (Bitmap) null, viewModelLogo, (String) null,
                    (String) null, (String) null, (Integer) null, (Uri) null);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDescription);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelMission);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelVision);
            AboutUsValuesBinding.setValues(this.mboundView9, viewModelValues);
        }
        // Full refresh only: the headings are constants, so a model change alone never rewrites
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView4, "Mission");
            TextViewBinding.setText(this.mboundView6, "Vision");
            TextViewBinding.setText(this.mboundView8, "Values");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
