// Stand-in for AppIntro (com.github.AppIntro:AppIntro, not served here): only the members this app
// calls. One slide: title, image and description, built in code (no layout resources).
// Views carry the tags "appintro_title", "appintro_image", "appintro_description".
package com.github.appintro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

/**
 * Builds one intro slide from the arguments Bundle that createInstance fills; onCreateView reads
 * those keys back and lays out the title, the weighted image and the description from top to
 * bottom, and treats 0 in any resource argument as unset.
 */
public class AppIntroFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESC = "desc";
    private static final String ARG_DRAWABLE = "drawable";
    private static final String ARG_BG_COLOR = "bg_color";
    private static final String ARG_TITLE_COLOR = "title_color";
    private static final String ARG_DESC_COLOR = "desc_color";
    private static final String ARG_TITLE_TYPEFACE = "title_typeface_res";
    private static final String ARG_DESC_TYPEFACE = "desc_typeface_res";
    private static final String ARG_BG_DRAWABLE = "bg_drawable";

    public AppIntroFragment() {
    }

    /**
     * A slide. Resource arguments may be 0 (= not set): colors then default to white text on the
     * activity's background.
     */
    public static AppIntroFragment createInstance(CharSequence title, CharSequence description,
                                                  int imageDrawable, int backgroundColorRes,
                                                  int titleColorRes, int descriptionColorRes,
                                                  int titleTypefaceFontRes, int descriptionTypefaceFontRes,
                                                  int backgroundDrawable) {
        AppIntroFragment f = new AppIntroFragment();
        Bundle b = new Bundle();
        b.putCharSequence(ARG_TITLE, title);
        b.putCharSequence(ARG_DESC, description);
        b.putInt(ARG_DRAWABLE, imageDrawable);
        b.putInt(ARG_BG_COLOR, backgroundColorRes);
        b.putInt(ARG_TITLE_COLOR, titleColorRes);
        b.putInt(ARG_DESC_COLOR, descriptionColorRes);
        b.putInt(ARG_TITLE_TYPEFACE, titleTypefaceFontRes);
        b.putInt(ARG_DESC_TYPEFACE, descriptionTypefaceFontRes);
        b.putInt(ARG_BG_DRAWABLE, backgroundDrawable);
        f.setArguments(b);
        return f;
    }

    public static AppIntroFragment createInstance(CharSequence title, CharSequence description, int imageDrawable) {
        return createInstance(title, description, imageDrawable, 0, 0, 0, 0, 0, 0);
    }

    public CharSequence getTitle() {
        Bundle b = getArguments();
        return b == null ? null : b.getCharSequence(ARG_TITLE);
    }

    public CharSequence getDescription() {
        Bundle b = getArguments();
        return b == null ? null : b.getCharSequence(ARG_DESC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * dp);
        root.setPadding(pad, (int) (48 * dp), pad, (int) (72 * dp));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int bgDrawable = args.getInt(ARG_BG_DRAWABLE);
        int bgColor = args.getInt(ARG_BG_COLOR);
        // A background drawable or color id that cannot be resolved is swallowed here, so the
        // slide keeps whatever is drawn behind it instead of failing.
        try {
            if (bgDrawable != 0) {
                root.setBackgroundResource(bgDrawable);
            } else if (bgColor != 0) {
                root.setBackgroundColor(ContextCompat.getColor(requireContext(), bgColor));
            }
        } catch (Exception ignored) {
            // missing resource: keep the activity's background
        }

        TextView title = new TextView(requireContext());
        title.setTag("appintro_title");
        title.setText(args.getCharSequence(ARG_TITLE));
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(color(args.getInt(ARG_TITLE_COLOR)));
        applyFont(title, args.getInt(ARG_TITLE_TYPEFACE));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(requireContext());
        image.setTag("appintro_image");
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int drawable = args.getInt(ARG_DRAWABLE);
        if (drawable != 0) {
            try {
                image.setImageResource(drawable);
            } catch (Exception ignored) {
                // not a decodable image: leave the space empty
            }
        }
        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        ilp.topMargin = pad;
        ilp.bottomMargin = pad;
        root.addView(image, ilp);

        TextView desc = new TextView(requireContext());
        desc.setTag("appintro_description");
        desc.setText(args.getCharSequence(ARG_DESC));
        desc.setTextSize(16);
        desc.setGravity(Gravity.CENTER);
        desc.setTextColor(color(args.getInt(ARG_DESC_COLOR)));
        applyFont(desc, args.getInt(ARG_DESC_TYPEFACE));
        root.addView(desc, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * A color id that is unset or cannot be resolved gives white text, so a wrong color resource
     * shows no error in this stub.
     */
    private int color(int res) {
        if (res != 0) {
            try {
                return ContextCompat.getColor(requireContext(), res);
            } catch (Exception ignored) {
            }
        }
        return Color.WHITE;
    }

    /**
     * A font id of 0, a null font or a failed load each leave the default bold or plain typeface
     * set earlier.
     */
    private void applyFont(TextView view, int fontRes) {
        if (fontRes == 0) return;
        try {
            Typeface tf = ResourcesCompat.getFont(requireContext(), fontRes);
            if (tf != null) view.setTypeface(tf);
        } catch (Exception ignored) {
        }
    }
}
