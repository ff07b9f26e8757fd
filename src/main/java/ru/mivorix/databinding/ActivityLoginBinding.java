/*
 * Holds typed references to the views of the activity_login layout so callers reach them without
 * repeated lookups. inflate builds the view tree and hands it to bind, which looks up each
 * required child by id in a fixed order and calls the private constructor only after every lookup
 * succeeds. getRoot returns the top ConstraintLayout, which is also exposed as container.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivorix.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the layout; it is the same object as container, because bind passes the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callLay;

  /**
   * Not looked up by id: bind casts the root itself, so container and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final LinearLayout layPersonal;

  @NonNull
  public final LinearLayout layPolicy;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final FrameLayout loginBio;

  @NonNull
  public final AppCompatCheckBox loginPersonal;

  @NonNull
  public final TextView loginPersonalText;

  @NonNull
  public final AppCompatCheckBox loginPolicy;

  @NonNull
  public final TextView loginPolicyText;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final AppCompatButton openAccount;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatCheckBox remember;

  @NonNull
  public final FrameLayout showPassword;

  @NonNull
  public final AppCompatImageView showPasswordClosed;

  @NonNull
  public final AppCompatImageView showPasswordOpened;

  @NonNull
  public final AppCompatEditText username;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout callLay,
      @NonNull ConstraintLayout container, @NonNull TextView forgetPassword,
      @NonNull FrameLayout fragmentContent, @NonNull LinearLayout layPersonal,
      @NonNull LinearLayout layPolicy, @NonNull ProgressBar loading, @NonNull AppCompatButton login,
      @NonNull FrameLayout loginBio, @NonNull AppCompatCheckBox loginPersonal,
      @NonNull TextView loginPersonalText, @NonNull AppCompatCheckBox loginPolicy,
      @NonNull TextView loginPolicyText, @NonNull ConstraintLayout mainContent,
      @NonNull LinearLayout mainLay, @NonNull AppCompatButton openAccount,
      @NonNull AppCompatEditText password, @NonNull AppCompatCheckBox remember,
      @NonNull FrameLayout showPassword, @NonNull AppCompatImageView showPasswordClosed,
      @NonNull AppCompatImageView showPasswordOpened, @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.callLay = callLay;
    this.container = container;
    this.forgetPassword = forgetPassword;
    this.fragmentContent = fragmentContent;
    this.layPersonal = layPersonal;
    this.layPolicy = layPolicy;
    this.loading = loading;
    this.login = login;
    this.loginBio = loginBio;
    this.loginPersonal = loginPersonal;
    this.loginPersonalText = loginPersonalText;
    this.loginPolicy = loginPolicy;
    this.loginPolicyText = loginPolicyText;
    this.mainContent = mainContent;
    this.mainLay = mainLay;
    this.openAccount = openAccount;
    this.password = password;
    this.remember = remember;
    this.showPassword = showPassword;
    this.showPasswordClosed = showPasswordClosed;
    this.showPasswordOpened = showPasswordOpened;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from that parent without adding it; adding is done separately below only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required child and fails with NullPointerException naming the
   * first id it cannot find; on success every public field is non-null.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // inside means all views were found.
    missingId: {
      id = R.id.callLay;
      LinearLayout callLay = ViewBindings.findChildViewById(rootView, id);
      if (callLay == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.layPersonal;
      LinearLayout layPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layPersonal == null) {
        break missingId;
      }

      id = R.id.layPolicy;
      LinearLayout layPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layPolicy == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginBio;
      FrameLayout loginBio = ViewBindings.findChildViewById(rootView, id);
      if (loginBio == null) {
        break missingId;
      }

      id = R.id.loginPersonal;
      AppCompatCheckBox loginPersonal = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonal == null) {
        break missingId;
      }

      id = R.id.loginPersonalText;
      TextView loginPersonalText = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalText == null) {
        break missingId;
      }

      id = R.id.loginPolicy;
      AppCompatCheckBox loginPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicy == null) {
        break missingId;
      }

      id = R.id.loginPolicyText;
      TextView loginPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicyText == null) {
        break missingId;
      }

      id = R.id.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mainLay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.openAccount;
      AppCompatButton openAccount = ViewBindings.findChildViewById(rootView, id);
      if (openAccount == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.remember;
      AppCompatCheckBox remember = ViewBindings.findChildViewById(rootView, id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.showPassword;
      FrameLayout showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.showPasswordClosed;
      AppCompatImageView showPasswordClosed = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordClosed == null) {
        break missingId;
      }

      id = R.id.showPasswordOpened;
      AppCompatImageView showPasswordOpened = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordOpened == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and container refer to
      // one object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, callLay, container, forgetPassword,
          fragmentContent, layPersonal, layPolicy, loading, login, loginBio, loginPersonal,
          loginPersonalText, loginPolicy, loginPolicyText, mainContent, mainLay, openAccount,
          password, remember, showPassword, showPasswordClosed, showPasswordOpened, username);
    }
    // getResourceName gives the qualified name in the form package:id/entry, so the message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since lookups stop at the first failure; a layout
    // lacking both login and username reports login, which is searched earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
