/*
 * Gives typed access to the title bar, occupation input and AutoFlowLayout of
 * activity_set_occupation. inflate creates the tree and delegates to bind, which resolves the
 * three children in order. bind then builds the binding or throws for the first child it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.norbelia.love.view.TitleLayout;
import com.norbelia.love.R;

/**
 * Binding for R.layout.activity_set_occupation: a LinearLayout root with the title bar, the
 * occupation input and the tag flow layout.
 */
public final class ActivitySetOccupationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final EditText occupationInput;

  @NonNull
  public final AutoFlowLayout occupationFlowLayout;

  private ActivitySetOccupationBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleBar, @NonNull EditText occupationInput, @NonNull AutoFlowLayout occupationFlowLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.occupationInput = occupationInput;
    this.occupationFlowLayout = occupationFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the returned view is the layout root; parent only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.activity_set_occupation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetOccupationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed. If
    // both occupation_input and occupation_flow_layout are absent, occupation_input is reported.
    missingId: {
      id = R.id.title_bar;
      TitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.occupation_input;
      EditText occupationInput = ViewBindings.findChildViewById(rootView, id);
      if (occupationInput == null) {
        break missingId;
      }

      id = R.id.occupation_flow_layout;
      AutoFlowLayout occupationFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupationFlowLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySetOccupationBinding((LinearLayout) rootView, titleBar, occupationInput, occupationFlowLayout);
    }
    // getResourceName converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
