/*
 * Resolves layout resource ids and view tags to the matching binding implementation for each of
 * ten layouts. getDataBinder turns a resource id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names that same layout, and
 * only then builds the binding. getLayoutId runs the reverse path, from a tag string to a resource
 * id. The two lookup tables must list the same layouts and tags, or a layout that resolves one way
 * fails the other.
 */
package com.albetec.voicetranslator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albetec.voicetranslator.databinding.ActivityMaintenanceKakaBindingImpl;
import com.albetec.voicetranslator.databinding.ActivityStartKakaBindingImpl;
import com.albetec.voicetranslator.databinding.BannerAdCommonKakaBindingImpl;
import com.albetec.voicetranslator.databinding.LayoutDialogKakaBindingImpl;
import com.albetec.voicetranslator.databinding.LayoutLoadingDialogKakaBindingImpl;
import com.albetec.voicetranslator.databinding.NativeAdCommonKakaBindingImpl;
import com.albetec.voicetranslator.databinding.NativeGDialogKakaBindingImpl;
import com.albetec.voicetranslator.databinding.NativeSingleGadUnifiedKakaBindingImpl;
import com.albetec.voicetranslator.databinding.NativeSingleGadVdKakaBindingImpl;
import com.albetec.voicetranslator.databinding.NativeSingleStartKakaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
   * free to mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAINTENANCEKAKA = 1;

  private static final int LAYOUT_ACTIVITYSTARTKAKA = 2;

  private static final int LAYOUT_BANNERADCOMMONKAKA = 3;

  private static final int LAYOUT_LAYOUTDIALOGKAKA = 4;

  private static final int LAYOUT_LAYOUTLOADINGDIALOGKAKA = 5;

  private static final int LAYOUT_NATIVEADCOMMONKAKA = 6;

  private static final int LAYOUT_NATIVEGDIALOGKAKA = 7;

  private static final int LAYOUT_NATIVESINGLEGADUNIFIEDKAKA = 8;

  private static final int LAYOUT_NATIVESINGLEGADVDKAKA = 9;

  private static final int LAYOUT_NATIVESINGLESTARTKAKA = 10;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants, sized for its ten entries;
   * the static block below fills it when the class is initialised, before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each resource id maps to a distinct constant; adding a layout needs an entry here, a case in
    // getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_kaka, LAYOUT_ACTIVITYMAINTENANCEKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_kaka, LAYOUT_ACTIVITYSTARTKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad_common_kaka, LAYOUT_BANNERADCOMMONKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_kaka, LAYOUT_LAYOUTDIALOGKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog_kaka, LAYOUT_LAYOUTLOADINGDIALOGKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_common_kaka, LAYOUT_NATIVEADCOMMONKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_g_dialog_kaka, LAYOUT_NATIVEGDIALOGKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_unified_kaka, LAYOUT_NATIVESINGLEGADUNIFIEDKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_vd_kaka, LAYOUT_NATIVESINGLEGADVDKAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_start_kaka, LAYOUT_NATIVESINGLESTARTKAKA);
  }

  /**
   * Builds a new binding when layoutId is one of the ten listed layouts and the view's tag names
   * that layout, and returns null for any other layoutId. It throws when the tag is missing or
   * names another layout. Example: R.layout.activity_start_kaka gives internal id 2, the tag must
   * equal "layout/activity_start_kaka_0", and an ActivityStartKakaBindingImpl is built on
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the resource id is not in the table, so the method falls through to
    // return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so untagged views of other layouts get null rather
      // than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal, so a tag that is not that
      // exact String also fails the match and reaches the IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINTENANCEKAKA: {
          if ("layout/activity_maintenance_kaka_0".equals(tag)) {
            return new ActivityMaintenanceKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTKAKA: {
          if ("layout/activity_start_kaka_0".equals(tag)) {
            return new ActivityStartKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERADCOMMONKAKA: {
          if ("layout/banner_ad_common_kaka_0".equals(tag)) {
            return new BannerAdCommonKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_common_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGKAKA: {
          if ("layout/layout_dialog_kaka_0".equals(tag)) {
            return new LayoutDialogKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGDIALOGKAKA: {
          if ("layout/layout_loading_dialog_kaka_0".equals(tag)) {
            return new LayoutLoadingDialogKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADCOMMONKAKA: {
          if ("layout/native_ad_common_kaka_0".equals(tag)) {
            return new NativeAdCommonKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_common_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEGDIALOGKAKA: {
          if ("layout/native_g_dialog_kaka_0".equals(tag)) {
            return new NativeGDialogKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_g_dialog_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADUNIFIEDKAKA: {
          if ("layout/native_single_gad_unified_kaka_0".equals(tag)) {
            return new NativeSingleGadUnifiedKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_unified_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADVDKAKA: {
          if ("layout/native_single_gad_vd_kaka_0".equals(tag)) {
            return new NativeSingleGadVdKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_vd_kaka is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLESTARTKAKA: {
          if ("layout/native_single_start_kaka_0".equals(tag)) {
            return new NativeSingleStartKakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_start_kaka is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is unknown, since every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a known layout it only checks that the first view
   * carries a tag, throwing if it does not; no case builds a binding here, so every call that does
   * not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag such as "layout/native_g_dialog_kaka_0" back to
   * R.layout.native_g_dialog_kaka; a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, because HashMap.get yields null for a missing
    // key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property id in InnerBrLookup: 0 gives "_all", and any other id gives null because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a fresh one-element list holding a new base adapters mapper on every call, so that
   * mapper is consulted as a dependency of this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its static block runs only when the class is first used, at the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also initialised on first use, by getLayoutId. Each key is a layout name with "layout/" before
   * it and "_0" after it, the same strings tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_maintenance_kaka_0", R.layout.activity_maintenance_kaka);
      sKeys.put("layout/activity_start_kaka_0", R.layout.activity_start_kaka);
      sKeys.put("layout/banner_ad_common_kaka_0", R.layout.banner_ad_common_kaka);
      sKeys.put("layout/layout_dialog_kaka_0", R.layout.layout_dialog_kaka);
      sKeys.put("layout/layout_loading_dialog_kaka_0", R.layout.layout_loading_dialog_kaka);
      sKeys.put("layout/native_ad_common_kaka_0", R.layout.native_ad_common_kaka);
      sKeys.put("layout/native_g_dialog_kaka_0", R.layout.native_g_dialog_kaka);
      sKeys.put("layout/native_single_gad_unified_kaka_0", R.layout.native_single_gad_unified_kaka);
      sKeys.put("layout/native_single_gad_vd_kaka_0", R.layout.native_single_gad_vd_kaka);
      sKeys.put("layout/native_single_start_kaka_0", R.layout.native_single_start_kaka);
    }
  }
}
