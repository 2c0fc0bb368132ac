/*
 * Turns an inflated layout root into its generated binding object and answers the reverse lookups
 * that a DataBinderMapper must answer. getDataBinder maps a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 23. It then switches on that number and
 * checks the root view's tag before constructing the binding. getLayoutId goes the other way, from
 * tag string back to layout id, through InnerLayoutIdLookup. Every tag string tested in the switch
 * is also a key in that table, so a new layout needs an entry in both tables and its own case.
 */
package com.albevex.cilicat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.cilicat.databinding.ActivityAboutBindingImpl;
import com.albevex.cilicat.databinding.ActivityAllTaskBindingImpl;
import com.albevex.cilicat.databinding.ActivityFavoriteHistoryBindingImpl;
import com.albevex.cilicat.databinding.ActivityFileSearchBindingImpl;
import com.albevex.cilicat.databinding.ActivityHelpBindingImpl;
import com.albevex.cilicat.databinding.ActivityMainBindingImpl;
import com.albevex.cilicat.databinding.ActivityMediaPlayerBindingImpl;
import com.albevex.cilicat.databinding.ActivityNavigationFlexBindingImpl;
import com.albevex.cilicat.databinding.ActivitySearchResultBindingImpl;
import com.albevex.cilicat.databinding.ActivitySplashBindingImpl;
import com.albevex.cilicat.databinding.ActivityUpgradeBindingImpl;
import com.albevex.cilicat.databinding.ActivityVideoCompressBindingImpl;
import com.albevex.cilicat.databinding.ActivityVideoCropBindingImpl;
import com.albevex.cilicat.databinding.ActivityVideoGifBindingImpl;
import com.albevex.cilicat.databinding.ActivityVideoMergeBindingImpl;
import com.albevex.cilicat.databinding.ActivityWebBindingImpl;
import com.albevex.cilicat.databinding.ActivityWebsiteClassifyBindingImpl;
import com.albevex.cilicat.databinding.FragmentFavoriteHistoryListBindingImpl;
import com.albevex.cilicat.databinding.FragmentHomeFileBindingImpl;
import com.albevex.cilicat.databinding.FragmentHomeMainBindingImpl;
import com.albevex.cilicat.databinding.FragmentHomePersonBindingImpl;
import com.albevex.cilicat.databinding.FragmentHomePlayerBindingImpl;
import com.albevex.cilicat.databinding.FragmentTaskListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 23 with no gaps or repeats. 0 is left free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYALLTASK = 2;

  private static final int LAYOUT_ACTIVITYFAVORITEHISTORY = 3;

  private static final int LAYOUT_ACTIVITYFILESEARCH = 4;

  private static final int LAYOUT_ACTIVITYHELP = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYER = 7;

  private static final int LAYOUT_ACTIVITYNAVIGATIONFLEX = 8;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYUPGRADE = 11;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPRESS = 12;

  private static final int LAYOUT_ACTIVITYVIDEOCROP = 13;

  private static final int LAYOUT_ACTIVITYVIDEOGIF = 14;

  private static final int LAYOUT_ACTIVITYVIDEOMERGE = 15;

  private static final int LAYOUT_ACTIVITYWEB = 16;

  private static final int LAYOUT_ACTIVITYWEBSITECLASSIFY = 17;

  private static final int LAYOUT_FRAGMENTFAVORITEHISTORYLIST = 18;

  private static final int LAYOUT_FRAGMENTHOMEFILE = 19;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 20;

  private static final int LAYOUT_FRAGMENTHOMEPERSON = 21;

  private static final int LAYOUT_FRAGMENTHOMEPLAYER = 22;

  /**
   * This is the highest local number. Another layout would take 24 and would need entries in both
   * lookup tables plus a switch case.
   */
  private static final int LAYOUT_FRAGMENTTASKLIST = 23;

  /**
   * Keyed by the value under R.layout and valued by the local number. The capacity of 23 matches
   * the 23 puts below, so the array does not have to grow during class initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once, when the class is initialised, so the table is complete before any
    // getDataBinder call reads it. SparseIntArray.put replaces an existing key, so two equal
    // R.layout values would leave one entry, not two. For example, R.layout.activity_web is stored
    // against 16, which later selects the LAYOUT_ACTIVITYWEB case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_task, LAYOUT_ACTIVITYALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_history, LAYOUT_ACTIVITYFAVORITEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_search, LAYOUT_ACTIVITYFILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_player, LAYOUT_ACTIVITYMEDIAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_flex, LAYOUT_ACTIVITYNAVIGATIONFLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_compress, LAYOUT_ACTIVITYVIDEOCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_crop, LAYOUT_ACTIVITYVIDEOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_gif, LAYOUT_ACTIVITYVIDEOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_merge, LAYOUT_ACTIVITYVIDEOMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_website_classify, LAYOUT_ACTIVITYWEBSITECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_history_list, LAYOUT_FRAGMENTFAVORITEHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_file, LAYOUT_FRAGMENTHOMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_person, LAYOUT_FRAGMENTHOMEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_player, LAYOUT_FRAGMENTHOMEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
  }

  /**
   * Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For a listed id, the root must
   * carry the exact tag string paired with that layout; any other tag leads to an exception, never
   * to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId gives 0 here, which skips the tag check entirely and falls through to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be listed, so roots of unlisted layouts may
      // have no tag at all without error.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag fails here with a RuntimeException, before any case
      // is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares the tag to one fixed string: the layout name followed by _0. This is
        // the same string that InnerLayoutIdLookup maps back to this layout.
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal copes with a tag of any type, because a non-String tag,
          // or a String naming another layout, simply compares false. For example,
          // R.layout.activity_about gives local 1, and a root tagged layout/activity_about_0 then
          // gets an ActivityAboutBindingImpl.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A tag that is present but different is reported in its string form, so the message
          // shows what the root actually carried.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLTASK: {
          if ("layout/activity_all_task_0".equals(tag)) {
            return new ActivityAllTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEHISTORY: {
          if ("layout/activity_favorite_history_0".equals(tag)) {
            return new ActivityFavoriteHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILESEARCH: {
          if ("layout/activity_file_search_0".equals(tag)) {
            return new ActivityFileSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPLAYER: {
          if ("layout/activity_media_player_0".equals(tag)) {
            return new ActivityMediaPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATIONFLEX: {
          if ("layout/activity_navigation_flex_0".equals(tag)) {
            return new ActivityNavigationFlexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_flex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOMPRESS: {
          if ("layout/activity_video_compress_0".equals(tag)) {
            return new ActivityVideoCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCROP: {
          if ("layout/activity_video_crop_0".equals(tag)) {
            return new ActivityVideoCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOGIF: {
          if ("layout/activity_video_gif_0".equals(tag)) {
            return new ActivityVideoGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOMERGE: {
          if ("layout/activity_video_merge_0".equals(tag)) {
            return new ActivityVideoMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSITECLASSIFY: {
          if ("layout/activity_website_classify_0".equals(tag)) {
            return new ActivityWebsiteClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_website_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEHISTORYLIST: {
          if ("layout/fragment_favorite_history_list_0".equals(tag)) {
            return new FragmentFavoriteHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFILE: {
          if ("layout/fragment_home_file_0".equals(tag)) {
            return new FragmentHomeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if ("layout/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPERSON: {
          if ("layout/fragment_home_person_0".equals(tag)) {
            return new FragmentHomePersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPLAYER: {
          if ("layout/fragment_home_player_0".equals(tag)) {
            return new FragmentHomePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_player is invalid. Received: " + tag);
        }
        // This is the last case. The switch has one case for each of the 23 local numbers, and
        // each case either returns a binding or throws.
        case  LAYOUT_FRAGMENTTASKLIST: {
          if ("layout/fragment_task_list_0".equals(tag)) {
            return new FragmentTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every listed
    // local number has a case that returns or throws.
    return null;
  }

  /**
   * Variant that takes several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] could be indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view variant: an unlisted id skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A listed layout still needs the first view to carry a tag, and throws a RuntimeException
      // when it has none.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases. A listed id with a tagged first view therefore reaches the
      // return below and yields null, so none of the 23 layouts gets a binding through this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a string such as layout/activity_web_0 into
   * the value of R.layout.activity_web. A null tag, or any string not in the table, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here runs its static initialiser on the first call, so the
    // 23-entry table is built then and not when the outer class is initialised.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, where only key 0 is present, giving _all; this matches the
   * name and value of the constant in BR. Any other id returns null, because SparseArray.get
   * yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized for its two entries: the mapper from the baseAdapters
   * library and the mapper from the commonlib package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albevex.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when sKeys is first read, which happens in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 with the name _all mirrors the single constant declared in BR.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class loaded on first use in getLayoutId. Its keys are the exact tag strings tested in
   * getDataBinder, each paired with the R.layout value that INTERNAL_LAYOUT_ID_LOOKUP sends to the
   * same case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Starts with room for 23 entries. Under the default load factor, HashMap may still resize
     * while the 23 puts go in; that affects speed only, not what a lookup returns.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each put is the inverse of one switch case. Here layout/activity_about_0 leads to
      // R.layout.activity_about, and in getDataBinder that id leads to local 1, which accepts the
      // same tag. A misspelt key would make getLayoutId return 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_all_task_0", R.layout.activity_all_task);
      sKeys.put("layout/activity_favorite_history_0", R.layout.activity_favorite_history);
      sKeys.put("layout/activity_file_search_0", R.layout.activity_file_search);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_player_0", R.layout.activity_media_player);
      sKeys.put("layout/activity_navigation_flex_0", R.layout.activity_navigation_flex);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_video_compress_0", R.layout.activity_video_compress);
      sKeys.put("layout/activity_video_crop_0", R.layout.activity_video_crop);
      sKeys.put("layout/activity_video_gif_0", R.layout.activity_video_gif);
      sKeys.put("layout/activity_video_merge_0", R.layout.activity_video_merge);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_website_classify_0", R.layout.activity_website_classify);
      sKeys.put("layout/fragment_favorite_history_list_0", R.layout.fragment_favorite_history_list);
      sKeys.put("layout/fragment_home_file_0", R.layout.fragment_home_file);
      sKeys.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
      sKeys.put("layout/fragment_home_person_0", R.layout.fragment_home_person);
      sKeys.put("layout/fragment_home_player_0", R.layout.fragment_home_player);
      sKeys.put("layout/fragment_task_list_0", R.layout.fragment_task_list);
    }
  }
}
