/*
 * Keeps the conversation screen's message field and send button in step with a
 * ConversationViewModel. Three things set bits in mDirtyFlags and request a rebind: setViewModel,
 * a change to the model's message field reported through onFieldChange, and invalidateAll.
 * executeBindings later consumes the bits and touches only the views they cover. Typed text flows
 * back into the model through an inverse listener, and taps on the button reach the model by
 * callback id. The constructor ends with invalidateAll so the first pass also sets the constant
 * hint, label and listeners.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.conversation.ConversationViewModel;
import co.norrilin.android.v2.util.binding.EditTextBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Typed text goes to the view model's message; the button sends it.
 */
public class V2ActivityConversationBindingImpl extends V2ActivityConversationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array, the toolbar to 1 and the message list to
        // 2; slots 0, 3 and 4 are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_real, 1);
        sViewsWithIds.put(R.id.rvMessages, 2);
    }
    // views
    private final LinearLayout mboundView0;
    private final Toolbar mboundView1;
    private final EditText mboundView3;
    private final Button mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;

    public V2ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, toolbar, message list, message field and send button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V2ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to watch the view model's message field.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, now that the reference is kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the full-rebind bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone makes executeBindings redo everything,
                // because every check masks with 0x7 or 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id setViewModel announces; any other id is
        // refused with false.
        if (1 == variableId) {
            setViewModel((ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view model as changed. The next pass re-reads the message but leaves
            // the hint, label and listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the message field registered in executeBindings, and it is the only
                // slot this binding has.
                return onChangeViewModelMessage((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<String> ViewModelMessage, int fieldId) {
        // An ObservableField reports a new value with field id 0. Other ids return false, so no
        // rebind follows.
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
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelMessage = null;
        String viewModelMessageGet = null;

        // Any of the three bits triggers a re-read. Example: a new message value sets 0x1; 0x1 &
        // 0x7 is nonzero, so the text is reset, while 0x1 & 0x4 is zero and the constant steps
        // below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Moves the slot 0 listener onto the current message field and drops the old one.
                // With no model or no field the slot is cleared, and the text becomes null.
                updateRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelMessageGet);
        }
        // The hint, label, text watcher and click listener depend on nothing observable, so they
        // run only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.mboundView3, "Write a message");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView4, "Send");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // The watcher pushes edits through mboundView3androidTextAttrChanged back into the
            // model. The setText above skips text equal to what the field already shows, which
            // keeps this round trip from looping.
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message.get()
            //         is viewModel.message.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // Writes only when both the model and its message field exist; otherwise the typed
            // text stays in the view alone.
            ConversationViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getMessage() != null) {
                viewModel.getMessage().set(((String) (callbackArg_0)));
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        ConversationViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                if (viewModel != null) {

                    // Only source id 1 is wired, and a tap before a view model is set does
                    // nothing.
                    viewModel.onSendClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
