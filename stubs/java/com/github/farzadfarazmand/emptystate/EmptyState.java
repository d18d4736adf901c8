// Stand-in for EmptyStateLibrary (com.github.farzadfarazmand:EmptyStateLibrary, not served here):
// only the members this app calls. A vertical LinearLayout (icon, title, description, button)
// built in code; showWithAnimation / enterDown make it VISIBLE with an enter animation, hide()
// makes it GONE. Written from the app's callers.
package com.github.farzadfarazmand.emptystate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout that stacks an icon, a title, a description and a button, where each
 * setter hides its child when given 0, null or empty text. The show methods only set visibility
 * and start a view animation.
 */
public class EmptyState extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final Button button;

    public EmptyState(Context context) {
        this(context, null);
    }

    public EmptyState(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyState(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        setPadding(pad, pad, pad, pad);

        iconView = new ImageView(context);
        iconView.setTag("emptystate_icon");
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams((int) (96 * dp), (int) (96 * dp)));

        titleView = new TextView(context);
        titleView.setTag("emptystate_title");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.DKGRAY);
        // The title starts visible with fixed placeholder text, while the icon, description and
        // button start hidden until a setter gives them content.
        titleView.setText("暂无数据");
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        descriptionView = new TextView(context);
        descriptionView.setTag("emptystate_description");
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setTextColor(Color.GRAY);
        descriptionView.setVisibility(GONE);
        addView(descriptionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        button = new Button(context);
        button.setTag("emptystate_button");
        button.setVisibility(GONE);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EmptyState setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
        iconView.setVisibility(drawableRes == 0 ? GONE : VISIBLE);
        return this;
    }

    public EmptyState setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public EmptyState setDescription(CharSequence description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(description == null || description.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public EmptyState setButtonText(CharSequence text) {
        button.setText(text);
        button.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public EmptyState setOnButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public Button getButton() {
        return button;
    }

    /** Shows the view at once. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Shows the view, playing {@code animationRes} (an anim resource, e.g. android.R.anim.slide_in_left). */
    public void showWithAnimation(int animationRes) {
        showWithAnimation(animationRes, null);
    }

    /** Shows the view, playing {@code animationRes} with {@code interpolator}. */
    public void showWithAnimation(int animationRes, Interpolator interpolator) {
        setVisibility(VISIBLE);
        // An animation id that cannot be loaded is swallowed, so the view still appears without
        // motion.
        try {
            Animation anim = AnimationUtils.loadAnimation(getContext(), animationRes);
            if (interpolator != null) anim.setInterpolator(interpolator);
            startAnimation(anim);
        } catch (Exception ignored) {
            // unknown animation: just shown
        }
    }

    /**
     * Shows the view sliding in from above. {@code animationRes}, when not 0, is played instead of
     * the slide.
     */
    public void enterDown(int animationRes, Interpolator interpolator) {
        if (animationRes != 0) {
            showWithAnimation(animationRes, interpolator);
            return;
        }
        setVisibility(VISIBLE);
        // Slides down from one full own height above (-1 relative to self) to its place over 400
        // ms.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(400);
        if (interpolator != null) anim.setInterpolator(interpolator);
        startAnimation(anim);
    }

    public void hide() {
        clearAnimation();
        setVisibility(GONE);
    }
}
