/*
 * Holds three unrelated static helpers: masking an email address or phone number with a pattern of
 * x and star characters, encoding a bitmap as PNG bytes, and building a random alphanumeric string
 * of a given length.
 */
package com.share.wxmart.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Random;

public class TempUtils {
	
	/**
	 * 将email或手机号转成星号格式 解析电子邮箱的地址:"xxx*******x*" 和 手机号的解析格式
	 * @param resource
	 * @param formatString
	 * @return
	 */
	public static String parseModelString(String resource , String formatString) {
		StringBuilder stringBuilder = new StringBuilder();
		if (StringUtils.isEmpty(formatString)) {
			formatString = "xxx****xxxx";
		}
		
		// In the pattern, each leading x keeps one character and the run of stars is copied as it
		// stands; resource must be at least as long as the leading x run, or substring throws.
		if (formatString.startsWith("x")) {
			int firstIndex = formatString.indexOf("*");
			int lastIndex = formatString.lastIndexOf("*");
			int lastLength = formatString.length() - (lastIndex + 1 );
			if (lastIndex < formatString.length() -1 ) {
				if (resource.contains("@")) {
					
					int emailIndex = resource.indexOf("@");
					
					stringBuilder.append(resource.substring(0, firstIndex));
					
					stringBuilder.append(formatString.substring(firstIndex, lastIndex + 1));
					
					stringBuilder.append(resource.substring( Math.max(emailIndex - 2, 0), resource.length() ));
				}else {
					stringBuilder.append(resource.substring(0, firstIndex));
					
					stringBuilder.append(formatString.substring(firstIndex, lastIndex + 1));
					
					// Keeps as many trailing characters as the pattern has x after its stars, so
					// "13812345678" becomes "138****5678".
					stringBuilder.append(resource.substring( resource.length()- lastLength, resource.length() ));
				}
				
				
			}else {
				// A pattern that ends in stars keeps only the leading part, so "xx**" turns "abcd"
				// into "ab**".
				stringBuilder.append(resource.substring(0, firstIndex));
				stringBuilder.append(formatString.substring(firstIndex, lastIndex + 1));
			}
			
		} else {
			int firstIndex = formatString.indexOf("*");
			int lastIndex = formatString.lastIndexOf("*");
			stringBuilder.append(formatString.substring(firstIndex, lastIndex + 1));
			stringBuilder.append(resource.substring(lastIndex, resource.length()));
		}
		
		return stringBuilder.toString();
	}
	
	/**
	 * bitmap转为byte[]
	 * @param bm
	 * @return
	 */
	public static byte[] bitmap2Bytes(Bitmap bm) {
	    if (bm == null) {
			return null;
		}
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
	    // The bitmap is recycled once it is encoded, so the caller must not draw or reuse bm
	    // afterwards.
	    bm.recycle();
	    return baos.toByteArray();
	}
	
	/**
	 * 生成相关的位数的随机数
	 * @param length
	 * @return
	 */
	public static String generateRandomStr(int length) {
		StringBuilder stringBuilder = new StringBuilder(length);
		String soruceStr = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" ;
		try {
			// Each character is drawn uniformly from the 62-character alphabet; if SHA1PRNG is
			// unavailable, the catch fills the builder using java.util.Random instead.
			SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
			int soureLength = soruceStr.length();
			for (int i = 0; i < length; i++) {
				stringBuilder.append(soruceStr.charAt(secureRandom.nextInt(soureLength)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Random random = new Random();
			int soureLength = soruceStr.length();
			for (int i = 0; i < length; i++) {
				stringBuilder.append(soruceStr.charAt(random.nextInt(soureLength)));
			}
		}
		return stringBuilder.toString();
	}
}
