/*
 * Shows a thin progress bar across the top of a WebView while a page loads. The constructor adds
 * the bar as a child and installs the inner chrome client, which updates or hides it as progress
 * arrives; onScrollChanged moves it with the scroll offset so it stays at the visible top.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jalvivel.foundation.R;

public class ProgressWebView extends WebView{
	private ProgressBar mProgressBar;
	public ProgressWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		mProgressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 5));
		Drawable drawable = context.getResources().getDrawable(R.color.ft_component_foundation_color_purple);
		// A ClipDrawable clipped from the left makes the filled width follow the progress level.
		mProgressBar.setProgressDrawable(new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL));
		addView(mProgressBar);
		// A later setWebChromeClient call replaces this client and stops bar updates.
		setWebChromeClient(new WebChromeClient());
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The cast holds because WebView, an AbsoluteLayout, converts the LinearLayout params
		// given to addView into its own type.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		mProgressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public class WebChromeClient extends android.webkit.WebChromeClient
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			// At 100 the bar hides; any lower value reshows it, so a new load brings it back.
			if (newProgress == 100)
			{
				mProgressBar.setVisibility(GONE);
			} else
			{
				if (mProgressBar.getVisibility() == GONE)
					mProgressBar.setVisibility(VISIBLE);
				mProgressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
