/*
 * Provides typed fields for the extension setup screen: its title and subtext, a progress bar and
 * text, an error panel with a retry button, and previous and next buttons. inflate builds
 * fragment_setup_extensions and passes the root to bind, which can also wrap a tree inflated
 * elsewhere. bind checks each required view in order and throws on the first one missing. A
 * returned object therefore has every field set, and it stores nothing else.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elvarex.cloudstream3.R;

/**
 * All fields are final and are filled once by bind through the private constructor.
 */
public final class FragmentSetupExtensionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as setupRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyBttHolder;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton nextBtt;

  @NonNull
  public final ImageView openstreamLogo;

  @NonNull
  public final MaterialButton prevBtt;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final MaterialButton retryBtt;

  @NonNull
  public final ProgressBar setupProgressBar;

  @NonNull
  public final TextView setupProgressText;

  /**
   * Not searched for by id: bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout setupRoot;

  @NonNull
  public final TextView setupSubtext;

  @NonNull
  public final TextView setupTitle;

  /**
   * Private, so only bind creates instances, after checking every view for null.
   */
  private FragmentSetupExtensionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyBttHolder, @NonNull LinearLayout errorContainer,
      @NonNull TextView errorText, @NonNull MaterialButton nextBtt, @NonNull ImageView openstreamLogo,
      @NonNull MaterialButton prevBtt, @NonNull LinearLayout progressContainer,
      @NonNull MaterialButton retryBtt, @NonNull ProgressBar setupProgressBar,
      @NonNull TextView setupProgressText, @NonNull LinearLayout setupRoot,
      @NonNull TextView setupSubtext, @NonNull TextView setupTitle) {
    this.rootView = rootView;
    this.applyBttHolder = applyBttHolder;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.nextBtt = nextBtt;
    this.openstreamLogo = openstreamLogo;
    this.prevBtt = prevBtt;
    this.progressContainer = progressContainer;
    this.retryBtt = retryBtt;
    this.setupProgressBar = setupProgressBar;
    this.setupProgressText = setupProgressText;
    this.setupRoot = setupRoot;
    this.setupSubtext = setupSubtext;
    this.setupTitle = setupTitle;
  }

  /**
   * Typed as LinearLayout because bind has already cast the root to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static FragmentSetupExtensionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent provides layout params. Passing attachToParent true also requires a non-null
   * parent, since the root is added to it.
   */
  @NonNull
  public static FragmentSetupExtensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that the returned view is the layout's root and not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_setup_extensions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that contains every required id. A view of the wrong class
   * under a required id fails with ClassCastException.
   */
  @NonNull
  public static FragmentSetupExtensionsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Because id is set before each search, a break keeps the id that was not found. For example,
    // without retry_btt, seven lookups pass and id stays R.id.retry_btt.
    missingId: {
      id = R.id.apply_btt_holder;
      LinearLayout applyBttHolder = ViewBindings.findChildViewById(rootView, id);
      if (applyBttHolder == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.next_btt;
      MaterialButton nextBtt = ViewBindings.findChildViewById(rootView, id);
      if (nextBtt == null) {
        break missingId;
      }

      id = R.id.openstream_logo;
      ImageView openstreamLogo = ViewBindings.findChildViewById(rootView, id);
      if (openstreamLogo == null) {
        break missingId;
      }

      id = R.id.prev_btt;
      MaterialButton prevBtt = ViewBindings.findChildViewById(rootView, id);
      if (prevBtt == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.retry_btt;
      MaterialButton retryBtt = ViewBindings.findChildViewById(rootView, id);
      if (retryBtt == null) {
        break missingId;
      }

      id = R.id.setup_progress_bar;
      ProgressBar setupProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (setupProgressBar == null) {
        break missingId;
      }

      id = R.id.setup_progress_text;
      TextView setupProgressText = ViewBindings.findChildViewById(rootView, id);
      if (setupProgressText == null) {
        break missingId;
      }

      // The cast follows ten lookups, so a root that is not a LinearLayout throws
      // ClassCastException here only when all of those views were found.
      LinearLayout setupRoot = (LinearLayout) rootView;

      id = R.id.setup_subtext;
      TextView setupSubtext = ViewBindings.findChildViewById(rootView, id);
      if (setupSubtext == null) {
        break missingId;
      }

      id = R.id.setup_title;
      TextView setupTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // setupRoot.
      return new FragmentSetupExtensionsBinding((LinearLayout) rootView, applyBttHolder,
          errorContainer, errorText, nextBtt, openstreamLogo, prevBtt, progressContainer, retryBtt,
          setupProgressBar, setupProgressText, setupRoot, setupSubtext, setupTitle);
    }
    // Converts the stored id to its resource name, and then throws instead of returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
