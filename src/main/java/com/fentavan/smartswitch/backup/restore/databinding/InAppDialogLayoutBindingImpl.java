/*
 * Concrete binding for in_app_dialog_layout: it maps the view tree into an 18-slot array, passes
 * slots 1 to 17 to the parent's view fields and keeps slot 0, the root CardView, for itself. It
 * has no variables and no observed fields. The only state is a dirty mask under the instance lock,
 * which invalidateAll sets to 0x1 and executeBindings clears without touching any view.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.R;

public class InAppDialogLayoutBindingImpl extends InAppDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped for this layout.
        sIncludes = null;
        // Ids fill slots 1 through 17 and slot 0 is the root, found by tag, giving the 18 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView8, 1);
        sViewsWithIds.put(R.id.textView8, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.textView9, 4);
        sViewsWithIds.put(R.id.textView11, 5);
        sViewsWithIds.put(R.id.forThreeMonths, 6);
        sViewsWithIds.put(R.id.imageView9, 7);
        sViewsWithIds.put(R.id.textView10, 8);
        sViewsWithIds.put(R.id.forMonthView, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.textView24, 11);
        sViewsWithIds.put(R.id.forOneMonth, 12);
        sViewsWithIds.put(R.id.imageView15, 13);
        sViewsWithIds.put(R.id.forSevenDaysView, 14);
        sViewsWithIds.put(R.id.imageView17, 15);
        sViewsWithIds.put(R.id.text2, 16);
        sViewsWithIds.put(R.id.exitDialogTextView, 17);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public InAppDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private InAppDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the parent's parameter at the same position; for example
        // slot 17 from the id table becomes exitDialogTextView and slot 3 becomes view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root was located by its binding tag, which is reset to null once it is mapped.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks the mask dirty and schedules a pass; with nothing to bind, the pass only clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the sole flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock; there are no expressions, so the pass ends
        // there.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
