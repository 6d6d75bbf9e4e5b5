package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.BR;
import com.fentavan.smartswitch.backup.restore.R;

/**
 * Impl for activity_main. It has no variables of its own; it binds its two included layouts and
 * passes invalidation, pending checks, binding passes and the lifecycle owner on to them.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds both includes: app_bar_main in slot 1, layout_navigation_drawer
        // in slot 2. No other view is bound, so there is no id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"app_bar_main", "layout_navigation_drawer"},
            new int[] {1, 2},
            new int[] {R.layout.app_bar_main, R.layout.layout_navigation_drawer});
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: each included binding is a field whose changes mark this one dirty.
        super(bindingComponent, root, 2
            , (com.fentavan.smartswitch.backup.restore.databinding.AppBarMainBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.fentavan.smartswitch.backup.restore.databinding.LayoutNavigationDrawerBinding) bindings[2]
            );
        // A contained binding asks this one to rebind instead of scheduling its own pass.
        setContainedBinding(this.appBarMain);
        // Cleared before setRootTag, because the root is slot 0 and clearing it afterwards would
        // erase the root tag.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.layoutNavigationDrawer);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full flag. The includes are invalidated too, so they rebind in the
                // same pass.
                mDirtyFlags = 0x4L;
        }
        appBarMain.invalidateAll();
        layoutNavigationDrawer.invalidateAll();
        requestRebind();
    }

    /**
     * Also true while an included binding is dirty, so executePendingBindings on this binding
     * reaches theirs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        if (layoutNavigationDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner as this binding.
        appBarMain.setLifecycleOwner(lifecycleOwner);
        layoutNavigationDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is appBarMain and 1 is layoutNavigationDrawer, matching flags 0x1 and
            // 0x2.
            case 0 :
                return onChangeAppBarMain((com.fentavan.smartswitch.backup.restore.databinding.AppBarMainBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNavigationDrawer((com.fentavan.smartswitch.backup.restore.databinding.LayoutNavigationDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarMain(com.fentavan.smartswitch.backup.restore.databinding.AppBarMainBinding AppBarMain, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. Any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNavigationDrawer(com.fentavan.smartswitch.backup.restore.databinding.LayoutNavigationDrawerBinding LayoutNavigationDrawer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // batch finished
        // Nothing of this layout is bound; each included binding runs its own pending pass.
        executeBindingsOn(appBarMain);
        executeBindingsOn(layoutNavigationDrawer);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarMain
        flag 1 (0x2L): layoutNavigationDrawer
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
