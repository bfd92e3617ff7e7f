package com.test.game.util;

public class StringUtil {

	/**
	 * 校验字符串是否为null
	 * @param key
	 * @return
     */
	public static boolean isEmptyOrNull(String key){
		// Whitespace-only input, or the text "null" in any letter case, also counts as empty.
		return  key==null||key.trim().length()<=0||key.trim().toLowerCase().equals("null")||key.trim().equals("");
	}

	/**
	 * 字符串是否为0
	 * @param key
	 * @return
     */
	public static boolean isEmptyOrZero(String key){
		// Only an exact "0" counts as zero, so " 0" does not.
		return  isEmptyOrNull(key)||"0".equals(key);
	}
	/**
	 * 校验字符串是否不为null
	 * @param key
	 * @return
     */
	public static boolean isNotEmpty(String key){
		return !isEmptyOrNull(key);
	}

}
