/*
 * Keeps the dialog's link EditText and the view model's link field in step in both directions.
 * From model to view: setViewModel or a change in the ObservableField sets a dirty bit, and
 * executeBindings then reads the field, watches it through slot 0 and writes its text into the
 * EditText. From view to model: a text watcher added on the first full pass calls
 * linkandroidTextAttrChanged, which copies the text back into the field.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.v2.ui.feed.composer.ItemAddLinkViewModel;

/**
 * Binds the link field both ways to viewModel.link: what is typed is written back to it.
 */
public class DialogAddLinkBindingImpl extends DialogAddLinkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener linkandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change; it reads the current text and does nothing when the model or
        // its link field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.link.get()
            //         is viewModel.link.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(link);
            ItemAddLinkViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelLink = viewModel.getLink();
                if (viewModelLink != null) {
                    // Setting the field notifies its observers, which marks flag 0 and schedules a
                    // pass. That pass writes the same text back, and the adapter's setText leaves
                    // the view alone when the text is equal, so typing does not loop.
                    viewModelLink.set(callbackArg_0);
                }
            }
        }
    };

    public DialogAddLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the link EditText at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogAddLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observable slot, index 0, which is used for viewModel.link.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            );
        // Clears the link view's marker tag, as is done for the root below.
        this.link.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the flag for the whole layout. It alone makes executeBindings add the
                // text watcher, and it also falls within the 0x7L mask that rereads the model.
                mDirtyFlags = 0x4L;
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
        // 1 is the id this binding treats as the viewModel variable; a value of another type
        // throws ClassCastException here.
        if (1 == variableId) {
            setViewModel((ItemAddLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemAddLinkViewModel ViewModel) {
        // Null is accepted; the next pass then unregisters the old link field and sets the text to
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks that the model itself changed, so the next pass rereads viewModel.link.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and only slot 0 is used.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLink((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLink(ObservableField<String> ViewModelLink, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what an ObservableField reports
        // on set; returning true lets the superclass schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so changes that arrive
            // during the pass set new bits and get a pass of their own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelLink = null;
        String viewModelLinkGet = null;
        ItemAddLinkViewModel viewModel = mViewModel;

        // 0x7L covers all three flags. For example, setViewModel alone leaves 0x2L, and 0x2L &
        // 0x7L is nonzero, so the model is reread.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.link
                    viewModelLink = viewModel.getLink();
                }
                // Called even with null: it moves the listener from any previous link field to
                // this one, or drops it, so only the current field can mark the binding dirty.
                updateRegistration(0, viewModelLink);

                if (viewModelLink != null) {
                    // read viewModel.link.get()
                    viewModelLinkGet = viewModelLink.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.link, viewModelLinkGet);
        }
        // Only invalidateAll sets 0x4L, so the watcher is added on the first pass after
        // construction and not again after setViewModel; with 0x2L alone, 0x2L & 0x4L is 0.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.link, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, linkandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.link
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
