/*
 * Concrete binding for a group row. It finds the root LinearLayout, an ImageView and two TextViews
 * by their binding tags and fills them from a GroupDataModel. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets the refresh bit 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it reads the
 * group's picture URL, name and type, then writes them, passing the URL and a default cover
 * drawable to ImageViewBinding.loadImage.
 */
package co.norrilin.android.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows the group's picture, name and type. A group's fields do not change while it is shown, so
 * they are read when it is set.
 */
public class V2ItemGroupBindingImpl extends V2ItemGroupBinding  {

    /**
     * Both are null, so there are no includes and no id lookups; each bound view is found by its
     * tag.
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

    public V2ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 slots hold the root at index 0, the picture at 1, the name at 2 and the type at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V2ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the refresh bit, so the first pass writes all three views even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2 alone. Since 0x2 & 0x3 is non-zero,
                // the next executeBindings rewrites every view.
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
        // Only variable id 1 is accepted, cast to GroupDataModel. Other ids are ignored and return
        // false.
        if (1 == variableId) {
            setViewModel((GroupDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GroupDataModel ViewModel) {
        // A null model is accepted; the next binding then writes null name and type and a null
        // picture URL.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending refresh; after construction the flags become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for variable 1, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a model set during binding sets
            // fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        // The field is read once, so every read below uses the same model reference.
        GroupDataModel viewModel = mViewModel;
        String viewModelGroupPictureSecureUrl = null;
        String viewModelName = null;
        String viewModelGroupType = null;

        // 0x3 matches a new model (0x1) or a full refresh (0x2). Either bit causes the getters to
        // be called again, so a changed model field shows only after such a bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // Without a model all three values stay null. The picture URL is also null when
                // getGroupPicture returns null. loadImage then receives that null URL with
                // R.drawable.ic_default_group_cover, the only other non-null argument besides the
                // ImageView.
                if (viewModel != null) {
                    // read viewModel.groupPicture.secureUrl
                    viewModelGroupPictureSecureUrl = viewModel.getGroupPicture() != null ? viewModel.getGroupPicture().getSecureUrl() : null;
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.groupType
                    viewModelGroupType = viewModel.getGroupType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageViewBinding.loadImage(this.mboundView1, (Integer) null, (Bitmap) null, (String) null, (String) null, (String) null, viewModelGroupPictureSecureUrl, R.drawable.ic_default_group_cover, (Uri) null);
            // The name and the group type each go to their own TextView, in the same pass as the
            // picture.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGroupType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
