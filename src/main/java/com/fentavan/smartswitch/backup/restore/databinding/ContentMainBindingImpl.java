/*
 * Concrete binding for content_main: it maps the inflated view tree into a 45-slot array, hands
 * the slots to the parent's view fields and wires three cards to click callbacks that forward to
 * the current MainActivity listener. Its only mutable state is a 64-bit dirty mask guarded by
 * synchronizing on this. invalidateAll sets bit 0x2 and setListener sets bit 0x1, and
 * executeBindings takes the mask and clears it under the lock before acting. Only bit 0x2 attaches
 * the click listeners. Swapping the listener needs no re-attachment, because each callback reads
 * mListener when the click arrives.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.R;

/**
 * Implements the callback Listener interface so the three OnClickListener objects, each built with
 * this binding and a source id, can be answered in _internalCallbackOnClick.
 */
public class ContentMainBindingImpl extends ContentMainBinding implements com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped for this layout.
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. The ids fill slots 4 through 44,
        // and slots 0 to 3 hold the root and the three clickable cards, which the library finds by
        // tag rather than id. That gives 45 slots, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_last_backup, 4);
        sViewsWithIds.put(R.id.view_green, 5);
        sViewsWithIds.put(R.id.tv_last_backup, 6);
        sViewsWithIds.put(R.id.smsLayout, 7);
        sViewsWithIds.put(R.id.sms_linear_layout, 8);
        sViewsWithIds.put(R.id.tv_sms_count, 9);
        sViewsWithIds.put(R.id.tv_message, 10);
        sViewsWithIds.put(R.id.iv_sms_small, 11);
        sViewsWithIds.put(R.id.callsLayout, 12);
        sViewsWithIds.put(R.id.tv_call_count, 13);
        sViewsWithIds.put(R.id.tv_call, 14);
        sViewsWithIds.put(R.id.iv_call_small, 15);
        sViewsWithIds.put(R.id.tv_backup_location, 16);
        sViewsWithIds.put(R.id.tv_path_backup_location, 17);
        sViewsWithIds.put(R.id.tv_view_details_last_backup, 18);
        sViewsWithIds.put(R.id.card_next_schedule, 19);
        sViewsWithIds.put(R.id.view_red, 20);
        sViewsWithIds.put(R.id.tv_next_schedule, 21);
        sViewsWithIds.put(R.id.tv_reminder, 22);
        sViewsWithIds.put(R.id.tv_reminder_text, 23);
        sViewsWithIds.put(R.id.tv_edit_schedule, 24);
        sViewsWithIds.put(R.id.ad_layout, 25);
        sViewsWithIds.put(R.id.native_container_main, 26);
        sViewsWithIds.put(R.id.old_phone_layout, 27);
        sViewsWithIds.put(R.id.tv_send_data, 28);
        sViewsWithIds.put(R.id.tv_send_data_desc, 29);
        sViewsWithIds.put(R.id.iv_send_data_icon, 30);
        sViewsWithIds.put(R.id.old_phone_next, 31);
        sViewsWithIds.put(R.id.new_phone_layout, 32);
        sViewsWithIds.put(R.id.tv_recieve_data, 33);
        sViewsWithIds.put(R.id.tv_receive_data_desc, 34);
        sViewsWithIds.put(R.id.iv_receive_data_icon, 35);
        sViewsWithIds.put(R.id.new_phone_next, 36);
        sViewsWithIds.put(R.id.iv_cp, 37);
        sViewsWithIds.put(R.id.backup_data_layout, 38);
        sViewsWithIds.put(R.id.tv_backup_data, 39);
        sViewsWithIds.put(R.id.tv_backup_data_desc, 40);
        sViewsWithIds.put(R.id.iv_backup_data_icon, 41);
        sViewsWithIds.put(R.id.backup_phone_next, 42);
        sViewsWithIds.put(R.id.ad_layout1, 43);
        sViewsWithIds.put(R.id.native_container, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source ids used below: 1 goes on cardOld, 2 on cardNew and 3 on cardBackupData, and each id
     * selects one branch of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the parent's parameter at the same position; for example
        // slot 25 from the id table becomes adLayout, and slot 1 becomes cardOld. Changing the
        // layout means keeping the table, these casts and the parent's parameter list in step.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[20]
            );
        // These three cards and the root were located by their binding tags, and the tags are
        // reset to null once the views are mapped.
        this.cardBackupData.setTag(null);
        this.cardNew.setTag(null);
        this.cardOld.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 2);
        // Callbacks are created once here and reused; executeBindings only attaches them and never
        // builds new ones.
        mCallback1 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 and schedules a pass, so the first executeBindings attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-refresh bit;
                // since that bit triggers all the work executeBindings does, nothing pending is
                // lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a scheduled binding pass has not yet run
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the one this binding treats as the listener, the same id it passes to
        // notifyPropertyChanged below; any other id is reported as not set.
        if (1 == variableId) {
            // A non-MainActivity value under id 1 throws ClassCastException at this cast.
            setListener((com.fentavan.smartswitch.backup.restore.views.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fentavan.smartswitch.backup.restore.views.activities.MainActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORs so a pending full refresh (0x2) is kept alongside the listener bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change observers of this binding that the listener changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock; a setListener that runs during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
        // Worked case: after only setListener, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so nothing is
        // re-attached; after construction or invalidateAll it is 0x2 and the three listeners are
        // set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardBackupData.setOnClickListener(mCallback3);
            this.cardNew.setOnClickListener(mCallback2);
            this.cardOld.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called with the source id of the callback that fired; an id outside 1 to 3 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // mListener is copied to a local first, so a concurrent setListener cannot swap it
                // between the null check and the call; a click before any listener is set is
                // ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // cardOld clicks end here.
                    listener.createBackup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // cardNew clicks end here, with the same null guard as case 1.
                    listener.restoreBackup();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // cardBackupData clicks end here, with the same null guard as case 1.
                    listener.backupData();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
