/*
 * Fills the activity row from an ItemActivityViewModel. setViewModel stores the model, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later copies the avatar URL, name, message and
 * read state into the views. The dirty bits live in one long guarded by the instance lock.
 * invalidateAll sets bit 0x2, and either bit makes the pass rewrite every view. A null model still
 * binds: the texts become null and the row takes the unread color.
 */
package co.norrilin.android.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.norrilin.android.v2.ui.listactivities.adapter.ItemActivityViewModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.culture.pegadaian.R;

public class V2ItemActivityBindingImpl extends V2ItemActivityBinding  {

    /**
     * Both tables are null, so mapBindings collects the views without an id lookup table or
     * included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ImageView mboundView1;
    private final TextView mboundView2;

    public V2ItemActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 sizes the array that mapBindings fills. Index 0 is the root LinearLayout, 1 the
        // ImageView and 2 the TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2ItemActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty, so the first pass runs even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 bit is replaced, but 0x2 still passes
                // the 0x3 test, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Other ids return false and change nothing. A value of
        // another type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((ItemActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps an earlier 0x2 bit. Setting the same model again still causes a full pass.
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
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set after this point survive
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemActivityViewModel viewModel = mViewModel;
        String viewModelAvatarUrl = null;
        String viewModelName = null;
        CharSequence viewModelMessage = null;
        boolean viewModelIsRead = false;
        int viewModelIsReadContainerAndroidColorWhiteContainerAndroidColorActivityUnread = 0;

        // Only bits 0x1 and 0x2 exist, so any pending work recomputes every value. Example: right
        // after construction the flags are 0x2 and there is no model, so isRead stays false and
        // the background resolves to activity_unread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the null and false defaults stay, so earlier values in the
                // views are overwritten rather than kept.
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.isRead
                    viewModelIsRead = viewModel.isRead();
                }


                // read viewModel.isRead ? @color/white : @color/activity_unread
                viewModelIsReadContainerAndroidColorWhiteContainerAndroidColorActivityUnread = ((viewModelIsRead) ? (getColorFromResource(container, R.color.white)) : (getColorFromResource(container, R.color.activity_unread)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelIsReadContainerAndroidColorWhiteContainerAndroidColorActivityUnread));
            // Passes the name read above along with the URL; the last argument is always a null
            // Uri.
            ImageViewBinding.setAvatar(this.mboundView1, viewModelAvatarUrl, viewModelName, (Uri) null);
            // The library text adapter skips the update when the new content equals the current
            // text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
