/*
 * Wraps the main2_fragment layout: its ConstraintLayout root is exposed as both root and main2,
 * and message is the TextView found under it by id. bind does the lookup and, if the view is
 * absent, throws with the id's resource name instead of returning a binding with a null field.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivorix.R;

public final class Main2FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main2;

  @NonNull
  public final TextView message;

  private Main2FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main2,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.main2 = main2;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Main2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Main2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own view; attaching happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Main2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; id then still holds the id that was being
    // searched, which the exception names.
    missingId: {
      ConstraintLayout main2 = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new Main2FragmentBinding((ConstraintLayout) rootView, main2, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
