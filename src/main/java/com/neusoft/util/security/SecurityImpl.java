/*
 * Encodes a string as UTF-8 Base64 wrapped in the start and end markers, and reverses that;
 * isEncoded checks for both markers. Example: "ab" encodes to "~{[YWI=]}~".
 */
package com.neusoft.util.security;

import java.util.Base64;

public class SecurityImpl extends Security {
	// 加密值首尾的标记，base64中不会出现，properties和xml文件中也不需转义
	private static final String first = "~{[";
	private static final String end = "]}~";
	
	public SecurityImpl() {
		super();
	}

	/**
	 * parameter1: String 要加密的字符串 
	 * return String 加密后的字符串
	 *
	 */
	public String encodeString(String original){
		String result = new String();
		// A null input gives an empty string, which isEncoded then reports as not encoded.
		if(original == null) return "";
		try{
			result = Base64.getEncoder().encodeToString(original.getBytes("UTF-8"));
			result = first+result+end;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * parameter1: String 要解密的字符串 
	 * return String 解密后的字符串
	 *
	 */
	public String decodeString(String original){
		String result = null;
		if(original == null) return "";
		try{
			// Six characters is both markers with nothing between them; shorter input gives null.
			// The substring drops three characters from each end without checking that they are
			// the markers.
			if(original.length() < 6) return null ;	
			original = original.substring(3,original.length()-3);
			// The MIME decoder skips characters outside the Base64 alphabet, such as line breaks.
			result = new String(Base64.getMimeDecoder().decode(original), "UTF-8");
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.neusoft.util.security.Security#isEncoded(java.lang.String)
	 */
	public boolean isEncoded(String source) {
		// A null source throws NullPointerException here, while encode and decode return an empty
		// string for null.
		if(source.length() < 6) return false;
		// "~{[YWI=]}~" passes; a value with only one of the markers does not.
		if(source.substring(0,3).equals(first) && source.substring(source.length()-3,source.length()).equals(end)){
			return true;
		}else{
			return false;
		}
	}
}
