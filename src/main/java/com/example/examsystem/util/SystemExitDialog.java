/*
 * Shows a two-button confirmation dialog over the given activity, with its title, message and
 * labels taken from that activity's string resources. Cancel only dismisses the dialog. Confirm
 * dismisses it and then calls ActivityManager's exit, which finishes every registered screen,
 * including the one showing the dialog if that screen registered.
 */
package com.example.examsystem.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.examsystemshou.R;

/**
 * Asks whether to leave the system; confirming finishes every screen that ActivityManager holds.
 */
public class SystemExitDialog {

	public void exitDialog(Activity activity) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.dialog_exit_title))
				.setMessage(activity.getResources().getString(R.string.dialog_exit_message))
				.setNegativeButton(activity.getResources().getString(R.string.dialog_button_cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setPositiveButton(activity.getResources().getString(R.string.dialog_button_confirm),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										ActivityManager.getInstance().exit();
									}
								}).create();
		// exitDialog returns as soon as the dialog is shown; the user's choice arrives later
		// through the two listeners.
		dialog.show();
	}
}
