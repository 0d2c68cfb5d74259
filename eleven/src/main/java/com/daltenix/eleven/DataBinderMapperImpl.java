/*
 * Maps Android layout resource ids and root-view tags to binding objects for this module's
 * layouts, and maps binding-variable ids to their names. A layout id enters getDataBinder and is
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. That number is routed by
 * block to one of two switch methods, which check the root view's tag before constructing the
 * matching binding class. getLayoutId runs the other way, from a tag string back to the resource
 * id, through a map built on first use. All tables are static, filled once during class
 * initialization and only read by the methods here.
 */
package com.daltenix.eleven;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltenix.eleven.databinding.ActivityDecibel2BindingImpl;
import com.daltenix.eleven.databinding.ActivityDecibel3BindingImpl;
import com.daltenix.eleven.databinding.ActivityFlowListenerBindingImpl;
import com.daltenix.eleven.databinding.ActivityFullClockBindingImpl;
import com.daltenix.eleven.databinding.ActivityHouseLoanBindingImpl;
import com.daltenix.eleven.databinding.ActivityLauncherBindingImpl;
import com.daltenix.eleven.databinding.ActivityLoanShow2BindingImpl;
import com.daltenix.eleven.databinding.ActivityLoanShowBindingImpl;
import com.daltenix.eleven.databinding.ActivityLocalScreenBindingImpl;
import com.daltenix.eleven.databinding.ActivityLockBindingImpl;
import com.daltenix.eleven.databinding.ActivityMainBindingImpl;
import com.daltenix.eleven.databinding.ActivityModelBindingImpl;
import com.daltenix.eleven.databinding.ActivityNetKnowBindingImpl;
import com.daltenix.eleven.databinding.ActivityNetManagerBindingImpl;
import com.daltenix.eleven.databinding.ActivityPermissionBindingImpl;
import com.daltenix.eleven.databinding.ActivityProofreadBindingImpl;
import com.daltenix.eleven.databinding.ActivityRouteBindingImpl;
import com.daltenix.eleven.databinding.ActivityUnitConversionBindingImpl;
import com.daltenix.eleven.databinding.DialogLockLongtimeBindingImpl;
import com.daltenix.eleven.databinding.DialogPassSetBindingImpl;
import com.daltenix.eleven.databinding.DialogSupervisionBindingImpl;
import com.daltenix.eleven.databinding.FraAssemblyLoanBindingImpl;
import com.daltenix.eleven.databinding.FraHouseLoanBindingImpl;
import com.daltenix.eleven.databinding.FraMainFourBindingImpl;
import com.daltenix.eleven.databinding.FraMainMyBindingImpl;
import com.daltenix.eleven.databinding.FraMainOneBindingImpl;
import com.daltenix.eleven.databinding.FraMainThreeBindingImpl;
import com.daltenix.eleven.databinding.FraMainTwoBindingImpl;
import com.daltenix.eleven.databinding.FraUnitConversionBindingImpl;
import com.daltenix.eleven.databinding.FragmentDecibelBindingImpl;
import com.daltenix.eleven.databinding.ItemAppinfoFlowBindingImpl;
import com.daltenix.eleven.databinding.ItemNetInfoBindingImpl;
import com.daltenix.eleven.databinding.ItemRouteMessageBindingImpl;
import com.daltenix.eleven.databinding.LayoutHeightTipBindingImpl;
import com.daltenix.eleven.databinding.LayoutItemBindingImpl;
import com.daltenix.eleven.databinding.LayoutTitleBarBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityArRulerBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityCalenderCalculateBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityCameraPreviewBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityCompassBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityFlashlightBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityMagnifierBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityMagnifierBitmapBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityProtractorBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityRulerBindingImpl;
import com.daltenix.eleven.databinding.VbstActivitySpiritBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityUnitConverterChildBindingImpl;
import com.daltenix.eleven.databinding.VbstActivityUnitConverterListBindingImpl;
import com.daltenix.eleven.databinding.VbstFraCalenderBindingImpl;
import com.daltenix.eleven.databinding.VbstFraDateConversionBindingImpl;
import com.daltenix.eleven.databinding.VbstFraDateIntervalBindingImpl;
import com.daltenix.eleven.databinding.VbstFragmentMagnifierBindingImpl;
import com.daltenix.eleven.databinding.VbstFragmentSpiritBindingImpl;
import com.daltenix.eleven.databinding.ViewLockBindingImpl;
import com.taijinbv.ctvlbg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own, and every lookup goes through static tables. Any number of
 * instances therefore behave the same, and a given layout id and tag always select the same
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 54 without gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout that is
   * not in this module. A new layout needs the next free number, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its block, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDECIBEL2 = 1;

  private static final int LAYOUT_ACTIVITYDECIBEL3 = 2;

  private static final int LAYOUT_ACTIVITYFLOWLISTENER = 3;

  private static final int LAYOUT_ACTIVITYFULLCLOCK = 4;

  private static final int LAYOUT_ACTIVITYHOUSELOAN = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYLOANSHOW = 7;

  private static final int LAYOUT_ACTIVITYLOANSHOW2 = 8;

  private static final int LAYOUT_ACTIVITYLOCALSCREEN = 9;

  private static final int LAYOUT_ACTIVITYLOCK = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMODEL = 12;

  private static final int LAYOUT_ACTIVITYNETKNOW = 13;

  private static final int LAYOUT_ACTIVITYNETMANAGER = 14;

  private static final int LAYOUT_ACTIVITYPERMISSION = 15;

  private static final int LAYOUT_ACTIVITYPROOFREAD = 16;

  private static final int LAYOUT_ACTIVITYROUTE = 17;

  private static final int LAYOUT_ACTIVITYUNITCONVERSION = 18;

  private static final int LAYOUT_DIALOGLOCKLONGTIME = 19;

  private static final int LAYOUT_DIALOGPASSSET = 20;

  private static final int LAYOUT_DIALOGSUPERVISION = 21;

  private static final int LAYOUT_FRAASSEMBLYLOAN = 22;

  private static final int LAYOUT_FRAHOUSELOAN = 23;

  private static final int LAYOUT_FRAMAINFOUR = 24;

  private static final int LAYOUT_FRAMAINMY = 25;

  private static final int LAYOUT_FRAMAINONE = 26;

  private static final int LAYOUT_FRAMAINTHREE = 27;

  private static final int LAYOUT_FRAMAINTWO = 28;

  private static final int LAYOUT_FRAUNITCONVERSION = 29;

  private static final int LAYOUT_FRAGMENTDECIBEL = 30;

  private static final int LAYOUT_ITEMAPPINFOFLOW = 31;

  private static final int LAYOUT_ITEMNETINFO = 32;

  private static final int LAYOUT_ITEMROUTEMESSAGE = 33;

  private static final int LAYOUT_LAYOUTHEIGHTTIP = 34;

  private static final int LAYOUT_LAYOUTITEM = 35;

  private static final int LAYOUT_LAYOUTTITLEBAR = 36;

  private static final int LAYOUT_VBSTACTIVITYARRULER = 37;

  private static final int LAYOUT_VBSTACTIVITYCALENDERCALCULATE = 38;

  private static final int LAYOUT_VBSTACTIVITYCAMERAPREVIEW = 39;

  private static final int LAYOUT_VBSTACTIVITYCOMPASS = 40;

  private static final int LAYOUT_VBSTACTIVITYFLASHLIGHT = 41;

  private static final int LAYOUT_VBSTACTIVITYMAGNIFIER = 42;

  private static final int LAYOUT_VBSTACTIVITYMAGNIFIERBITMAP = 43;

  private static final int LAYOUT_VBSTACTIVITYPROTRACTOR = 44;

  private static final int LAYOUT_VBSTACTIVITYRULER = 45;

  private static final int LAYOUT_VBSTACTIVITYSPIRIT = 46;

  private static final int LAYOUT_VBSTACTIVITYUNITCONVERTERCHILD = 47;

  private static final int LAYOUT_VBSTACTIVITYUNITCONVERTERLIST = 48;

  private static final int LAYOUT_VBSTFRACALENDER = 49;

  private static final int LAYOUT_VBSTFRADATECONVERSION = 50;

  private static final int LAYOUT_VBSTFRADATEINTERVAL = 51;

  private static final int LAYOUT_VBSTFRAGMENTMAGNIFIER = 52;

  private static final int LAYOUT_VBSTFRAGMENTSPIRIT = 53;

  private static final int LAYOUT_VIEWLOCK = 54;

  /**
   * Translates an R.layout resource id into the local number above; 54 is only the starting
   * capacity. Keys are resource ids, and the table is written only in the static block below,
   * which runs before any method can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs one layout resource with its local number. The pairing must match the switch
    // case that builds that layout's binding. Otherwise a correctly tagged view would be checked
    // against another layout's tag and throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decibel2, LAYOUT_ACTIVITYDECIBEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decibel3, LAYOUT_ACTIVITYDECIBEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flow_listener, LAYOUT_ACTIVITYFLOWLISTENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_clock, LAYOUT_ACTIVITYFULLCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_loan, LAYOUT_ACTIVITYHOUSELOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_show, LAYOUT_ACTIVITYLOANSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_show2, LAYOUT_ACTIVITYLOANSHOW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_screen, LAYOUT_ACTIVITYLOCALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model, LAYOUT_ACTIVITYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_know, LAYOUT_ACTIVITYNETKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_manager, LAYOUT_ACTIVITYNETMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proofread, LAYOUT_ACTIVITYPROOFREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route, LAYOUT_ACTIVITYROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_conversion, LAYOUT_ACTIVITYUNITCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock_longtime, LAYOUT_DIALOGLOCKLONGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pass_set, LAYOUT_DIALOGPASSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supervision, LAYOUT_DIALOGSUPERVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_assembly_loan, LAYOUT_FRAASSEMBLYLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_house_loan, LAYOUT_FRAHOUSELOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_four, LAYOUT_FRAMAINFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_unit_conversion, LAYOUT_FRAUNITCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decibel, LAYOUT_FRAGMENTDECIBEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appinfo_flow, LAYOUT_ITEMAPPINFOFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_net_info, LAYOUT_ITEMNETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_message, LAYOUT_ITEMROUTEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_height_tip, LAYOUT_LAYOUTHEIGHTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item, LAYOUT_LAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_ar_ruler, LAYOUT_VBSTACTIVITYARRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_calender_calculate, LAYOUT_VBSTACTIVITYCALENDERCALCULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_camera_preview, LAYOUT_VBSTACTIVITYCAMERAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_compass, LAYOUT_VBSTACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_flashlight, LAYOUT_VBSTACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_magnifier, LAYOUT_VBSTACTIVITYMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_magnifier_bitmap, LAYOUT_VBSTACTIVITYMAGNIFIERBITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_protractor, LAYOUT_VBSTACTIVITYPROTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_ruler, LAYOUT_VBSTACTIVITYRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_spirit, LAYOUT_VBSTACTIVITYSPIRIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_unit_converter_child, LAYOUT_VBSTACTIVITYUNITCONVERTERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_unit_converter_list, LAYOUT_VBSTACTIVITYUNITCONVERTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fra_calender, LAYOUT_VBSTFRACALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fra_date_conversion, LAYOUT_VBSTFRADATECONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fra_date_interval, LAYOUT_VBSTFRADATEINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fragment_magnifier, LAYOUT_VBSTFRAGMENTMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fragment_spirit, LAYOUT_VBSTFRAGMENTSPIRIT);
    // This is the last of 54 entries. view_lock gets 54, the highest number, which lands in the
    // second block because (54 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lock, LAYOUT_VIEWLOCK);
  }

  /**
   * Overload for an inflated layout given as an array of root views. It reads only the tag of
   * views[0]. After that check it returns null for every layout id, known or not; bindings are
   * constructed only by the single-view overload further down.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown ids come back as 0 from SparseIntArray, which skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is read. If that element is null and the layout is known, the
      // getTag call throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view has no tag is treated as an error, not as an absent
        // binding. The caller gets a RuntimeException instead of null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both after a passing tag check and for unknown ids, so a tagged view of a known
    // layout also yields null on this path.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag, such as "layout/activity_main_0", to
   * R.layout.activity_main. It returns 0 for a null tag and for any string not among the 54 keys,
   * so 0 means not found here just as it does in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check runs before InnerLayoutIdLookup is touched, so a null tag never triggers that
    // holder class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 54-entry
    // map is therefore built the first time a non-null tag arrives, not when this mapper's class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional expression has type int, and tmpVal is unboxed only when it is non-null. A
    // miss yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 10 give a name; for
   * example, 3 gives "lockCount". Any other id, negative ones included, gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys here is what initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding three freshly constructed mappers in a fixed order: the
   * androidx base-adapter mapper first, then the two library mappers on the following lines.
   * Nothing is cached, so two calls return distinct lists and distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50, the first block. Each case compares the tag with exactly one
   * string of the form "layout/<layout name>_0". It then either builds that layout's binding on
   * the given root view or throws IllegalArgumentException naming the layout and the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // There is a case for each number from 1 to 50, so any number getDataBinder sends here meets
    // exactly one case.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYDECIBEL2: {
        // The string literal is the receiver of equals. A tag that is not a String, such as an
        // Integer, simply fails the match and reaches the throw rather than causing a
        // ClassCastException.
        if ("layout/activity_decibel2_0".equals(tag)) {
          return new ActivityDecibel2BindingImpl(component, view);
        }
        // A known layout with a wrong tag is an error, not a fall-through; no other case is tried.
        // For example, activity_decibel2 with tag "layout/activity_decibel2_1" fails equals and
        // throws here with that tag in the message.
        throw new IllegalArgumentException("The tag for activity_decibel2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDECIBEL3: {
        if ("layout/activity_decibel3_0".equals(tag)) {
          return new ActivityDecibel3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_decibel3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOWLISTENER: {
        if ("layout/activity_flow_listener_0".equals(tag)) {
          return new ActivityFlowListenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_listener is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLCLOCK: {
        if ("layout/activity_full_clock_0".equals(tag)) {
          return new ActivityFullClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_clock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSELOAN: {
        if ("layout/activity_house_loan_0".equals(tag)) {
          return new ActivityHouseLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANSHOW: {
        if ("layout/activity_loan_show_0".equals(tag)) {
          return new ActivityLoanShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANSHOW2: {
        if ("layout/activity_loan_show2_0".equals(tag)) {
          return new ActivityLoanShow2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_show2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALSCREEN: {
        if ("layout/activity_local_screen_0".equals(tag)) {
          return new ActivityLocalScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCK: {
        if ("layout/activity_lock_0".equals(tag)) {
          return new ActivityLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
      }
      // Worked path: getDataBinder(component, view, R.layout.activity_main) looks up 11. Then (11
      // - 1) / 50 = 0 sends it to this method, and a view tagged "layout/activity_main_0" yields a
      // new ActivityMainBindingImpl built on that view.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODEL: {
        if ("layout/activity_model_0".equals(tag)) {
          return new ActivityModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETKNOW: {
        if ("layout/activity_net_know_0".equals(tag)) {
          return new ActivityNetKnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_know is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETMANAGER: {
        if ("layout/activity_net_manager_0".equals(tag)) {
          return new ActivityNetManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSION: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROOFREAD: {
        if ("layout/activity_proofread_0".equals(tag)) {
          return new ActivityProofreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proofread is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTE: {
        if ("layout/activity_route_0".equals(tag)) {
          return new ActivityRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNITCONVERSION: {
        if ("layout/activity_unit_conversion_0".equals(tag)) {
          return new ActivityUnitConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_conversion is invalid. Received: " + tag);
      }
      // The dialog layouts, numbers 19 to 21, follow the same rule as the activities: only the tag
      // ending in _0 for that exact layout name is accepted.
      case  LAYOUT_DIALOGLOCKLONGTIME: {
        if ("layout/dialog_lock_longtime_0".equals(tag)) {
          return new DialogLockLongtimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lock_longtime is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSSET: {
        if ("layout/dialog_pass_set_0".equals(tag)) {
          return new DialogPassSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pass_set is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPERVISION: {
        if ("layout/dialog_supervision_0".equals(tag)) {
          return new DialogSupervisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supervision is invalid. Received: " + tag);
      }
      // Numbers 22 to 29 cover the fra_ layouts. The tag check and construction are identical to
      // the cases above; only the tag string and the class differ.
      case  LAYOUT_FRAASSEMBLYLOAN: {
        if ("layout/fra_assembly_loan_0".equals(tag)) {
          return new FraAssemblyLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_assembly_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAHOUSELOAN: {
        if ("layout/fra_house_loan_0".equals(tag)) {
          return new FraHouseLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_house_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINFOUR: {
        if ("layout/fra_main_four_0".equals(tag)) {
          return new FraMainFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_four is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINMY: {
        if ("layout/fra_main_my_0".equals(tag)) {
          return new FraMainMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINONE: {
        if ("layout/fra_main_one_0".equals(tag)) {
          return new FraMainOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINTHREE: {
        if ("layout/fra_main_three_0".equals(tag)) {
          return new FraMainThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINTWO: {
        if ("layout/fra_main_two_0".equals(tag)) {
          return new FraMainTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAUNITCONVERSION: {
        if ("layout/fra_unit_conversion_0".equals(tag)) {
          return new FraUnitConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_unit_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDECIBEL: {
        if ("layout/fragment_decibel_0".equals(tag)) {
          return new FragmentDecibelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_decibel is invalid. Received: " + tag);
      }
      // The item layouts, 31 to 33, get a new binding object on every call. Nothing here reuses an
      // earlier binding for the same view.
      case  LAYOUT_ITEMAPPINFOFLOW: {
        if ("layout/item_appinfo_flow_0".equals(tag)) {
          return new ItemAppinfoFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appinfo_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETINFO: {
        if ("layout/item_net_info_0".equals(tag)) {
          return new ItemNetInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTEMESSAGE: {
        if ("layout/item_route_message_0".equals(tag)) {
          return new ItemRouteMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEIGHTTIP: {
        if ("layout/layout_height_tip_0".equals(tag)) {
          return new LayoutHeightTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_height_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEM: {
        if ("layout/layout_item_0".equals(tag)) {
          return new LayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new LayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      // From 37 on are the vbst_ layouts. Their tags start with "layout/vbst_" because each tag
      // repeats the full layout name.
      case  LAYOUT_VBSTACTIVITYARRULER: {
        if ("layout/vbst_activity_ar_ruler_0".equals(tag)) {
          return new VbstActivityArRulerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_ar_ruler is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYCALENDERCALCULATE: {
        if ("layout/vbst_activity_calender_calculate_0".equals(tag)) {
          return new VbstActivityCalenderCalculateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_calender_calculate is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYCAMERAPREVIEW: {
        if ("layout/vbst_activity_camera_preview_0".equals(tag)) {
          return new VbstActivityCameraPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_camera_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYCOMPASS: {
        if ("layout/vbst_activity_compass_0".equals(tag)) {
          return new VbstActivityCompassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_compass is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYFLASHLIGHT: {
        if ("layout/vbst_activity_flashlight_0".equals(tag)) {
          return new VbstActivityFlashlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_flashlight is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYMAGNIFIER: {
        if ("layout/vbst_activity_magnifier_0".equals(tag)) {
          return new VbstActivityMagnifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_magnifier is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYMAGNIFIERBITMAP: {
        if ("layout/vbst_activity_magnifier_bitmap_0".equals(tag)) {
          return new VbstActivityMagnifierBitmapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_magnifier_bitmap is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYPROTRACTOR: {
        if ("layout/vbst_activity_protractor_0".equals(tag)) {
          return new VbstActivityProtractorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_protractor is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYRULER: {
        if ("layout/vbst_activity_ruler_0".equals(tag)) {
          return new VbstActivityRulerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_ruler is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYSPIRIT: {
        if ("layout/vbst_activity_spirit_0".equals(tag)) {
          return new VbstActivitySpiritBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_spirit is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYUNITCONVERTERCHILD: {
        if ("layout/vbst_activity_unit_converter_child_0".equals(tag)) {
          return new VbstActivityUnitConverterChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_unit_converter_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYUNITCONVERTERLIST: {
        if ("layout/vbst_activity_unit_converter_list_0".equals(tag)) {
          return new VbstActivityUnitConverterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_unit_converter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTFRACALENDER: {
        if ("layout/vbst_fra_calender_0".equals(tag)) {
          return new VbstFraCalenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fra_calender is invalid. Received: " + tag);
      }
      // Number 50 is the last in this block, since (50 - 1) / 50 = 0. If the numbering shifted
      // this layout to 51, it would be routed to internalGetViewDataBinding1, so its case would
      // have to move there.
      case  LAYOUT_VBSTFRADATECONVERSION: {
        if ("layout/vbst_fra_date_conversion_0".equals(tag)) {
          return new VbstFraDateConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fra_date_conversion is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 1 to 50, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * Second block, covering local numbers 51 to 100, of which 51 to 54 are in use. Its cases follow
   * the same check-then-construct rule as the first block.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first number of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_VBSTFRADATEINTERVAL: {
        if ("layout/vbst_fra_date_interval_0".equals(tag)) {
          return new VbstFraDateIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fra_date_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTFRAGMENTMAGNIFIER: {
        if ("layout/vbst_fragment_magnifier_0".equals(tag)) {
          return new VbstFragmentMagnifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fragment_magnifier is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTFRAGMENTSPIRIT: {
        if ("layout/vbst_fragment_spirit_0".equals(tag)) {
          return new VbstFragmentSpiritBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fragment_spirit is invalid. Received: " + tag);
      }
      // 54 is the highest local number in use and matches the size passed to both layout tables.
      case  LAYOUT_VIEWLOCK: {
        if ("layout/view_lock_0".equals(tag)) {
          return new ViewLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lock is invalid. Received: " + tag);
      }
    }
    // Returned only for numbers with no case here. getDataBinder sends only 51 to 54, and each of
    // those has a case.
    return null;
  }

  /**
   * Turns a layout resource id plus its inflated root view into a binding. It returns null when
   * the id is not one of this module's 54 layouts, without reading the view. For a known id, the
   * view must be non-null and tagged, or a NullPointerException or RuntimeException follows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or 0, maps to 0 and goes straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag stays an Object here; its type is effectively checked by the equals comparison
      // inside each case.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any known layout whose root has no tag, before either block method is called.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 takes local numbers 1 to 50. For instance, activity_lock is number 10, and (10 -
        // 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 takes 51 to 100, and with 54 layouts only 51 to 54 arrive here. A block value of
        // 2 or more has no case, so it would fall out of the switch to the null return.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a block value that has no case.
    return null;
  }

  /**
   * Holds binding-variable names indexed by id. As a nested static class, it is initialized on the
   * first read of sKeys in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Eleven entries with ids 0 to 10 and no gaps; 11 is the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // The ids follow the alphabetical order of the names. "_all" comes first because the
      // underscore character sorts before lowercase letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "flowListenerViewModel");
      sKeys.put(2, "isShowFlowByMobile");
      sKeys.put(3, "lockCount");
      sKeys.put(4, "mAppInfo");
      sKeys.put(5, "netInfo");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "routeEntity");
      sKeys.put(8, "timeCount");
      sKeys.put(9, "titleRight");
      // Id 10 is the last entry, so convertBrIdToString returns null from 11 upward.
      sKeys.put(10, "titleStr");
    }
  }

  /**
   * Tag-to-resource map used by getLayoutId, the inverse of the tag checks in the switch methods.
   * Like InnerBrLookup, it is initialized on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exact tag strings matched by hashCode and equals, so letter case and the _0 suffix
     * must match. The value 54 is an initial capacity, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is the same literal that the matching switch case accepts. If the two ever
      // differ, getLayoutId would return an id whose binding getDataBinder then refuses with
      // IllegalArgumentException.
      sKeys.put("layout/activity_decibel2_0", R.layout.activity_decibel2);
      sKeys.put("layout/activity_decibel3_0", R.layout.activity_decibel3);
      sKeys.put("layout/activity_flow_listener_0", R.layout.activity_flow_listener);
      sKeys.put("layout/activity_full_clock_0", R.layout.activity_full_clock);
      sKeys.put("layout/activity_house_loan_0", R.layout.activity_house_loan);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_loan_show_0", R.layout.activity_loan_show);
      sKeys.put("layout/activity_loan_show2_0", R.layout.activity_loan_show2);
      sKeys.put("layout/activity_local_screen_0", R.layout.activity_local_screen);
      sKeys.put("layout/activity_lock_0", R.layout.activity_lock);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_model_0", R.layout.activity_model);
      sKeys.put("layout/activity_net_know_0", R.layout.activity_net_know);
      sKeys.put("layout/activity_net_manager_0", R.layout.activity_net_manager);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_proofread_0", R.layout.activity_proofread);
      sKeys.put("layout/activity_route_0", R.layout.activity_route);
      sKeys.put("layout/activity_unit_conversion_0", R.layout.activity_unit_conversion);
      sKeys.put("layout/dialog_lock_longtime_0", R.layout.dialog_lock_longtime);
      sKeys.put("layout/dialog_pass_set_0", R.layout.dialog_pass_set);
      sKeys.put("layout/dialog_supervision_0", R.layout.dialog_supervision);
      sKeys.put("layout/fra_assembly_loan_0", R.layout.fra_assembly_loan);
      sKeys.put("layout/fra_house_loan_0", R.layout.fra_house_loan);
      sKeys.put("layout/fra_main_four_0", R.layout.fra_main_four);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_unit_conversion_0", R.layout.fra_unit_conversion);
      sKeys.put("layout/fragment_decibel_0", R.layout.fragment_decibel);
      sKeys.put("layout/item_appinfo_flow_0", R.layout.item_appinfo_flow);
      sKeys.put("layout/item_net_info_0", R.layout.item_net_info);
      sKeys.put("layout/item_route_message_0", R.layout.item_route_message);
      sKeys.put("layout/layout_height_tip_0", R.layout.layout_height_tip);
      sKeys.put("layout/layout_item_0", R.layout.layout_item);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/vbst_activity_ar_ruler_0", R.layout.vbst_activity_ar_ruler);
      sKeys.put("layout/vbst_activity_calender_calculate_0", R.layout.vbst_activity_calender_calculate);
      sKeys.put("layout/vbst_activity_camera_preview_0", R.layout.vbst_activity_camera_preview);
      sKeys.put("layout/vbst_activity_compass_0", R.layout.vbst_activity_compass);
      sKeys.put("layout/vbst_activity_flashlight_0", R.layout.vbst_activity_flashlight);
      sKeys.put("layout/vbst_activity_magnifier_0", R.layout.vbst_activity_magnifier);
      sKeys.put("layout/vbst_activity_magnifier_bitmap_0", R.layout.vbst_activity_magnifier_bitmap);
      sKeys.put("layout/vbst_activity_protractor_0", R.layout.vbst_activity_protractor);
      sKeys.put("layout/vbst_activity_ruler_0", R.layout.vbst_activity_ruler);
      sKeys.put("layout/vbst_activity_spirit_0", R.layout.vbst_activity_spirit);
      sKeys.put("layout/vbst_activity_unit_converter_child_0", R.layout.vbst_activity_unit_converter_child);
      sKeys.put("layout/vbst_activity_unit_converter_list_0", R.layout.vbst_activity_unit_converter_list);
      sKeys.put("layout/vbst_fra_calender_0", R.layout.vbst_fra_calender);
      sKeys.put("layout/vbst_fra_date_conversion_0", R.layout.vbst_fra_date_conversion);
      sKeys.put("layout/vbst_fra_date_interval_0", R.layout.vbst_fra_date_interval);
      sKeys.put("layout/vbst_fragment_magnifier_0", R.layout.vbst_fragment_magnifier);
      sKeys.put("layout/vbst_fragment_spirit_0", R.layout.vbst_fragment_spirit);
      // Last of 54 entries, mirroring the final put in INTERNAL_LAYOUT_ID_LOOKUP, so both tables
      // cover the same layouts.
      sKeys.put("layout/view_lock_0", R.layout.view_lock);
    }
  }
}
