/*
 * Keeps the group name and description fields in step with two observable strings on the view
 * model, and routes the Next button to it. Values flow outward through executeBindings, which
 * reads both observables, registers listeners on them and pushes their text into the fields. Edits
 * flow back through two text watchers that write into the same observables. Four dirty bits (name,
 * description, view model, constants) decide what a pass rewrites, and every entry point sets bits
 * before requesting a rebind.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.group.name.GroupNameViewModel;
import co.norrilin.android.v2.util.binding.EditTextBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;

/**
 * Binds the name and description fields both ways to the view model; the button asks it to go on.
 */
public class V2ActivityGroupNameBindingImpl extends V2ActivityGroupNameBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all four views by their binding tags: root at 0, name
        // at 1, description at 2, button at 3.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final Button mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener groupNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(groupName);
            GroupNameViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getName() != null) {
                viewModel.getName().set(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the name listener, for the description field and viewModel.description.
     */
    private InverseBindingListener groupDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.get()
            //         is viewModel.description.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(groupDescription);
            GroupNameViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getDescription() != null) {
                viewModel.getDescription().set(callbackArg_0);
            }
        }
    };

    public V2ActivityGroupNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V2ActivityGroupNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots hold the registrations on name and description. bindings[2] goes first
        // because the base constructor takes the description field before the name field.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            );
        this.groupDescription.setTag(null);
        this.groupName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constants bit, but 0x8 still falls inside the 0xf mask, so the
                // pass also re-reads both fields before rewriting hints, watchers and the button.
                mDirtyFlags = 0x8L;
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
            setViewModel((GroupNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GroupNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch name and description from the new view model and
            // move the registrations over to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.name and slot 1 viewModel.description.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelDescription = null;
        String viewModelNameGet = null;
        String viewModelDescriptionGet = null;
        GroupNameViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Moves each listener from any earlier observable to the current one, or drops it
                // when the value is null, so a replaced view model stops driving the fields.
                updateRegistration(0, viewModelName);
                updateRegistration(1, viewModelDescription);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.groupName, viewModelNameGet);
            // TextViewBindingAdapter.setText skips text equal to the current contents, so echoing
            // a user's own edit back after the watcher fired leaves the field as typed.
            TextViewBindingAdapter.setText(this.groupDescription, viewModelDescriptionGet);
        }
        // After the constructor only invalidateAll sets 0x8, so hints, watchers, button label and
        // click listener are installed in the first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.groupName, "Group Name");
            EditTextBinding.setHint(this.groupDescription, "Description");
            TextViewBindingAdapter.setTextWatcher(this.groupName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, groupNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.groupDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, groupDescriptionandroidTextAttrChanged);
            TextViewBinding.setText(this.mboundView3, "Next");
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        GroupNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // mViewModel is read at tap time, so the view model set most recently receives
        // onNextClicked; with none set the tap does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNextClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
