/*
 * Concrete binding for a home card that draws its cover and group-type images and its name, and
 * turns taps on the container into viewModel.onClick. A new view model sets bit 0x1, which redraws
 * the images and name. The click listener is attached only on the first pass (bit 0x2). It reads
 * mViewModel at tap time, so it never needs to be re-attached when the view model changes.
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
import co.norrilin.android.generated.callback.OnClickListener;

import co.norrilin.android.v2.ui.home.adapter.ItemHomeBinding;
import co.norrilin.android.v2.ui.home.adapter.ItemHomeViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Draws a home card's cover and group-type icon through ItemHomeBinding.setItemImage.
 */
public class V2ItemHomeBindingImpl extends V2ItemHomeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close image has an id but no binding expression. It is found by id and placed at
        // slot 3.
        sViewsWithIds.put(R.id.close, 3);
    }
    // views
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;

    public V2ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: container/root 0, the two images 1 and 2, close 3 and the name 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V2ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        // The container is both the root and a bound view, so its binding tag is cleared through
        // the field the base class stored.
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 attaches the click listener, and it is also part of the 0x3 mask,
                // so invalidateAll redraws everything and re-attaches the listener.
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
            setViewModel((ItemHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1. Since the listener reads mViewModel when tapped, taps already
            // reach the new view model before the rebind runs.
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
        ItemHomeViewModel viewModel = mViewModel;
        String viewModelName = null;
        // 0x3 is viewModel (0x1) plus first pass (0x2). For example, a setViewModel alone gives
        // 0x1, so the images and name are redone and the listener is left in place.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the name stays null and the text is cleared below.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ItemHomeBinding.setItemImage(this.mboundView1, viewModel, co.norrilin.android.v2.ui.home.adapter.ItemHomeViewModel.IMAGE_COVER);
            // The same helper draws both images, and the constant selects which of the view
            // model's images goes to each view. The view model is passed as is, even when it is
            // null.
            ItemHomeBinding.setItemImage(this.mboundView2, viewModel, co.norrilin.android.v2.ui.home.adapter.ItemHomeViewModel.IMAGE_GROUP_TYPE);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelName);
        }
        // True only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.container.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        ItemHomeViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {
            // A tap is ignored when no view model is set. sourceId is not checked because this
            // binding creates only one callback.
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
