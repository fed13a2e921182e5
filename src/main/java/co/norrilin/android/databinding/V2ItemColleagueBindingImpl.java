/*
 * Binds an ItemColleagueViewModel into the colleague row. setViewModel records the model and sets
 * dirty bit 0x1; executeBindings later reads the avatar URL, full name and job title and writes
 * them to one image and two text views. invalidateAll uses bit 0x2, and either bit triggers the
 * same full write. The full name feeds both the avatar call and the first text view.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.norrilin.android.v2.ui.listcolleagues.adapter.ItemColleagueViewModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;

/**
 * Shows the colleague's round picture, name and job title.
 */
public class V2ItemColleagueBindingImpl extends V2ItemColleagueBinding {

    /**
     * Both tables are null: every view is found by mapBindings from the layout alone, with no id
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public V2ItemColleagueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the array: index 0 is the root LinearLayout, 1 the ImageView, 2 the name
        // TextView and 3 the job title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V2ItemColleagueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1 bit, but 0x2 alone still satisfies the 0x3
                // test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Any other id returns false. A value of the wrong type
        // for id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((ItemColleagueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemColleagueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; setting the same model again still causes a rewrite.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during the pass are left for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemColleagueViewModel viewModel = mViewModel;
        String viewModelAvatarUrl = null;
        String viewModelFullName = null;
        String viewModelJobTitle = null;
        // Both defined bits fall in 0x3, so any pending work rewrites all three views. Example:
        // with flags 0x2 and no model, the avatar call and both texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                // The getters run only for a non-null model; otherwise the null defaults clear the
                // views.
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                    viewModelFullName = viewModel.getFullName();
                    viewModelJobTitle = viewModel.getJobTitle();
                }
            // Name and URL go in together; the last argument is always null.
            ImageViewBinding.setAvatar(this.mboundView1, viewModelAvatarUrl, viewModelFullName, null);
            // The library text adapter skips the update when the new text equals the current text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFullName);
            // Same adapter and the same skip-on-equal rule, for the job title.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelJobTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
