/*
 * Lazily builds one ProgressDialog for an Activity and reuses it. show creates the dialog on first
 * use and sets its message; dismiss cancels it and drops it, so the next show builds a fresh one.
 */
package com.test.game.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.test.game.R;

public class ShowProgressDialog {

	private ProgressDialog mDialog;
	private Activity mContext;

	public ShowProgressDialog(Activity context) {
		mContext = context;
	}

	public void show() {
		show(null);
	}

	public void show(String text) {
		if (mDialog == null) {
			initDialog();
		}
		// Null or empty text falls back to the downloading_text string resource.
		if (text == null || "".equals(text)) {
			text = mContext.getString(R.string.downloading_text);
		}
		mDialog.setMessage(text);
		mDialog.show();
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.cancel();
			mDialog = null;
		}
	}

	private void initDialog() {
		mDialog = new ProgressDialog(mContext);
		// The back key can't close it, so callers must call dismiss().
		mDialog.setCancelable(false);
	}

	public Boolean isShow() {
		if (mDialog != null && mDialog.isShowing()) {
			return true;
		}
		return false;
	}

}
