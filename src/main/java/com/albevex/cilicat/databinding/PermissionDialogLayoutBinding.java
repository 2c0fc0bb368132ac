/*
 * Binds a ConstraintLayout-rooted permission dialog with a title, a tip text and two
 * ComRoundTextView actions. inflate builds the tree and passes it to bind. bind finds the four
 * children by id in the order action, cancel, dialogTips, dialogTitle, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.albevex.cilicat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albevex.cilicat.R;
import com.albevex.cilicat.widget.ComRoundTextView;

public final class PermissionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ComRoundTextView, so the view under R.id.action must be that class or a subclass.
   */
  @NonNull
  public final ComRoundTextView action;

  @NonNull
  public final ComRoundTextView cancel;

  @NonNull
  public final AppCompatTextView dialogTips;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private PermissionDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComRoundTextView action, @NonNull ComRoundTextView cancel,
      @NonNull AppCompatTextView dialogTips, @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.action = action;
    this.cancel = cancel;
    this.dialogTips = dialogTips;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, as cast in bind.
    return rootView;
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached dialog root; attaching it, for example to a dialog window, is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it, while the false
    // argument keeps this call from attaching.
    View root = inflater.inflate(R.layout.permission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action;
      // findChildViewById is generic, so the check against ComRoundTextView happens only at this
      // assignment and fails with ClassCastException, not null, for a view of another type.
      ComRoundTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cancel;
      ComRoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialogTips;
      AppCompatTextView dialogTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTips == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PermissionDialogLayoutBinding((ConstraintLayout) rootView, action, cancel,
          dialogTips, dialogTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
