/*
 * Mutable static settings that XFUtil.customer overwrites before opening the web screen.
 */
package com.test.game.util;

public class Constants {
	public static String btnColor = "#47ccde";
	public static String webView_URL = "";
}
