/*
 * Concrete binding for a label chip that writes the title text and toggles the icon's visibility.
 * executeBindings reads the title and isAnnouncement holders with get() but never registers them.
 * The zero local field count and the onFieldChange that always returns false confirm this. A value
 * changed inside those holders therefore shows only after setViewModel or invalidateAll sets a
 * dirty bit and the scheduled rebind runs.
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

import co.norrilin.android.v2.ui.ItemLabelV2ViewModel;

/**
 * Shows the label's title; the icon only for an announcement label. The chip's fields are set
 * before the view model, so they are read when it is set, not observed.
 */
public class V2ItemLabelBindingImpl extends V2ItemLabelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView2;

    public V2ItemLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three slots, all filled from binding tags: the container at 0, the icon at 1
        // and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2ItemLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.labelContainer.setTag(null);
        // Both public views take part in bindings, so their tags are cleared through the
        // base-class fields.
        this.labelIcon.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the start value with the first-pass bit 0x2, which is enough for the
                // 0x3 mask to run everything once.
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
        if (1 == variableId) {
            setViewModel((ItemLabelV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemLabelV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so a pending first pass is not lost.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemLabelV2ViewModel viewModel = mViewModel;
        String viewModelTitleGet = null;
        Boolean viewModelIsAnnouncementGet = null;
        int viewModelIsAnnouncementViewVISIBLEViewGONE = 0;

        // 0x3 is viewModel (0x1) plus first pass (0x2). Either bit recomputes both the title and
        // the icon visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModel.getTitle().get();
                    // read viewModel.isAnnouncement.get()
                    viewModelIsAnnouncementGet = viewModel.isAnnouncement().get();
                }
                // Boolean.TRUE.equals accepts null. With no view model, or with a null or false
                // value, the icon is GONE, and only an actual TRUE makes it VISIBLE. Example:
                // isAnnouncement holding null gives GONE.
                viewModelIsAnnouncementViewVISIBLEViewGONE = Boolean.TRUE.equals(viewModelIsAnnouncementGet) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.labelIcon.setVisibility(viewModelIsAnnouncementViewVISIBLEViewGONE);
            // A null title, for instance when no view model is set, clears the chip's text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
