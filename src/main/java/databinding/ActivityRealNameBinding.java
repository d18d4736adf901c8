/*
 * Holds typed references to the five named children of the activity_real_name layout, so callers
 * never look views up by id. inflate builds the view tree and passes the root to bind. bind looks
 * up each required child in a fixed order and either returns a binding with all of them or throws
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor.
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
 * Binding for R.layout.activity_real_name: a LinearLayout root with the title bar, the try count, the name and ID-card inputs and the submit button.
 */
public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final TextView tryTimeText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText idCardInput;

  @NonNull
  public final RoundTextView submitButton;

  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleBar, @NonNull TextView tryTimeText, @NonNull EditText nameInput, @NonNull EditText idCardInput, @NonNull RoundTextView submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tryTimeText = tryTimeText;
    this.nameInput = nameInput;
    this.idCardInput = idCardInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root for bind, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. A
    // layout lacking both name_input and submit_button reports name_input.
    missingId: {
      id = R.id.title_bar;
      TitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.try_time_text;
      TextView tryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tryTimeText == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.id_card_input;
      EditText idCardInput = ViewBindings.findChildViewById(rootView, id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      RoundTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails with
      // ClassCastException even after every child was found.
      return new ActivityRealNameBinding((LinearLayout) rootView, titleBar, tryTimeText, nameInput, idCardInput, submitButton);
    }
    // This is reached only through a break; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
