/*
 * Implements the restore screen's binding by routing eleven clickable views to methods of the
 * bound RestoreBackupActivity. The constructor maps the inflated tree into a 58-slot array and
 * hands the slots to the parent constructor. It then clears the tags on slots 0 to 11 and creates
 * one numbered OnClickListener per clickable view. A long of dirty bits, guarded by
 * synchronized(this), decides what executeBindings does, and only the full-invalidation bit
 * attaches the listeners. On a click, _internalCallbackOnClick switches on the listener's number
 * and calls the matching activity method on the current mListener, doing nothing when it is null.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentavan.smartswitch.backup.restore.R;

/**
 * Implements the callback Listener interface so that each OnClickListener built in the
 * constructor, given this and a number, reports clicks back into _internalCallbackOnClick.
 */
public class ActivityRestoreBackupBindingImpl extends ActivityRestoreBackupBinding implements com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot in the bindings array. These slot numbers must agree with
     * the indexes the private constructor reads: for example, R.id.cb_drive_checked goes to slot
     * 20, and bindings[20] becomes cbDriveChecked.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 11 are not listed here; they hold the views whose tags the constructor
        // clears, from the root at 0 to cancel at 11.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.main_layout, 13);
        sViewsWithIds.put(R.id.restore_sources_screen, 14);
        sViewsWithIds.put(R.id.tv_where_to_save_backup, 15);
        sViewsWithIds.put(R.id.iv_drive_icon, 16);
        sViewsWithIds.put(R.id.tv_drive_storage, 17);
        sViewsWithIds.put(R.id.tv_desc_drive, 18);
        sViewsWithIds.put(R.id.iv_right_drive, 19);
        sViewsWithIds.put(R.id.cb_drive_checked, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.iv_storage, 22);
        sViewsWithIds.put(R.id.tv_storage, 23);
        sViewsWithIds.put(R.id.tv_desc_bluetooth_storage, 24);
        sViewsWithIds.put(R.id.iv_info, 25);
        sViewsWithIds.put(R.id.iv_right_arrow, 26);
        sViewsWithIds.put(R.id.cb_local_checked, 27);
        sViewsWithIds.put(R.id.divider3, 28);
        sViewsWithIds.put(R.id.iv_wifi, 29);
        sViewsWithIds.put(R.id.tv_wifi, 30);
        sViewsWithIds.put(R.id.tv_desc_wifi, 31);
        sViewsWithIds.put(R.id.iv_right_arrow_wifi, 32);
        sViewsWithIds.put(R.id.divider1, 33);
        sViewsWithIds.put(R.id.iv_cp, 34);
        sViewsWithIds.put(R.id.iv_right_arrow1, 35);
        sViewsWithIds.put(R.id.restore_backup_screen, 36);
        sViewsWithIds.put(R.id.tv_what_to_send, 37);
        sViewsWithIds.put(R.id.iv_messages, 38);
        sViewsWithIds.put(R.id.sms_count, 39);
        sViewsWithIds.put(R.id.tv_messages, 40);
        sViewsWithIds.put(R.id.iv_sms_checked, 41);
        sViewsWithIds.put(R.id.divider5, 42);
        sViewsWithIds.put(R.id.iv_call_icon, 43);
        sViewsWithIds.put(R.id.tv_count_calls, 44);
        sViewsWithIds.put(R.id.tv_call, 45);
        sViewsWithIds.put(R.id.iv_logs_checked, 46);
        sViewsWithIds.put(R.id.divider4, 47);
        sViewsWithIds.put(R.id.iv_user_dictionary, 48);
        sViewsWithIds.put(R.id.tv_user_dictionary_count, 49);
        sViewsWithIds.put(R.id.tv_user_dictionary, 50);
        sViewsWithIds.put(R.id.iv_dictionary_checked, 51);
        sViewsWithIds.put(R.id.message, 52);
        sViewsWithIds.put(R.id.card_restored, 53);
        sViewsWithIds.put(R.id.iv_success, 54);
        sViewsWithIds.put(R.id.tv_success, 55);
        sViewsWithIds.put(R.id.select, 56);
        // 57 is the highest slot, which is why the public constructor asks mapBindings for 58
        // entries.
        sViewsWithIds.put(R.id.native_container_restored, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot 5 ConstraintLayout gets a click listener, but unlike the other clickable views it
     * has no public field in the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The number in a field name does not match the sourceId the listener carries; mCallback26
     * carries 1 and mCallback36 carries 11. Go by the constructor argument, not the field name,
     * when tracing a click.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Scans the root view into 58 slots using sIncludes and sViewsWithIds, then hands the
     * resulting array to the private constructor.
     */
    public ActivityRestoreBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable objects are tracked, then casts each
     * slot to the parent's parameter type in declaration order. A view of the wrong type at a slot
     * raises ClassCastException here.
     */
    private ActivityRestoreBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[27]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[42]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.CheckBox) bindings[51]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[56]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tag on each of slots 0 to 11 once it has been captured.
        this.cancel.setTag(null);
        this.cardDictionary.setTag(null);
        this.cardLogs.setTag(null);
        this.cardSms.setTag(null);
        this.done.setTag(null);
        this.icDrawer.setTag(null);
        this.layoutDrive.setTag(null);
        this.layoutLocalStorage.setTag(null);
        this.layoutWifi.setTag(null);
        // The root is kept privately as a ConstraintLayout, as is slot 5, which needs a reference
        // only for its click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.restoreBackup.setTag(null);
        // Records this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 2);
        // Each listener's second argument is the sourceId that _internalCallbackOnClick switches
        // on. All of them must exist before invalidateAll, because the first binding pass attaches
        // them.
        mCallback35 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 10);
        mCallback30 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 11);
        mCallback32 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 8);
        mCallback29 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener(this, 9);
        // Requests the first binding pass; with bit 0x2 set, that pass attaches all eleven click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass, because mDirtyFlags starts at -1.
        // It is true again after any setListener or invalidateAll until the next pass clears the
        // flags.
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
        if (1 == variableId) {
            setListener((com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity Listener) {
        // Stores the value first, then sets bit 0x1 and notifies property 1 so observers of
        // getListener see the new value. A rebind with only 0x1 attaches nothing new, since the
        // existing click listeners already read mListener when clicked.
        this.mListener = Listener;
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
        // Snapshots and clears the flags under the lock, so a setListener that races with this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
        // Only the full-invalidation bit attaches listeners, so this block runs on the first pass
        // and after invalidateAll, never for a listener change alone. Example: after only
        // setListener, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallback36);
            this.cardDictionary.setOnClickListener(mCallback33);
            this.cardLogs.setOnClickListener(mCallback32);
            this.cardSms.setOnClickListener(mCallback31);
            this.done.setOnClickListener(mCallback34);
            this.icDrawer.setOnClickListener(mCallback26);
            this.layoutDrive.setOnClickListener(mCallback27);
            this.layoutLocalStorage.setOnClickListener(mCallback28);
            this.layoutWifi.setOnClickListener(mCallback29);
            this.mboundView5.setOnClickListener(mCallback30);
            this.restoreBackup.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId routes clicks as follows: 1 icDrawer to onBackPressed, 2 layoutDrive to
        // showAllBackupData, 3 layoutLocalStorage to onStorageClicked, 4 layoutWifi to
        // onDirectShareClicked, and 5 the slot 5 layout to onCp. Then 6 cardSms goes to
        // onSmsClicked, 7 cardLogs to onLogsClicked, 8 cardDictionary to onDictionaryClicked, 9
        // done to onDoneClicked, 10 restoreBackup to onRestoreBackupClicked, and 11 cancel to
        // onCancelClicked. Any other value matches no case and is ignored.
        switch(sourceId) {
            // Every case reads mListener once into a local, so a concurrent setListener(null)
            // between the null check and the call cannot cause a NullPointerException; a null
            // listener makes the click a no-op.
            case 2: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from a click on layoutDrive.
                    listener.showAllBackupData();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from the restoreBackup button.
                    listener.onRestoreBackupClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from the slot 5 layout, the only clickable view without a public
                    // field.
                    listener.onCp();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from layoutLocalStorage.
                    listener.onStorageClicked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from the cancel button.
                    listener.onCancelClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from cardLogs.
                    listener.onLogsClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from cardSms.
                    listener.onSmsClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from cardDictionary.
                    listener.onDictionaryClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from layoutWifi, which maps to onDirectShareClicked rather than a
                    // Wi-Fi-named method.
                    listener.onDirectShareClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // A click on icDrawer runs the activity's back handling through onBackPressed.
                    listener.onBackPressed();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Reached from the done button.
                    listener.onDoneClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
