package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.BR;
import com.fentavan.smartswitch.backup.restore.R;

/**
 * Impl for app_bar_main. It has no variables of its own; it binds the included content_main and
 * passes invalidation, pending checks, binding passes and the lifecycle owner on to it.
 */
public class AppBarMainBindingImpl extends AppBarMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds the content_main include in slot 3; the top-bar images are slots
        // 1 and 2, reached by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 3 receives a ContentMainBinding object, not a View; the cast in the private
        // constructor relies on that.
        sIncludes.setIncludes(0,
            new String[] {"content_main"},
            new int[] {3},
            new int[] {R.layout.content_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_drawer, 1);
        sViewsWithIds.put(R.id.iv_prem_main, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two images, and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is a field whose changes mark this one dirty.
        super(bindingComponent, root, 1
            , (com.fentavan.smartswitch.backup.restore.databinding.ContentMainBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // A contained binding asks this one to rebind instead of scheduling its own pass.
        setContainedBinding(this.contentMain);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is this binding's own flag. contentMain's flag 0x1L is set only by
                // onChangeContentMain.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also reaches the views of
        // content_main.
        contentMain.invalidateAll();
        requestRebind();
    }

    /**
     * Also true while content_main's binding is dirty, so a pass on this binding reaches it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id, though this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so anything observed inside content_main follows the same
        // lifecycle as this binding.
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is contentMain, the only local field, matching the count of 1 given to super.
        switch (localFieldId) {
            case 0 :
                return onChangeContentMain((com.fentavan.smartswitch.backup.restore.databinding.ContentMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMain(com.fentavan.smartswitch.backup.restore.databinding.ContentMainBinding ContentMain, int fieldId) {
        // Only BR._all marks this binding dirty. Other field ids from contentMain are left to that
        // binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ed so that a 0x2L from a pending invalidateAll is kept.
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
            // Read and cleared under one lock, so a flag set after this point waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(contentMain);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentMain
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
