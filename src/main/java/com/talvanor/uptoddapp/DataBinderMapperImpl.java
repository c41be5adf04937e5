/*
 * Turns a layout resource id plus its inflated root view into the matching generated binding for
 * five layouts. A SparseIntArray maps the resource id to a local case from 1 to 5. The root's tag
 * must then equal that layout's expected tag, and the matching Impl is constructed. Lazily loaded
 * nested tables answer the reverse lookups, and collectDependencies adds the base adapters mapper.
 */
package com.talvanor.uptoddapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvanor.uptoddapp.databinding.ChatInfoDialogLayoutBindingImpl;
import com.talvanor.uptoddapp.databinding.FinalOnbardingScreenLayoutBindingImpl;
import com.talvanor.uptoddapp.databinding.PdfViewerLayoutBindingImpl;
import com.talvanor.uptoddapp.databinding.PrentalUpgradeLayoutBindingImpl;
import com.talvanor.uptoddapp.databinding.SplashScreenLayoutFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CHATINFODIALOGLAYOUT = 1;

  private static final int LAYOUT_FINALONBARDINGSCREENLAYOUT = 2;

  private static final int LAYOUT_PDFVIEWERLAYOUT = 3;

  private static final int LAYOUT_PRENTALUPGRADELAYOUT = 4;

  private static final int LAYOUT_SPLASHSCREENLAYOUTFRAGMENT = 5;

  /**
   * Keys are R.layout ids. SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * is not one of these five, and the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_info_dialog_layout, LAYOUT_CHATINFODIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.final_onbarding_screen_layout, LAYOUT_FINALONBARDINGSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_viewer_layout, LAYOUT_PDFVIEWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prental_upgrade_layout, LAYOUT_PRENTALUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_layout_fragment, LAYOUT_SPLASHSCREENLAYOUTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.pdf_viewer_layout maps to 3, the tag must equal
    // layout/pdf_viewer_layout_0, and a PdfViewerLayoutBindingImpl is returned. Any id outside the
    // table skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error, not a null result, so the caller sees
      // the mismatch at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATINFODIALOGLAYOUT: {
          if ("layout/chat_info_dialog_layout_0".equals(tag)) {
            return new ChatInfoDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_info_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FINALONBARDINGSCREENLAYOUT: {
          if ("layout/final_onbarding_screen_layout_0".equals(tag)) {
            return new FinalOnbardingScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for final_onbarding_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFVIEWERLAYOUT: {
          if ("layout/pdf_viewer_layout_0".equals(tag)) {
            return new PdfViewerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_viewer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRENTALUPGRADELAYOUT: {
          if ("layout/prental_upgrade_layout_0".equals(tag)) {
            return new PrentalUpgradeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prental_upgrade_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHSCREENLAYOUTFRAGMENT: {
          if ("layout/splash_screen_layout_fragment_0".equals(tag)) {
            return new SplashScreenLayoutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen_layout_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null at once. For a known layout only the first view's tag is
    // required, and every path returns null because no case here builds a binding from several
    // roots.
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

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a tag such as layout/pdf_viewer_layout_0 to its R.layout id. A null or
    // unknown tag gives 0, the same no-layout value the forward table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving _all; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Size 1 because exactly one dependent mapper is added: the base adapters mapper from the data
    // binding library, so its bindings resolve alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes it on first access to sKeys, so the table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same five layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings
     * getDataBinder compares against, and is loaded on the first getLayoutId call.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/chat_info_dialog_layout_0", com.talvanor.uptoddapp.R.layout.chat_info_dialog_layout);
      sKeys.put("layout/final_onbarding_screen_layout_0", com.talvanor.uptoddapp.R.layout.final_onbarding_screen_layout);
      sKeys.put("layout/pdf_viewer_layout_0", com.talvanor.uptoddapp.R.layout.pdf_viewer_layout);
      sKeys.put("layout/prental_upgrade_layout_0", com.talvanor.uptoddapp.R.layout.prental_upgrade_layout);
      sKeys.put("layout/splash_screen_layout_fragment_0", com.talvanor.uptoddapp.R.layout.splash_screen_layout_fragment);
    }
  }
}
