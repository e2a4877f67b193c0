/*
 * Abstract codec for configuration values with one shared implementation. getInstance reads this
 * package's config.properties once, then instantiates the class named by security.implclass, or
 * SecurityImpl when that property is absent. Callers test isEncoded before calling decodeString.
 */
package com.neusoft.util.security;

import java.util.Properties;

public abstract class Security {
	private static Security instance = null;

	private static Properties prop = null;

	private static final String defaultClass = "com.neusoft.util.security.SecurityImpl";
	
	public final static Security getInstance(){
		if(prop == null){
			prop = ResourceReader.getResourcesFromPackage("/com/neusoft/util/security/config.properties",
					Security.class);
		}
		if(instance == null){
			String implClass = prop.getProperty("security.implclass");
			try {
				if(implClass == null){
					instance = (Security) Class.forName(defaultClass).newInstance();
				}else{
					instance = (Security) Class.forName(implClass).newInstance();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// This fallback is not stored in instance, so the next call tries the reflective
				// lookup again.
				return new SecurityImpl();
			}
		}
		return instance;
	}
	
	public abstract String encodeString(String original);
	
	public abstract String decodeString(String original);
	
	public abstract boolean isEncoded(String original);
	
	public static void main(String[] args) {
		System.out.println("first");
		Security sec = Security.getInstance();
		String original = "张三_abcdefg_1234567_...///[]@#$%^&";
		String encoder = sec.encodeString(original);
		String decoder = sec.decodeString(encoder);
		System.out.println("original = "+original);
		System.out.println("encoder = "+encoder);
		System.out.println("decoder = "+decoder);
	}
}
