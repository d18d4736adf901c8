/*
 * Gives typed access to the title bar, phone tip, both password inputs and the submit button of
 * activity_set_pwd. inflate creates the view tree and calls bind. bind resolves each child by id
 * in declaration order and returns a binding holding all five, or throws for the first one absent.
 * The root and fields never change after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.love.view.TitleLayout;
import com.norbelia.total.view.round.RoundTextView;
import com.norbelia.love.R;

/**
 * Binding for R.layout.activity_set_pwd: a LinearLayout root with the title bar, the phone tip, the two password inputs and the submit button.
 */
public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final TextView phoneTipText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final RoundTextView submitButton;

  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleBar, @NonNull TextView phoneTipText, @NonNull EditText passwordInput, @NonNull EditText confirmPasswordInput, @NonNull RoundTextView submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.phoneTipText = phoneTipText;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is what bind receives; parent is used
    // only for layout params here.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a break leaves the labelled block, id names the
    // view that was missing. Missing password_input and submit_button reports password_input, the
    // earlier of the two.
    missingId: {
      id = R.id.title_bar;
      TitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.phone_tip_text;
      TextView phoneTipText = ViewBindings.findChildViewById(rootView, id);
      if (phoneTipText == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      RoundTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ActivitySetPwdBinding((LinearLayout) rootView, titleBar, phoneTipText, passwordInput, confirmPasswordInput, submitButton);
    }
    // Only a break reaches this line; the int id is turned into its full resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
