/*
 * Binds the two views of the sort_bottom_single_provider_choice layout, an ImageView and a
 * TextView under a FrameLayout root. It uses the same inflate-then-bind path: inflate creates the
 * view tree, and bind finds pinicon and text1 and builds the binding or throws naming the first id
 * it could not find. Nothing here sets content; callers fill the views through the public fields.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarex.cloudstream3.R;

public final class SortBottomSingleProviderChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pinicon;

  @NonNull
  public final TextView text1;

  private SortBottomSingleProviderChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pinicon, @NonNull TextView text1) {
    this.rootView = rootView;
    this.pinicon = pinicon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBottomSingleProviderChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only when asked, so passing attachToParent as true needs a non-null
   * parent.
   */
  @NonNull
  public static SortBottomSingleProviderChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_bottom_single_provider_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBottomSingleProviderChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.pinicon;
      ImageView pinicon = ViewBindings.findChildViewById(rootView, id);
      if (pinicon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; a root of a different type fails this cast even
      // when both children exist.
      return new SortBottomSingleProviderChoiceBinding((FrameLayout) rootView, pinicon, text1);
    }
    // If pinicon is missing, text1 is never looked up, so only one missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
