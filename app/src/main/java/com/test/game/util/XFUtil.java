/*
 * Keeps a lazily created singleton that holds a static Context, resizes an Activity's window to
 * fractions of the display, and launches Community_Web_Activity. customer passes its URL and
 * button color only through the static Constants fields, not through the Intent.
 */
package com.test.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

import com.test.game.Community_Web_Activity;

public class XFUtil {

	public static Context context;

	private static XFUtil instance;

	/**
	 * Each direct construction overwrites the static context, even after getInstance has created
	 * the singleton.
	 */
	public XFUtil(Context context) {
		super();
		XFUtil.context = context;
	}

	public static synchronized XFUtil getInstance(Context context) {
		// Only the first caller's context is kept; contexts passed here later are ignored.
		if (instance == null) {
			instance = new XFUtil(context);
		}
		return instance;
	}
	
	
	public void onCreate(Activity activity) {

	}

	
	/**
	 * 设置窗口百分比
	 * 
	 * @param activity
	 * @param percentX
	 * @param percentY
	 */
	public void setWindow(Activity activity, double percentX, double percentY) {
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = activity.getWindow().getAttributes(); // 获取对话框当前的参数值
		int orientation = activity.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖向
			// Integer division: 1080x2160 gives 2 and trims 150 px, while 1080x1920 gives 1, so
			// the 1.75 check (1.78) trims 100 px.
			if (d.getHeight() / d.getWidth() >= 2) {
				p.height = (int) (d.getHeight() * percentY) - 150;
				p.width = (int) (d.getWidth() * percentX);
			} else if ((double) d.getHeight() / d.getWidth() >= 1.75) {
				p.height = (int) (d.getHeight() * percentY) - 100;
				p.width = (int) (d.getWidth() * percentX);
			} else {
				p.height = (int) (d.getHeight() * percentY);
				p.width = (int) (d.getWidth() * percentX);
			}
		} else {// 横向
			// Landscape swaps the factors: percentX scales the height, further reduced by 0.96,
			// and percentY scales the width.
			p.height = (int) (d.getHeight() * percentX * 0.96);
			p.width = (int) (d.getWidth() * percentY);
		}
		p.alpha = 1.0f; // 设置本身透明度
		p.dimAmount = 0.0f; // 设置黑暗度
		activity.getWindow().setAttributes(p); // 设置生效

	}



	/**
	 * 打开社区网页
	 */
	public static void customer(Activity activity, String URL, String btnBg) {
		Constants.btnColor = btnBg;
		Intent intent = new Intent();
		Constants.webView_URL = URL;
		MyLog.e("------webView_URL-------", Constants.webView_URL);
		intent.setClass(activity, Community_Web_Activity.class);
		activity.startActivity(intent);
	}



}
