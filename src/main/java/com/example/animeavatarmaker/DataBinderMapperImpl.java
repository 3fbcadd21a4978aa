/*
 * Maps layout resource ids and layout tags to the data-binding classes for four layouts:
 * dialog_random_avatar, fragment_editor, fragment_finish and fragment_home. A layout id is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected string before the matching BindingImpl is built. getLayoutId
 * runs the reverse map from tag to resource id, convertBrIdToString turns BR ids back into names,
 * and collectDependencies adds the base-adapters mapper as this mapper's one dependency.
 */
package com.example.animeavatarmaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.databinding.DialogRandomAvatarBindingImpl;
import com.example.animeavatarmaker.databinding.FragmentEditorBindingImpl;
import com.example.animeavatarmaker.databinding.FragmentFinishBindingImpl;
import com.example.animeavatarmaker.databinding.FragmentHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_DIALOGRANDOMAVATAR = 1;

  private static final int LAYOUT_FRAGMENTEDITOR = 2;

  private static final int LAYOUT_FRAGMENTFINISH = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_random_avatar, LAYOUT_DIALOGRANDOMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish, LAYOUT_FRAGMENTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_editor maps to 2 and takes the editor branch, while an unknown
    // layout id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGRANDOMAVATAR: {
          // The tag must equal the layout path with suffix _0 exactly; a known layout with any
          // other tag throws IllegalArgumentException instead of returning null.
          if ("layout/dialog_random_avatar_0".equals(tag)) {
            return new DialogRandomAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITOR: {
          if ("layout/fragment_editor_0".equals(tag)) {
            return new FragmentEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISH: {
          if ("layout/fragment_finish_0".equals(tag)) {
            return new FragmentFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path ends in null or an exception. For a known layout it only checks that the first
    // view carries a tag, and no binding is ever built from a view array.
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
    // Null and unknown tags both give 0; for example "layout/fragment_home_0" gives
    // R.layout.fragment_home, while "x" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 to 3, because SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The ids here must match the constants in BR, which use the same four numbers.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "editorViewModel");
      sKeys.put(2, "finishViewModel");
      sKeys.put(3, "randomViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_random_avatar_0", R.layout.dialog_random_avatar);
      sKeys.put("layout/fragment_editor_0", R.layout.fragment_editor);
      sKeys.put("layout/fragment_finish_0", R.layout.fragment_finish);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
    }
  }
}
