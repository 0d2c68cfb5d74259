/*
 * Maps Android layout resource IDs and view tags to the data-binding classes for this app's 25
 * layouts, for the androidx data binding library. A layout ID is first turned into a small local
 * number through a static lookup table. That number picks a case that checks the root view's tag
 * and builds the matching binding. Reverse lookups turn a tag back into a layout ID and a
 * binding-variable number into its name. Adding a layout means updating the local constant, both
 * lookup tables and the switch together.
 */
package com.prilania.tai_chi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taijinbv.ctvlbg.R;
import com.prilania.tai_chi.databinding.ActivityAddPlanBindingImpl;
import com.prilania.tai_chi.databinding.ActivityArticleDetailBindingImpl;
import com.prilania.tai_chi.databinding.ActivityArticleListBindingImpl;
import com.prilania.tai_chi.databinding.ActivityAttentionCountdownBindingImpl;
import com.prilania.tai_chi.databinding.ActivityDailyCountdownBindingImpl;
import com.prilania.tai_chi.databinding.ActivityHeartCountdownBindingImpl;
import com.prilania.tai_chi.databinding.ActivityLauncherBindingImpl;
import com.prilania.tai_chi.databinding.ActivityMainBindingImpl;
import com.prilania.tai_chi.databinding.ActivityMeditationCountdownBindingImpl;
import com.prilania.tai_chi.databinding.ActivityPithyFormulaDetailBindingImpl;
import com.prilania.tai_chi.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.prilania.tai_chi.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.prilania.tai_chi.databinding.ActivityVideoListBindingImpl;
import com.prilania.tai_chi.databinding.ActivityVideoPlayBindingImpl;
import com.prilania.tai_chi.databinding.FraDailyGoalBindingImpl;
import com.prilania.tai_chi.databinding.FraMain01BindingImpl;
import com.prilania.tai_chi.databinding.FraMain02BindingImpl;
import com.prilania.tai_chi.databinding.FraMain03BindingImpl;
import com.prilania.tai_chi.databinding.FraMainMyBindingImpl;
import com.prilania.tai_chi.databinding.FraMindfulnessToolBindingImpl;
import com.prilania.tai_chi.databinding.ItemArticleBindingImpl;
import com.prilania.tai_chi.databinding.ItemGoalBindingImpl;
import com.prilania.tai_chi.databinding.ItemPithyFormulaBindingImpl;
import com.prilania.tai_chi.databinding.ItemVideoBindingImpl;
import com.prilania.tai_chi.databinding.ItemVideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static, read-only tables back every method, so a single instance holds no per-instance state and
 * can be shared. Each method returns null or 0 for layouts it does not know, and the three mappers
 * returned by collectDependencies can handle those instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 with no gaps. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ACTIVITYADDPLAN = 1;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYARTICLELIST = 3;

  private static final int LAYOUT_ACTIVITYATTENTIONCOUNTDOWN = 4;

  private static final int LAYOUT_ACTIVITYDAILYCOUNTDOWN = 5;

  private static final int LAYOUT_ACTIVITYHEARTCOUNTDOWN = 6;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMEDITATIONCOUNTDOWN = 9;

  private static final int LAYOUT_ACTIVITYPITHYFORMULADETAIL = 10;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 11;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 12;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 13;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 14;

  private static final int LAYOUT_FRADAILYGOAL = 15;

  private static final int LAYOUT_FRAMAIN01 = 16;

  private static final int LAYOUT_FRAMAIN02 = 17;

  private static final int LAYOUT_FRAMAIN03 = 18;

  private static final int LAYOUT_FRAMAINMY = 19;

  private static final int LAYOUT_FRAMINDFULNESSTOOL = 20;

  private static final int LAYOUT_ITEMARTICLE = 21;

  private static final int LAYOUT_ITEMGOAL = 22;

  private static final int LAYOUT_ITEMPITHYFORMULA = 23;

  private static final int LAYOUT_ITEMVIDEO = 24;

  private static final int LAYOUT_ITEMVIDEOLIST = 25;

  /**
   * Keys are R.layout resource IDs and values are the local numbers above. The capacity of 25
   * matches the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each layout resource is registered once here. A layout left out of this block falls through
    // to null in both getDataBinder overloads, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_plan, LAYOUT_ACTIVITYADDPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_list, LAYOUT_ACTIVITYARTICLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attention_countdown, LAYOUT_ACTIVITYATTENTIONCOUNTDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_countdown, LAYOUT_ACTIVITYDAILYCOUNTDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_countdown, LAYOUT_ACTIVITYHEARTCOUNTDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditation_countdown, LAYOUT_ACTIVITYMEDITATIONCOUNTDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pithy_formula_detail, LAYOUT_ACTIVITYPITHYFORMULADETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_daily_goal, LAYOUT_FRADAILYGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_mindfulness_tool, LAYOUT_FRAMINDFULNESSTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goal, LAYOUT_ITEMGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pithy_formula, LAYOUT_ITEMPITHYFORMULA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
  }

  /**
   * The androidx data binding library consults these mappers for layouts this class does not know.
   * That lets bindings for layouts in the listed library modules resolve through their own mapper
   * classes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of mappers added below. The list is built fresh
    // on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from the SparseIntArray, which skips the whole block and
    // reaches the null return at the end. This is how layouts that belong to other modules are
    // passed over.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bound layout carries a tag of the form "layout/<name>_0". A known
      // layout whose root has no tag is treated as a hard error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.item_goal maps to 22, so
      // the tag must equal "layout/item_goal_0". That returns a new ItemGoalBindingImpl; any other
      // tag throws IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPLAN: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and leads to the exception on the following line.
          if ("layout/activity_add_plan_0".equals(tag)) {
            return new ActivityAddPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLELIST: {
          if ("layout/activity_article_list_0".equals(tag)) {
            return new ActivityArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENTIONCOUNTDOWN: {
          if ("layout/activity_attention_countdown_0".equals(tag)) {
            return new ActivityAttentionCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attention_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYCOUNTDOWN: {
          if ("layout/activity_daily_countdown_0".equals(tag)) {
            return new ActivityDailyCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEARTCOUNTDOWN: {
          if ("layout/activity_heart_countdown_0".equals(tag)) {
            return new ActivityHeartCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDITATIONCOUNTDOWN: {
          if ("layout/activity_meditation_countdown_0".equals(tag)) {
            return new ActivityMeditationCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meditation_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPITHYFORMULADETAIL: {
          if ("layout/activity_pithy_formula_detail_0".equals(tag)) {
            return new ActivityPithyFormulaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pithy_formula_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
          if ("layout/activity_user_personal_information_list_0".equals(tag)) {
            return new ActivityUserPersonalInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
          if ("layout/activity_user_personal_information_list_share_0".equals(tag)) {
            return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRADAILYGOAL: {
          if ("layout/fra_daily_goal_0".equals(tag)) {
            return new FraDailyGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_daily_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMINDFULNESSTOOL: {
          if ("layout/fra_mindfulness_tool_0".equals(tag)) {
            return new FraMindfulnessToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_mindfulness_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOAL: {
          if ("layout/item_goal_0".equals(tag)) {
            return new ItemGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPITHYFORMULA: {
          if ("layout/item_pithy_formula_0".equals(tag)) {
            return new ItemPithyFormulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pithy_formula is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLIST: {
          if ("layout/item_video_list_0".equals(tag)) {
            return new ItemVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout either
    // returns a binding or throws above.
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder: it turns a root-view tag into its
   * R.layout ID. For example, "layout/fra_main_01_0" returns R.layout.fra_main_01. A null or
   * unrecognised tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check before unboxing avoids a
    // NullPointerException for tags that are not in the table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload is for bindings built from several root views. Null or empty input returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule applies here as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A known layout whose first view has no tag throws, just
      // as in the single-view case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any known layout with a tagged first view falls through to the
      // null return. No layout in this mapper produces a binding from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This turns a binding-variable number into its name. 0 gives "_all" and 1 gives
   * "onClickListener". Any other number gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  /**
   * Being a nested holder class, its static block runs on first access, which happens on the first
   * call to convertBrIdToString. The table is not built when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * This is the tag-to-layout table used by getLayoutId. Its 25 entries mirror
   * INTERNAL_LAYOUT_ID_LOOKUP, so each layout should appear in both. It is loaded on the first
   * call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is the same string the matching case in getDataBinder compares against, including
      // the "_0" suffix. Changing one without the other makes getLayoutId and getDataBinder
      // disagree about that layout.
      sKeys.put("layout/activity_add_plan_0", R.layout.activity_add_plan);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_list_0", R.layout.activity_article_list);
      sKeys.put("layout/activity_attention_countdown_0", R.layout.activity_attention_countdown);
      sKeys.put("layout/activity_daily_countdown_0", R.layout.activity_daily_countdown);
      sKeys.put("layout/activity_heart_countdown_0", R.layout.activity_heart_countdown);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_meditation_countdown_0", R.layout.activity_meditation_countdown);
      sKeys.put("layout/activity_pithy_formula_detail_0", R.layout.activity_pithy_formula_detail);
      sKeys.put("layout/activity_user_personal_information_list_0", R.layout.activity_user_personal_information_list);
      sKeys.put("layout/activity_user_personal_information_list_share_0", R.layout.activity_user_personal_information_list_share);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/fra_daily_goal_0", R.layout.fra_daily_goal);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_mindfulness_tool_0", R.layout.fra_mindfulness_tool);
      sKeys.put("layout/item_article_0", R.layout.item_article);
      sKeys.put("layout/item_goal_0", R.layout.item_goal);
      sKeys.put("layout/item_pithy_formula_0", R.layout.item_pithy_formula);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_list_0", R.layout.item_video_list);
    }
  }
}
