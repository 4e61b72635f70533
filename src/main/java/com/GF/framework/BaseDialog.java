/*
 * Shows a non-cancellable confirmation dialog and resizes its window each time it is shown.
 * Builder collects a title, a message or custom view, and up to two button labels with listeners.
 * create then inflates the yc_dialog_exit_game layout, fills in or hides its parts, and returns a
 * BaseDialog. On show, fitScreen picks width and height fractions by orientation, caps them at 850
 * pixels on large screens through checkMax and isTablet, and centres the window.
 */
package com.GF.framework;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bjm.brivadex.R;

public class BaseDialog extends Dialog {
	/**
	 * Pixel cap that checkMax applies to the computed window size, only when isTablet reports a
	 * large or bigger screen.
	 */
	private static final int SIZE_MAX = 850;
	/**
	 * Window size fractions: fitScreen uses the landscape pair when isScreenOriatationPortrait
	 * returns true and the portrait pair otherwise.
	 */
	private float landscapeWidthPercentNormal;
	private float landscapeHeightPercentNormal;
	private float portraitWidthPercentNormal;
	private float portraitHeightPercentNormal;
	/**
	 * Context given to the constructor; fitScreen reads orientation from it, while display metrics
	 * come from getContext().
	 */
	private Context context;

	public BaseDialog(Context context) {
		super(context, R.style.yc_basestyle_Dialog);
		this.landscapeWidthPercentNormal = 0.5f;
		this.landscapeHeightPercentNormal = 0.4f;
		this.portraitWidthPercentNormal = 0.8f;
		this.portraitHeightPercentNormal = 0.3f;
		this.context = context;
	}

	/**
	 * Sets the width to the display width times the chosen fraction, passed through checkMax, and
	 * leaves the height as WRAP_CONTENT. Example: a 1080-pixel-wide display where the orientation
	 * check returns false gives 1080 × 0.8 = 864, which becomes 850 on a large screen and stays
	 * 864 otherwise.
	 */
	private void fitScreen() {
		final Context context = getContext();
		final WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		final DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);

		final Window dialogWindow = getWindow();
		final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		final boolean isPortrait = isScreenOriatationPortrait(this.context);
		lp.width = (int) (metrics.widthPixels * (isPortrait ? landscapeWidthPercentNormal
				: portraitWidthPercentNormal));
		lp.height = (int) (metrics.heightPixels * (isPortrait ? landscapeHeightPercentNormal
				: portraitHeightPercentNormal));

		lp.width = checkMax(lp.width);
		lp.height = checkMax(lp.height);
		// This replaces the height computed above, so the dialog's height follows its content
		// rather than a screen fraction.
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
	}

	/**
	 * Returns true when the configuration orientation equals ORIENTATION_LANDSCAPE; fitScreen
	 * chooses its fraction pair by this result.
	 */
	public static boolean isScreenOriatationPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Returns the value unchanged below the large screen size class; otherwise returns the smaller
	 * of value and 850, so 960 becomes 850 and 700 stays 700.
	 */
	private int checkMax(int value) {
		final Context context = getContext();
		final WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		final DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		if (!isTablet(getContext()))
			return value;
		return value > SIZE_MAX ? SIZE_MAX : value;
	}

	/**
	 * Masks screenLayout down to its size bits and counts large and xlarge as tablet sizes.
	 */
	public boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	@Override
	public void show() {
		// Resizing runs before super.show on every call, so after an orientation change the next
		// showing gets the new size.
		fitScreen();
		super.show();
	}

	/**
	 * The setters only store values and nothing is inflated until create, so a setter called after
	 * create does not change a dialog already built.
	 */
	public static class Builder {
		private Context context;
		private String message;
		private String title;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 * 
		 * @param message
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 */

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 * 
		 * @param v
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 */
		public Builder setPositiveButton(int positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Null text hides both this button and the divider in create, whatever listener is given;
		 * the int overloads resolve resource text at once through the builder's context.
		 */
		public Builder setPositiveButton(String positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 * 
		 * @param negativeButtonText
		 * @param listener
		 */
		public Builder setNegativeButton(int negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Null text hides only this button; the divider stays, unlike the positive case.
		 */
		public Builder setNegativeButton(String negativeButtonText,
				OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Builds a new BaseDialog from the stored fields on each call, so one builder can produce
		 * several dialogs with the same content.
		 */
		public BaseDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final BaseDialog dialog = new BaseDialog(context);
			View layout = inflater.inflate(R.layout.yc_dialog_exit_game, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog title
			if (!TextUtils.isEmpty(title)) {
				((TextView) layout.findViewById(R.id.tv_no_back_title))
						.setText(title);
			} else {
				// A null or empty title removes the title view from the layout instead of leaving
				// blank space.
				layout.findViewById(R.id.tv_no_back_title).setVisibility(
						View.GONE);
			}
			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.btn_no_back_positiveButton))
						.setText(positiveButtonText);
				// The click handler passes the dialog and BUTTON_POSITIVE to the listener but does
				// not dismiss it; since the dialog cannot be cancelled and every key is consumed,
				// the listener is what must close it. Without a listener the button is shown and
				// has no click handler.
				if (positiveButtonClickListener != null)
					((Button) layout
							.findViewById(R.id.btn_no_back_positiveButton))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									positiveButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
			} else {
				layout.findViewById(R.id.btn_no_back_positiveButton)
						.setVisibility(View.GONE);
				// The divider between the buttons is hidden only when the positive button is
				// absent.
				layout.findViewById(R.id.view_divide_ngandpt).setVisibility(
						View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((Button) layout.findViewById(R.id.btn_no_back_negativeButton))
						.setText(negativeButtonText);
				if (negativeButtonClickListener != null)
					((Button) layout
							.findViewById(R.id.btn_no_back_negativeButton))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Same contract as the positive button: the listener receives
									// BUTTON_NEGATIVE and must dismiss the dialog itself.
									negativeButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
			} else {
				layout.findViewById(R.id.btn_no_back_negativeButton)
						.setVisibility(View.GONE);
			}
			// set the content message
			if (message != null) {
				((TextView) layout.findViewById(R.id.tv_no_back_message))
						.setText(message);
				((TextView) layout.findViewById(R.id.tv_no_back_message))
						.setGravity(Gravity.CENTER);
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.ll_no_back_content))
						.removeAllViews();
				((LinearLayout) layout.findViewById(R.id.ll_no_back_content))
						.addView(contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT));
			}
			// By now the body holds the message text, or the custom view when no message was set,
			// or the layout's own inflated content when neither was set; a message always wins
			// over a custom view.
			dialog.setContentView(layout);
			// Stops Back and outside touches from cancelling the dialog; the key listener below
			// also keeps every key from reaching default handling.
			dialog.setCancelable(false);
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Returning true consumes every key event, Back included, so only the buttons
					// can act on the dialog.
					return true;
				}
			});
			return dialog;
		}
	}
}
