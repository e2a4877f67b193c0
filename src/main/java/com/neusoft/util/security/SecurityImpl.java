package com.neusoft.util.security;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class SecurityImpl extends Security {
	private static final String first = "";
	private static final String end = "";
	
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
		if(original == null) return "";
		try{
			BASE64Encoder encoder = new BASE64Encoder();
			result = encoder.encode(original.getBytes());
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
			if(original.length() < 6) return null ;	
			original = original.substring(3,original.length()-3);
			BASE64Decoder decoder = new BASE64Decoder();
			result = new String(decoder.decodeBuffer(original));
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.neusoft.util.security.Security#isEncoded(java.lang.String)
	 */
	public boolean isEncoded(String source) {
		if(source.length() < 6) return false;
		if(source.substring(0,3).equals(first) && source.substring(source.length()-3,source.length()).equals(end)){
			return true;
		}else{
			return false;
		}
	}
}
