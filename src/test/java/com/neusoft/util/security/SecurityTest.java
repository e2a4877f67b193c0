/*
 * Tests the codec from Security: a mixed Chinese and ASCII string must round-trip through encode
 * and decode, and isEncoded must tell encoded from plain text. ResourceReader.getDecodedResources
 * must decode only encoded property values. OMCSecurity.encrypt must be its own inverse.
 */
package com.neusoft.util.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class SecurityTest {

	private Security sec = Security.getInstance();

	@Test
	public void encodeThenDecodeGivesTheOriginal() {
		String original = "张三_abcdefg_1234567_...///[]@#$%^&";
		String encoded = sec.encodeString(original);
		assertNotEquals(original, encoded);
		assertTrue(sec.isEncoded(encoded));
		assertEquals(original, sec.decodeString(encoded));
	}

	@Test
	public void plainTextIsNotEncoded() {
		assertFalse(sec.isEncoded("jdbc:hsqldb:mem:userdb"));
		assertFalse(sec.isEncoded("abc"));
	}

	@Test
	public void decodedResourcesDecodeOnlyEncodedValues() {
		Properties prop = new Properties();
		prop.setProperty("password", sec.encodeString("secret"));
		prop.setProperty("url", "jdbc:hsqldb:mem:userdb");
		// url is plain text, so it must pass through unchanged.
		Properties decoded = ResourceReader.getDecodedResources(prop);
		assertEquals("secret", decoded.getProperty("password"));
		assertEquals("jdbc:hsqldb:mem:userdb", decoded.getProperty("url"));
	}

	@Test
	public void omcEncryptTwiceGivesTheText() {
		String once = OMCSecurity.encrypt("password123");
		assertNotEquals("password123", once);
		// Applying encrypt to its own output restores the input, so the same call serves to
		// decrypt.
		assertEquals("password123", OMCSecurity.encrypt(once));
	}
}
