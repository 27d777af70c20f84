/*
 * Gives typed access to the controls of the speed_dialog layout under a LinearLayout root: eight
 * preset buttons, a Slider, minus and plus floating buttons, a reset button and a text view.
 * Callers get an instance from either inflate overload, which inflates the layout and passes the
 * root to bind, or from bind on an existing view. bind checks each of the thirteen views and
 * either builds the binding through the private constructor or throws. As a result, a returned
 * binding never holds a null view.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.elvarex.cloudstream3.R;

public final class SpeedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton speed100;

  @NonNull
  public final MaterialButton speed125;

  @NonNull
  public final MaterialButton speed150;

  @NonNull
  public final MaterialButton speed175;

  @NonNull
  public final MaterialButton speed200;

  /**
   * Comes after speed200 in the field, parameter and lookup order, which is alphabetical by name,
   * so speed_25 follows speed_200 there.
   */
  @NonNull
  public final MaterialButton speed25;

  @NonNull
  public final MaterialButton speed50;

  @NonNull
  public final MaterialButton speed75;

  @NonNull
  public final Slider speedBar;

  @NonNull
  public final FloatingActionButton speedMinus;

  @NonNull
  public final FloatingActionButton speedPlus;

  @NonNull
  public final MaterialButton speedReset;

  @NonNull
  public final TextView speedText;

  /**
   * The argument order must match the field assignments below. Swapping two MaterialButton
   * parameters would still compile but would bind each button to the wrong field.
   */
  private SpeedDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton speed100,
      @NonNull MaterialButton speed125, @NonNull MaterialButton speed150,
      @NonNull MaterialButton speed175, @NonNull MaterialButton speed200,
      @NonNull MaterialButton speed25, @NonNull MaterialButton speed50,
      @NonNull MaterialButton speed75, @NonNull Slider speedBar,
      @NonNull FloatingActionButton speedMinus, @NonNull FloatingActionButton speedPlus,
      @NonNull MaterialButton speedReset, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.speed100 = speed100;
    this.speed125 = speed125;
    this.speed150 = speed150;
    this.speed175 = speed175;
    this.speed200 = speed200;
    this.speed25 = speed25;
    this.speed50 = speed50;
    this.speed75 = speed75;
    this.speedBar = speedBar;
    this.speedMinus = speedMinus;
    this.speedPlus = speedPlus;
    this.speedReset = speedReset;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root while leaving it unattached.
   * With attachToParent true, the root is added afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static SpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so if speed_50 and speed_text are both missing, only speed_50
   * is reported and the rest of the layout is not checked.
   */
  @NonNull
  public static SpeedDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.speed_100;
      MaterialButton speed100 = ViewBindings.findChildViewById(rootView, id);
      if (speed100 == null) {
        break missingId;
      }

      id = R.id.speed_125;
      MaterialButton speed125 = ViewBindings.findChildViewById(rootView, id);
      if (speed125 == null) {
        break missingId;
      }

      id = R.id.speed_150;
      MaterialButton speed150 = ViewBindings.findChildViewById(rootView, id);
      if (speed150 == null) {
        break missingId;
      }

      id = R.id.speed_175;
      MaterialButton speed175 = ViewBindings.findChildViewById(rootView, id);
      if (speed175 == null) {
        break missingId;
      }

      id = R.id.speed_200;
      MaterialButton speed200 = ViewBindings.findChildViewById(rootView, id);
      if (speed200 == null) {
        break missingId;
      }

      id = R.id.speed_25;
      MaterialButton speed25 = ViewBindings.findChildViewById(rootView, id);
      if (speed25 == null) {
        break missingId;
      }

      id = R.id.speed_50;
      MaterialButton speed50 = ViewBindings.findChildViewById(rootView, id);
      if (speed50 == null) {
        break missingId;
      }

      id = R.id.speed_75;
      MaterialButton speed75 = ViewBindings.findChildViewById(rootView, id);
      if (speed75 == null) {
        break missingId;
      }

      id = R.id.speed_bar;
      // Typed as the Material Slider, so a different view type under this id fails with
      // ClassCastException at this assignment rather than producing a null.
      Slider speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.speed_minus;
      FloatingActionButton speedMinus = ViewBindings.findChildViewById(rootView, id);
      if (speedMinus == null) {
        break missingId;
      }

      id = R.id.speed_plus;
      FloatingActionButton speedPlus = ViewBindings.findChildViewById(rootView, id);
      if (speedPlus == null) {
        break missingId;
      }

      id = R.id.speed_reset;
      MaterialButton speedReset = ViewBindings.findChildViewById(rootView, id);
      if (speedReset == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast then requires the root to be a
      // LinearLayout.
      return new SpeedDialogBinding((LinearLayout) rootView, speed100, speed125, speed150, speed175,
          speed200, speed25, speed50, speed75, speedBar, speedMinus, speedPlus, speedReset,
          speedText);
    }
    // For example, a missing speed_bar gives "Missing required view with ID:
    // com.elvarex.cloudstream3:id/speed_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
