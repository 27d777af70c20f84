/*
 * Holds typed references to the views of the player_select_source_priority layout, so callers need
 * no findViewById calls of their own. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required child by id and passes them all to the private
 * constructor. A caller that already has the inflated view calls bind directly. Every field is set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elvarex.cloudstream3.R;

public final class PlayerSelectSourcePriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyBttHolder;

  @NonNull
  public final MaterialButton closeBtt;

  @NonNull
  public final ImageView helpBtt;

  @NonNull
  public final EditText profileTextEditable;

  @NonNull
  public final MaterialButton saveBtt;

  @NonNull
  public final RecyclerView sortQualities;

  @NonNull
  public final RecyclerView sortSources;

  @NonNull
  public final LinearLayout sortSourcesHolder;

  @NonNull
  public final LinearLayout sortSubtitlesHolder;

  @NonNull
  public final LinearLayout subtitlesClickSettings;

  private PlayerSelectSourcePriorityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyBttHolder, @NonNull MaterialButton closeBtt,
      @NonNull ImageView helpBtt, @NonNull EditText profileTextEditable,
      @NonNull MaterialButton saveBtt, @NonNull RecyclerView sortQualities,
      @NonNull RecyclerView sortSources, @NonNull LinearLayout sortSourcesHolder,
      @NonNull LinearLayout sortSubtitlesHolder, @NonNull LinearLayout subtitlesClickSettings) {
    this.rootView = rootView;
    this.applyBttHolder = applyBttHolder;
    this.closeBtt = closeBtt;
    this.helpBtt = helpBtt;
    this.profileTextEditable = profileTextEditable;
    this.saveBtt = saveBtt;
    this.sortQualities = sortQualities;
    this.sortSources = sortSources;
    this.sortSourcesHolder = sortSourcesHolder;
    this.sortSubtitlesHolder = sortSubtitlesHolder;
    this.subtitlesClickSettings = subtitlesClickSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view tree: with no parent, the root gets no layout params from a container,
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static PlayerSelectSourcePriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still handed to the inflater so the root's layout params can be built for it,
   * but the attach flag passed there is always false. Attaching happens through addView only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static PlayerSelectSourcePriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_select_source_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order the fields are declared, so when several are missing only the first
   * is named; with both close_btt and save_btt absent, the message names close_btt.
   */
  @NonNull
  public static PlayerSelectSourcePriorityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.apply_btt_holder;
      LinearLayout applyBttHolder = ViewBindings.findChildViewById(rootView, id);
      if (applyBttHolder == null) {
        break missingId;
      }

      id = R.id.close_btt;
      MaterialButton closeBtt = ViewBindings.findChildViewById(rootView, id);
      if (closeBtt == null) {
        break missingId;
      }

      id = R.id.help_btt;
      ImageView helpBtt = ViewBindings.findChildViewById(rootView, id);
      if (helpBtt == null) {
        break missingId;
      }

      id = R.id.profile_text_editable;
      EditText profileTextEditable = ViewBindings.findChildViewById(rootView, id);
      if (profileTextEditable == null) {
        break missingId;
      }

      id = R.id.save_btt;
      MaterialButton saveBtt = ViewBindings.findChildViewById(rootView, id);
      if (saveBtt == null) {
        break missingId;
      }

      id = R.id.sort_qualities;
      RecyclerView sortQualities = ViewBindings.findChildViewById(rootView, id);
      if (sortQualities == null) {
        break missingId;
      }

      id = R.id.sort_sources;
      RecyclerView sortSources = ViewBindings.findChildViewById(rootView, id);
      if (sortSources == null) {
        break missingId;
      }

      id = R.id.sort_sources_holder;
      LinearLayout sortSourcesHolder = ViewBindings.findChildViewById(rootView, id);
      if (sortSourcesHolder == null) {
        break missingId;
      }

      id = R.id.sort_subtitles_holder;
      LinearLayout sortSubtitlesHolder = ViewBindings.findChildViewById(rootView, id);
      if (sortSubtitlesHolder == null) {
        break missingId;
      }

      id = R.id.subtitles_click_settings;
      LinearLayout subtitlesClickSettings = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesClickSettings == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new PlayerSelectSourcePriorityBinding((LinearLayout) rootView, applyBttHolder,
          closeBtt, helpBtt, profileTextEditable, saveBtt, sortQualities, sortSources,
          sortSourcesHolder, sortSubtitlesHolder, subtitlesClickSettings);
    }
    // Turns the id into its full resource name for the message, e.g.
    // "com.elvarex.cloudstream3:id/save_btt".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps every field of a returned binding
    // usable without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
