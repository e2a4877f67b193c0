/*
 * XORs each character with the key character at the same position modulo the key length; since XOR
 * undoes itself, encrypting the output again restores the input.
 */
package com.neusoft.util.security;

public class OMCSecurity
{
	private static final String key = "tele";
	public static String encrypt(String source)
	{
		char[] keys = key.toCharArray();
		int keys_length = keys.length;
		char[] sources = source.toCharArray();
		for(int i = 0; i < sources.length; i++)
		{
			// With a four-character key, index 5 uses key index 1 (5 % 4).
			sources[i] = (char)(sources[i]^(keys[i % keys_length]));
		}
		return new String(sources);
	}
	
	public static void main(String[] args)
	{
		String source = "";
		String dest = encrypt(source);
		System.out.println(dest);
		System.out.println(encrypt(source));
		System.out.println(encrypt(dest));
	}
}
