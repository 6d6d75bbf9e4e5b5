/*
 * Concrete data binding for the navigation drawer layout. It finds the drawer's views, attaches a
 * click handler to seven menu entries and forwards each click to the MainActivity held as the
 * listener variable. mapBindings fills a 19-slot view array once, and the constructor hands those
 * views to the superclass. Clicks reach _internalCallbackOnClick through OnClickListener wrappers
 * that carry ids 1 to 7. Dirty-flag bits, guarded by synchronized(this), record what changed, and
 * executeBindings consumes them on the next rebind.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets every click wrapper call back into this one object,
 * which tells the entries apart by the integer source id each wrapper carries.
 */
public class LayoutNavigationDrawerBindingImpl extends LayoutNavigationDrawerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slots in the bindings array.
        // Slots 0 to 7 are the root and the seven clickable text views, filled from the layout's
        // binding tags; the ids listed here take slots 8 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.iv_settings, 11);
        sViewsWithIds.put(R.id.iv_restore, 12);
        sViewsWithIds.put(R.id.iv_feedback, 13);
        sViewsWithIds.put(R.id.iv_more_apps, 14);
        sViewsWithIds.put(R.id.iv_privacy_policy, 15);
        sViewsWithIds.put(R.id.iv_rate_us, 16);
        sViewsWithIds.put(R.id.iv_prem, 17);
        // cp_drawer takes slot 18, the last of the 19 slots requested from mapBindings.
        sViewsWithIds.put(R.id.cp_drawer, 18);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutNavigationDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 19 views indexed by the
        // slots above, so later code never needs findViewById.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: feedback
        // is slot 3, settings slot 1, title slot 9. The 0 is the count of observable fields, since
        // this layout binds none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[10]
            , (TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // The binding tags were only needed to locate views during mapping, so they are cleared
        // once the views are stored.
        this.feedback.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.moreApps.setTag(null);
        this.privacyPolicy.setTag(null);
        this.rateUs.setTag(null);
        this.restore.setTag(null);
        this.settings.setTag(null);
        this.tvPremium.setTag(null);
        // Tags the root view with this binding so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        // Field initializers run before this body, so mDirtyFlags starts as all ones.
        // invalidateAll then sets it to 0x2, and the first executeBindings attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Flag 0x2 alone does all the view work, and a
                // pending 0x1 would change no view anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setListener, although
            // executeBindings does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "listener" variable
        if (1 == variableId) {
            // A value that is not a MainActivity throws ClassCastException here. Any other id
            // returns false, so the caller can tell that this layout has no such variable.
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
            // Bit 0x1 marks the listener as changed. No view update depends on it, because the
            // click handlers read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 1, the listener, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock the setters use. A flag set while
        // the bindings run is therefore kept for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;

        // Only the 0x2 bit set by invalidateAll wires the views; a change of listener alone leaves
        // them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            // Callback ids per view: settings 1, restore 2, feedback 3, more apps 4, privacy
            // policy 5, rate us 6, premium 7. These ids select the case in
            // _internalCallbackOnClick.
            this.feedback.setOnClickListener(mCallback3);
            this.moreApps.setOnClickListener(mCallback4);
            this.privacyPolicy.setOnClickListener(mCallback5);
            this.rateUs.setOnClickListener(mCallback6);
            this.restore.setOnClickListener(mCallback2);
            this.settings.setOnClickListener(mCallback1);
            this.tvPremium.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper that received the click. Ids outside 1 to 7 match no
        // case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // mListener is read once into a local, so a concurrent setListener(null) cannot
                // clear it between this check and the call. A click while no listener is set is
                // ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onSettingsClicked();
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




                    // The restore entry calls restoreBackup with the fixed argument 0.
                    listener.restoreBackup(0);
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




                    listener.onFeedbackClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMoreAppsClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onPrivacyPolicyClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.rateUs();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.fentavan.smartswitch.backup.restore.views.activities.MainActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onPremiumClick();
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
