/*
 * Connects the create-backup screen's inflated views to a CreateBackupActivity listener by routing
 * clicks on twelve views to its handler methods. The static table gives each layout id a slot in
 * the bindings array. The constructor passes those views to the superclass, resets the tags on the
 * bound views and builds twelve click adapters with source ids 1 to 12, then marks flag 0x2 dirty.
 * executeBindings attaches the adapters when 0x2 is set. Each click returns through
 * _internalCallbackOnClick, which reads mListener at that moment and calls the handler for the
 * adapter's id. mDirtyFlags is shared between setters and the binding pass and is guarded by
 * synchronizing on this.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each adapter built in the constructor call back into
 * _internalCallbackOnClick with its fixed source id, so one object serves all twelve clickable
 * views.
 */
public class ActivityCreateBackupBindingImpl extends ActivityCreateBackupBinding implements com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are merged, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 0 to 12 are absent here and
        // belong to the views whose tags the constructor later resets.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.toolbar lands in slot 13, which the private constructor casts as
        // bindings[13] to a ConstraintLayout for the superclass.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.titleActivity, 14);
        sViewsWithIds.put(R.id.skipTop, 15);
        sViewsWithIds.put(R.id.main_layout, 16);
        sViewsWithIds.put(R.id.message, 17);
        sViewsWithIds.put(R.id.iv_tick, 18);
        sViewsWithIds.put(R.id.tv_message_status, 19);
        sViewsWithIds.put(R.id.tv_path, 20);
        sViewsWithIds.put(R.id.create_backup_screen, 21);
        sViewsWithIds.put(R.id.tv_what_to_send, 22);
        sViewsWithIds.put(R.id.iv_messages, 23);
        sViewsWithIds.put(R.id.sms_count, 24);
        sViewsWithIds.put(R.id.tv_messages, 25);
        sViewsWithIds.put(R.id.iv_sms_checked, 26);
        sViewsWithIds.put(R.id.divider1, 27);
        sViewsWithIds.put(R.id.iv_call_icon, 28);
        sViewsWithIds.put(R.id.tv_count_calls, 29);
        sViewsWithIds.put(R.id.tv_call, 30);
        sViewsWithIds.put(R.id.iv_logs_checked, 31);
        sViewsWithIds.put(R.id.divider2, 32);
        sViewsWithIds.put(R.id.iv_user_dictionary, 33);
        sViewsWithIds.put(R.id.tv_user_dictionary_count, 34);
        sViewsWithIds.put(R.id.tv_user_dictionary, 35);
        sViewsWithIds.put(R.id.iv_dictionary_checked, 36);
        sViewsWithIds.put(R.id.divider23, 37);
        sViewsWithIds.put(R.id.iv_cp, 38);
        sViewsWithIds.put(R.id.share_screen, 39);
        sViewsWithIds.put(R.id.tv_where_to_save_backup, 40);
        sViewsWithIds.put(R.id.card_drive, 41);
        sViewsWithIds.put(R.id.iv_drive_icon, 42);
        sViewsWithIds.put(R.id.tv_drive_storage, 43);
        sViewsWithIds.put(R.id.tv_desc_drive, 44);
        sViewsWithIds.put(R.id.iv_right_drive, 45);
        sViewsWithIds.put(R.id.cb_drive, 46);
        sViewsWithIds.put(R.id.divider3, 47);
        sViewsWithIds.put(R.id.iv_storage, 48);
        sViewsWithIds.put(R.id.tv_storage, 49);
        sViewsWithIds.put(R.id.tv_desc_bluetooth_storage, 50);
        sViewsWithIds.put(R.id.iv_right_arrow, 51);
        sViewsWithIds.put(R.id.divider4, 52);
        sViewsWithIds.put(R.id.iv_wifi_icon, 53);
        sViewsWithIds.put(R.id.tv_wifi_storage, 54);
        sViewsWithIds.put(R.id.tv_desc_wifi_storage, 55);
        sViewsWithIds.put(R.id.iv_right_arrow_wifi, 56);
        sViewsWithIds.put(R.id.card_next_schedule, 57);
        sViewsWithIds.put(R.id.tv_next_schedule, 58);
        sViewsWithIds.put(R.id.tv_reminder, 59);
        sViewsWithIds.put(R.id.tv_reminder_text, 60);
        sViewsWithIds.put(R.id.tv_edit_schedule, 61);
        sViewsWithIds.put(R.id.remove_original_screen, 62);
        sViewsWithIds.put(R.id.layout_success, 63);
        sViewsWithIds.put(R.id.message1, 64);
        sViewsWithIds.put(R.id.iv_tick1, 65);
        sViewsWithIds.put(R.id.tv_message_status1, 66);
        sViewsWithIds.put(R.id.tv_path1, 67);
        sViewsWithIds.put(R.id.card_remove_original, 68);
        sViewsWithIds.put(R.id.heading, 69);
        sViewsWithIds.put(R.id.remove_original_consent, 70);
        sViewsWithIds.put(R.id.card_original_deleted, 71);
        sViewsWithIds.put(R.id.iv_original_deleted_success, 72);
        sViewsWithIds.put(R.id.tv_original_deleted, 73);
        sViewsWithIds.put(R.id.native_container_deleted, 74);
        sViewsWithIds.put(R.id.upload, 75);
        // The highest slot is 76, so the array size of 77 passed to mapBindings must stay above
        // every slot used here.
        sViewsWithIds.put(R.id.native_container_share, 76);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 2 to 5 have no public field in the superclass; slots 2 to 5 take the click
     * adapters with ids 2 to 5.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * The number in each adapter's name is three above the source id it carries, for example
     * mCallback4 has id 1 and mCallback15 has id 12.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated root and fills a 77-slot array that the private constructor
     * then reads by index.
     */
    public ActivityCreateBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the superclass constructor's parameter order; a slot whose view
     * has another type throws ClassCastException while the binding is built.
     */
    private ActivityCreateBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[71]
            , (androidx.cardview.widget.CardView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[52]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[53]
            , (androidx.cardview.widget.CardView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[74]
            , (android.widget.FrameLayout) bindings[76]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[54]
            , (android.widget.Button) bindings[75]
            );
        // Each view matched by its tag rather than by id gets its tag reset to null once it is
        // stored.
        this.cancel.setTag(null);
        this.cardBluetooth.setTag(null);
        this.cardWifi.setTag(null);
        this.createBackup.setTag(null);
        this.done.setTag(null);
        this.icCross.setTag(null);
        // The root ConstraintLayout in slot 0 is kept here because the superclass has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.removeOriginal.setTag(null);
        this.skip.setTag(null);
        // Tags the root with this binding so that a later bind or lookup on the same root can find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 12);
        mCallback11 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 9);
        mCallback9 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 10);
        mCallback8 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 11);
        mCallback10 = new OnClickListener(this, 7);
        mCallback7 = new OnClickListener(this, 4);
        // Setting flag 0x2 here makes the first binding pass attach every click adapter even if
        // setListener is never called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it, so a pending 0x1 bit is replaced; executeBindings has no
     * branch for 0x1 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains, from construction until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the listener and is cast to CreateBackupActivity, so an object of another
     * type throws ClassCastException; any other id returns false to show it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((com.fentavan.smartswitch.backup.restore.views.activities.CreateBackupActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Because clicks read mListener when they happen, a new listener takes effect without waiting
     * for executeBindings; passing null turns every click into a no-op.
     */
    public void setListener(@Nullable com.fentavan.smartswitch.backup.restore.views.activities.CreateBackupActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts for the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set by another thread after
        // the copy survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentavan.smartswitch.backup.restore.views.activities.CreateBackupActivity listener = mListener;
        // Only flag 0x2 attaches the adapters. After construction the flags are 0x2, so listeners
        // are attached; after a later setListener the flags are 0x1, so nothing is reattached
        // because the adapters do not depend on the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            // cancel gets id 9 (onCancelClicked), cardBluetooth 6, cardWifi 7, createBackup 11,
            // done 10, icCross 1, the four unnamed layouts 2 to 5, removeOriginal 8 and skip 12.
            this.cancel.setOnClickListener(mCallback12);
            this.cardBluetooth.setOnClickListener(mCallback9);
            this.cardWifi.setOnClickListener(mCallback10);
            this.createBackup.setOnClickListener(mCallback14);
            this.done.setOnClickListener(mCallback13);
            this.icCross.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.removeOriginal.setOnClickListener(mCallback11);
            this.skip.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Listener != null
        boolean listenerJavaLangObjectNull = false;
        // The listener is read once per click, so a click on a binding with no listener set does
        // nothing in every case.
        com.fentavan.smartswitch.backup.restore.views.activities.CreateBackupActivity listener = mListener;



        // The ids follow the adapters' constructor arguments; an id outside 1 to 12 matches no
        // case and the click is ignored.
        switch(sourceId) {
            // Id 1 comes from icCross.
            case 1: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onBackPressed();
                }
                break;
            }
            // Ids 2 to 5 come from the unnamed layouts in slots 2 to 5, in that order.
            case 2: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onSmsClicked();
                }
                break;
            }
            case 3: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onLogsClicked();
                }
                break;
            }
            case 4: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onDictionaryClicked();
                }
                break;
            }
            case 5: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCp();
                }
                break;
            }
            // Id 6 comes from cardBluetooth.
            case 6: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onBluetoothShareClicked();
                }
                break;
            }
            // Id 7 comes from cardWifi.
            case 7: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onDirectShareClicked();
                }
                break;
            }
            // Id 8 comes from removeOriginal.
            case 8: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onRemoveOriginalClicked();
                }
                break;
            }
            // Id 9 comes from cancel.
            case 9: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCancelClicked();
                }
                break;
            }
            // Id 10 comes from done.
            case 10: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onDoneClicked();
                }
                break;
            }
            // Id 11 comes from createBackup.
            case 11: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCreateBackupClicked();
                }
                break;
            }
            // Id 12 comes from skip.
            case 12: {
                // Listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onSkipClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
