/*
 * Binds a FabModel to a menu item: the icon resource goes to icon and the title goes to the text
 * view. setModel, and setVariable with id 1, set dirty bit 0x1 and request a rebind.
 * invalidateAll, called from the constructor, sets bit 0x2. executeBindings copies and clears the
 * bits under the lock and, if either bit was set, reads both model properties and applies them.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.norrilin.android.model.datamodel.FabModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows the model's icon and title.
 */
public class ItemMainFabBindingImpl extends ItemMainFabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // button and icon have ids but no binding tag, so they are mapped by id into slots 2 and
        // 3, after the root at 0 and the tagged text view at 1; that is why mapBindings gets size
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ItemMainFabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMainFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped views go to the base constructor, which stores them in the public button
        // and icon fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; any earlier bit is dropped, but 0x2 alone still
                // passes the 0x3 test.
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
            setModel((FabModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(FabModel Model) {
        this.mModel = Model;
        synchronized(this) {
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
        // The flags are copied and cleared under the lock, so a concurrent setModel leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FabModel model = mModel;
        int modelIconRes = 0;
        String modelTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the defaults stay, and icon resource 0 and a null title are
                // still applied.
                if (model != null) {
                    // read model.iconRes
                    modelIconRes = model.getIconRes();
                    // read model.title
                    modelTitle = model.getTitle();
                }
            this.icon.setImageResource(modelIconRes);
            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
