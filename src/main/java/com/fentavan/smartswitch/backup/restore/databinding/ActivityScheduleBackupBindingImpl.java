/*
 * Builds the concrete binding for the schedule-backup layout. A static table maps 13 view ids to
 * slots, and the public constructor has mapBindings fill a 14-slot array from the inflated tree.
 * The private constructor then hands those views to the base class and keeps the root.
 * invalidateAll sets a single dirty flag and asks for a rebind, and a binding pass clears it.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.R;

/**
 * Impl for a layout with no variables or expressions; the schedule screen wires its own
 * listeners, so binding only clears the single dirty flag.
 */
public class ActivityScheduleBackupBindingImpl extends ActivityScheduleBackupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so no child bindings are created or forwarded to.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 are reached by id; slot 0 is the root, so mapBindings needs an array of 14.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.scheduler_btn, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.tv_advance_setting, 5);
        sViewsWithIds.put(R.id.cl_advance_setting, 6);
        sViewsWithIds.put(R.id.cl_daily, 7);
        sViewsWithIds.put(R.id.cb_daily_backup, 8);
        sViewsWithIds.put(R.id.cl_weekly, 9);
        sViewsWithIds.put(R.id.cb_weekly_backup, 10);
        sViewsWithIds.put(R.id.cl_monthly, 11);
        sViewsWithIds.put(R.id.cb_monthly_backup, 12);
        sViewsWithIds.put(R.id.native_ad_scheduler, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScheduleBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds each view by id once at construction; the fields never look views up
        // again.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, so cbDailyBackup takes slot
        // 8, cbMonthlyBackup slot 12 and cbWeeklyBackup slot 10; a wrong index here would throw
        // ClassCastException or hand a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs even though it has nothing to
        // apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flag, because invalidateAll in the
            // constructor leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id even though this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being lost mid-update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
