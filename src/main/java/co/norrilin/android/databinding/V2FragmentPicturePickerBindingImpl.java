/*
 * Binds a PicturePickerV2ViewModel to a layout with a LinearLayout root, a CameraView and two
 * image buttons that start and switch the camera. No observable fields are registered, so dirty
 * bits come only from invalidateAll and setViewModel. The buttons receive fixed click listeners
 * once; each click reads the current mViewModel and calls onStartCamera or onSwitchCamera, so a
 * later view model needs no rebinding of listeners.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2ViewModel;
import co.norrilin.culture.pegadaian.R;

import com.otaliastudios.cameraview.CameraView;

public class V2FragmentPicturePickerBindingImpl extends V2FragmentPicturePickerBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The camera view is found by its id, not by a binding tag, and lands at index 3 of the
        // bindings array.
        sViewsWithIds.put(R.id.camera, 3);
    }
    // views
    private final LinearLayout rootLayout;
    private final ImageView switchCameraButton;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public V2FragmentPicturePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the switch button, 2 the start button, 3 the camera.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V2FragmentPicturePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CameraView) bindings[3]
            );
        this.startCameraButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchCameraButton = (ImageView) bindings[1];
        this.switchCameraButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Source ids 2 and 1 are handed back to _internalCallbackOnClick, where 1 switches and 2
        // starts the camera.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so a full invalidate is what attaches
                // the listeners.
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
            setViewModel((PicturePickerV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PicturePickerV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new view model changes no view; the click
            // listeners pick it up from mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PicturePickerV2ViewModel viewModel = mViewModel;

        // Listeners are attached only on a full-invalidate pass, since only that pass sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.startCameraButton.setOnClickListener(mCallback2);
            this.switchCameraButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PicturePickerV2ViewModel viewModel = mViewModel;



        // Clicks with a null view model, or with a source id other than 1 or 2, do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSwitchCamera();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStartCamera();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
