/*
 * Maps the app's layout resource ids to their binding classes for the data-binding runtime. A
 * resource id is first turned into a small local number from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks the root view's tag and
 * builds the matching Impl. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a bindable-property id into its name
 * through InnerBrLookup. Each table is static and filled once, so every bound layout needs
 * matching entries, and the same tag text, in the tables and in the switch.
 */
package com.fentavan.smartswitch.backup.restore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityCreateBackupBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityDisclaimerBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityFeedbackBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityMainBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityPermissionBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityRestoreBackupBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityScheduleBackupBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.AppBarMainBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.ContentMainBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.InAppDialogLayoutBindingImpl;
import com.fentavan.smartswitch.backup.restore.databinding.LayoutNavigationDrawerBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each bound layout to its Impl; the root view's tag "layout/NAME_0" must name the layout asked
 * for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of this mapper's layouts". Each constant is both a lookup value and a switch
   * label, so the 11 values must stay distinct.
   */
  private static final int LAYOUT_ACTIVITYCREATEBACKUP = 1;

  private static final int LAYOUT_ACTIVITYDISCLAIMER = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYRESTOREBACKUP = 6;

  private static final int LAYOUT_ACTIVITYSCHEDULEBACKUP = 7;

  private static final int LAYOUT_APPBARMAIN = 8;

  private static final int LAYOUT_CONTENTMAIN = 9;

  private static final int LAYOUT_INAPPDIALOGLAYOUT = 10;

  private static final int LAYOUT_LAYOUTNAVIGATIONDRAWER = 11;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 11 gives one
   * slot per bound layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // The key is read from R.layout when the class initializes, so the table follows the current
    // resource ids and only the local number is fixed here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.activity_create_backup, LAYOUT_ACTIVITYCREATEBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.activity_restore_backup, LAYOUT_ACTIVITYRESTOREBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.activity_schedule_backup, LAYOUT_ACTIVITYSCHEDULEBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.in_app_dialog_layout, LAYOUT_INAPPDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentavan.smartswitch.backup.restore.R.layout.layout_navigation_drawer, LAYOUT_LAYOUTNAVIGATIONDRAWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts of other mappers give 0 here, so this mapper returns null for them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view with no tag cannot be matched to a layout variant, so the call throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" variant tag of its own layout. For example, passing
      // activity_feedback's id with a view tagged "layout/activity_main_0" throws
      // IllegalArgumentException instead of building the wrong Impl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEBACKUP: {
          if ("layout/activity_create_backup_0".equals(tag)) {
            // The Impl constructor walks the view tree under this root and casts views by slot, so
            // it must only receive a root inflated from the matching layout.
            return new ActivityCreateBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLAIMER: {
          if ("layout/activity_disclaimer_0".equals(tag)) {
            return new ActivityDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTOREBACKUP: {
          if ("layout/activity_restore_backup_0".equals(tag)) {
            return new ActivityRestoreBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEBACKUP: {
          if ("layout/activity_schedule_backup_0".equals(tag)) {
            return new ActivityScheduleBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPDIALOGLAYOUT: {
          if ("layout/in_app_dialog_layout_0".equals(tag)) {
            return new InAppDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_app_dialog_layout is invalid. Received: " + tag);
        }
        // This is the last case. A new bound layout needs a constant, a lookup entry, a case here
        // and an InnerLayoutIdLookup entry.
        case  LAYOUT_LAYOUTNAVIGATIONDRAWER: {
          if ("layout/layout_navigation_drawer_0".equals(tag)) {
            return new LayoutNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  /**
   * No layout here is a merge layout, so a binding never spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even an owned layout id falls through to null; an untagged
      // first view has still thrown above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers only have to test for 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/content_main_0" gives R.layout.content_main, while
    // "layout/content_main_1" is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not registered, such as 2, and that null is
    // returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * No binding-adapter library is used, so there are no mappers to merge.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Nesting the table in its own class means it is built only when convertBrIdToString first
   * touches it. The ids match BR: 0 is _all and 1 is listener.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares, so a spelling difference would
   * let one direction work while the other fails.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_create_backup_0", com.fentavan.smartswitch.backup.restore.R.layout.activity_create_backup);
      sKeys.put("layout/activity_disclaimer_0", com.fentavan.smartswitch.backup.restore.R.layout.activity_disclaimer);
      sKeys.put("layout/activity_feedback_0", com.fentavan.smartswitch.backup.restore.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.fentavan.smartswitch.backup.restore.R.layout.activity_main);
      sKeys.put("layout/activity_permission_0", com.fentavan.smartswitch.backup.restore.R.layout.activity_permission);
      sKeys.put("layout/activity_restore_backup_0", com.fentavan.smartswitch.backup.restore.R.layout.activity_restore_backup);
      sKeys.put("layout/activity_schedule_backup_0", com.fentavan.smartswitch.backup.restore.R.layout.activity_schedule_backup);
      sKeys.put("layout/app_bar_main_0", com.fentavan.smartswitch.backup.restore.R.layout.app_bar_main);
      sKeys.put("layout/content_main_0", com.fentavan.smartswitch.backup.restore.R.layout.content_main);
      sKeys.put("layout/in_app_dialog_layout_0", com.fentavan.smartswitch.backup.restore.R.layout.in_app_dialog_layout);
      sKeys.put("layout/layout_navigation_drawer_0", com.fentavan.smartswitch.backup.restore.R.layout.layout_navigation_drawer);
    }
  }
}
