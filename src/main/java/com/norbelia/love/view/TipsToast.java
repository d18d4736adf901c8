package com.norbelia.love.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norbelia.love.R;

/**
 * A toast with a custom layout holding an optional title above a message, shown centred on screen.
 */
public class TipsToast extends Toast {

	public static final int Net_Error = 0;

	public static final int Severce_Error = 1;

	public Context context;

	public TipsToast(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Make a standard toast that just contains a text view.
	 *
	 * @param context
	 *            The context to use. Usually your
	 *            {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param text
	 *            The text to show. Can be formatted text.
	 * @param duration
	 *            How long to display the message. Either {@link #LENGTH_SHORT}
	 *            or {@link #LENGTH_LONG}
	 *
	 */
	public static TipsToast makeText(Context context, CharSequence title, CharSequence text, int duration) {
		TipsToast result = new TipsToast(context);

		LayoutInflater inflate = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.toast_tips_layout, null);
		result.tips_title = (TextView) v.findViewById(R.id.tips_title);
		result.tips_msg = (TextView) v.findViewById(R.id.tips_msg);
		result.tips_title.setText(title);
		result.tips_msg.setText(text);

		// The message is one size smaller when a title is present: 14 with a title, 15 without.
		if (title != null && !TextUtils.isEmpty(title.toString()))
			result.tips_msg.setTextSize(14);
		else
			result.tips_msg.setTextSize(15);

		result.setView(v);
		result.setGravity(Gravity.CENTER, 0, 0);
		result.setDuration(duration);

		return result;
	}

	public static TipsToast makeText(Context context, CharSequence text, int duration) {
		return makeText(context, (CharSequence) null, text, duration);
	}

	/**
	 * Make a standard toast that just contains a text view with the text from a
	 * resource.
	 * 
	 * @param context
	 *            The context to use. Usually your
	 *            {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param resId
	 *            The resource id of the string resource to use. Can be
	 *            formatted text.
	 * @param duration
	 *            How long to display the message. Either {@link #LENGTH_SHORT}
	 *            or {@link #LENGTH_LONG}
	 * 
	 * @throws Resources.NotFoundException
	 *             if the resource can't be found.
	 */
	public static TipsToast makeText(Context context, int titleId, int resId, int duration) throws Resources.NotFoundException {
		// A title id of 0 means no title and becomes an empty string. A missing resource id throws
		// Resources.NotFoundException.
		return makeText(context, titleId == 0 ? "" : context.getResources().getText(titleId), context.getResources().getText(resId), duration);
	}

	public static TipsToast makeText(Context context, int resId, int duration) throws Resources.NotFoundException {
		return makeText(context, 0, resId, duration);
	}

	/**
	 * Update the text in a Toast that was previously created using one of the
	 * makeText() methods.
	 *
	 * @param s
	 *            The new text for the Toast.
	 */
	@Override
	public void setText(CharSequence s) {
		// Only the message view is updated. The title keeps its text, and the toast must have a
		// view containing tips_msg.
		if (getView() == null) {
			throw new RuntimeException("This Toast was not created with Toast.makeText()");
		}
		TextView tv = (TextView) getView().findViewById(R.id.tips_msg);
		if (tv == null) {
			throw new RuntimeException("This Toast was not created with Toast.makeText()");
		}
		tv.setText(s);
	}

	/**
	 * This one toast is shared by every showTips call. It is created on first use and never
	 * cleared, so later calls reuse it.
	 */
	public static TipsToast mToast;

	/**
	 * 显示提示
	 * 
	 * @param context
	 * @param text
	 */
	public static void showTips(Context context, String text) {
		showTips(context, null, text);
	}

	/**
	 * 显示提示
	 * 
	 * @param context
	 * @param title
	 * @param text
	 */
	public static void showTips(Context context, String title, String text) {
		if (context == null) {
			return;
		} else {
			// On API levels below 14 the shown toast is cancelled before it is shown again.
			if (mToast != null) {
				// 旧版本系统上先取消再显示
				if (Build.VERSION.SDK_INT < 14)
					mToast.cancel();
			} else {
				// The application context is used so the static field never holds an Activity.
				mToast = TipsToast.makeText(context.getApplicationContext(), title, text, Toast.LENGTH_SHORT);
			}

			mToast.show();
			// A null or empty title hides the title view. makeText never does this, so only
			// showTips toggles it.
			mToast.tips_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
			mToast.tips_title.setText(title);
			mToast.tips_msg.setText(text);
		}

	}

	/**
	 * 显示提示
	 * 
	 * @param context
	 * @param id
	 *            R.string.xxxxx
	 */
	public static void showTips(Context context, int id) {
		showTips(context, 0, id);
	}

	/**
	 * 显示提示
	 * 
	 * @param context
	 * @param id_title
	 *            R.string.xxxxx
	 * @param id_msg
	 *            R.string.xxxxx
	 */
	public static void showTips(Context context, int id_title, int id_msg) {
		if (context == null) {
			return;
		} else {
			if (mToast != null) {
				// 旧版本系统上先取消再显示
				if (Build.VERSION.SDK_INT < 14)
					mToast.cancel();
			} else {
				mToast = TipsToast.makeText(context.getApplicationContext(), id_title, id_msg, Toast.LENGTH_SHORT);
			}

			mToast.show();

			// Title id 0 means no title. It is not a resource id, so setText is skipped for it.
			mToast.tips_title.setVisibility(id_title == 0 ? View.GONE : View.VISIBLE);
			if (id_title != 0)
				mToast.tips_title.setText(id_title);
			mToast.tips_msg.setText(id_msg);
		}

	}

	public TextView tips_msg;
	public TextView tips_title;
}
