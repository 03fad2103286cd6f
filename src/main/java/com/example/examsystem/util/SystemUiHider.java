/*
 * Turns its own FLAG_ bits into the platform's system UI visibility flags and applies them to the
 * anchor view each time hide is called. getInstance does not keep the activity and returns a new
 * hider on every call.
 */
package com.example.examsystem.util;

import android.app.Activity;
import android.view.View;

/**
 * Hides the system bars of an activity, as its flags ask, through the anchor view.
 */
public class SystemUiHider {
	/** Hide the status bar. */
	public static final int FLAG_FULLSCREEN = 0x2;
	/** Hide the navigation bar. */
	public static final int FLAG_HIDE_NAVIGATION = 0x4;

	private View mAnchorView;
	private int mFlags;

	private SystemUiHider(View anchorView, int flags) {
		mAnchorView = anchorView;
		mFlags = flags;
	}

	public static SystemUiHider getInstance(Activity activity, View anchorView, int flags) {
		return new SystemUiHider(anchorView, flags);
	}

	public void hide() {
		// Starting from zero means a bar whose flag is missing from mFlags is shown again. For
		// example, flags 0x6 hide both bars, while 0x2 alone hides only the status bar.
		int visibility = 0;
		if ((mFlags & FLAG_FULLSCREEN) != 0) {
			visibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		if ((mFlags & FLAG_HIDE_NAVIGATION) != 0) {
			visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		mAnchorView.setSystemUiVisibility(visibility);
	}
}
