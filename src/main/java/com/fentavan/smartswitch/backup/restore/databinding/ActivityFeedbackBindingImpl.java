/*
 * Binds activity_feedback. mapBindings gathers seven views into slots, the superclass receives the
 * checkboxes, text views and button, and the root and submit tags are cleared. Dirty flags decide
 * what executeBindings does, and its one effect is putting mCallback1 on the submit button. A
 * click on that button comes back through _internalCallbackOnClick and reaches onSubmitClicked on
 * whichever FeedbackActivity is set at that moment.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.BR;
import com.fentavan.smartswitch.backup.restore.R;

/**
 * Concrete binding for activity_feedback: it wires the submit button to the listener activity
 * through the generated click wrapper.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the tagged submit button; slots 2 to 6 are reached by id.
        sViewsWithIds.put(R.id.design, 2);
        sViewsWithIds.put(R.id.functionality, 3);
        sViewsWithIds.put(R.id.performance, 4);
        sViewsWithIds.put(R.id.feedback_layout, 5);
        sViewsWithIds.put(R.id.feedback, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root is slot 0, submit is slot 1, and the five id-mapped views
        // fill slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once mapping is done, and setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing also clears the all-ones start value of mDirtyFlags,
                // so after the constructor the flags read 0x2 until the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.listener (1) is accepted and any other id returns false; a value that is not a
        // FeedbackActivity throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.fentavan.smartswitch.backup.restore.views.activities.FeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fentavan.smartswitch.backup.restore.views.activities.FeedbackActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets flag 0x1, but executeBindings tests only 0x2, so a new listener leads to a pass
            // that changes no view; clicks pick up the new listener by reading mListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change made during this pass sets
        // fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentavan.smartswitch.backup.restore.views.activities.FeedbackActivity listener = mListener;
        // The click wrapper reads mListener on each click, so it is attached once, on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submit.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.fentavan.smartswitch.backup.restore.views.activities.FeedbackActivity listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // A click before the listener is set does nothing.
        if (listenerJavaLangObjectNull) {



            // Calls the FeedbackActivity set at click time, not the one that was set when the
            // click listener was attached.
            listener.onSubmitClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
