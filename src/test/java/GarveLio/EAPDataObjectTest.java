/*
 * Tests EAPDataObject, an ordered list of named attributes, and EAPDataObjectVector, which holds
 * rows sharing one name list and walks them as a cursor. Names are expected to match regardless of
 * case and surrounding spaces.
 */
package GarveLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Vector;

import org.junit.Test;

public class EAPDataObjectTest {

	/**
	 * Builds ID, NAME and DEPT at positions 0, 1 and 2, which the positional assertions rely on.
	 */
	private EAPDataObject person() throws Exception {
		EAPDataObject obj = new EAPDataObject();
		obj.AddAttr("ID", "7");
		obj.AddAttr("NAME", "张三");
		obj.AddAttr("DEPT", "01");
		return obj;
	}

	@Test
	public void attributesByNameAndPosition() throws Exception {
		EAPDataObject obj = person();
		assertEquals("张三", obj.GetAttrValue("  name "));
		assertEquals("01", obj.GetAttrValue(2));
		assertEquals(EAPConst.RETURNVALUE_SUCCESS, obj.SetAttrValue("dept", "02"));
		assertEquals("02", obj.GetAttrValue("DEPT"));
		// Unknown names do not throw here: SetAttrValue returns the fail code, IsExistAttr returns
		// 0 and PosOfAttr returns -2.
		assertEquals(EAPConst.RETURNVALUE_FAIL, obj.SetAttrValue("missing", "x"));
		assertEquals(1, obj.IsExistAttr("Id"));
		assertEquals(0, obj.IsExistAttr("missing"));
		assertEquals(1, obj.PosOfAttr("name"));
		assertEquals(-2, obj.PosOfAttr("missing"));
	}

	@Test
	public void insertAndRemove() throws Exception {
		EAPDataObject obj = person();
		// The new value takes NAME's position 1 and the old value moves to 2; inserting before the
		// first attribute, ID, is expected to fail.
		assertEquals(EAPConst.RETURNVALUE_SUCCESS, obj.InsertAttrValue("NAME", "李四"));
		assertEquals("李四", obj.GetAttrValue(1));
		assertEquals("张三", obj.GetAttrValue(2));
		assertEquals(EAPConst.RETURNVALUE_FAIL, obj.InsertAttrValue("ID", "x"));

		obj = person();
		obj.RemoveAttr("name");
		assertEquals(2, obj.GetAttrNumber());
		assertEquals("01", obj.GetAttrValue("DEPT"));
		// Unlike SetAttrValue, removing or reading an unknown name throws with the not-found
		// message.
		try {
			obj.RemoveAttr("missing");
			fail();
		} catch (EAPException e) {
			assertEquals(EAPConst.EAP_PROP_NOT_FOUND, e.getMessage());
		}
		try {
			obj.GetAttrValue("missing");
			fail();
		} catch (EAPException e) {
			assertEquals(EAPConst.EAP_PROP_NOT_FOUND, e.getMessage());
		}
	}

	/**
	 * Rows carry only values; the single name N lives on the vector and is attached when a row is
	 * assembled.
	 */
	private static EAPDataObjectVector rows(Object[] values) throws Exception {
		EAPDataObjectVector vec = new EAPDataObjectVector();
		Vector names = new Vector();
		names.add("N");
		vec.SetAttrNames(names);
		for (int i = 0; i < values.length; i++) {
			EAPDataObject obj = new EAPDataObject();
			obj.AddAttrValue(values[i]);
			vec.AddDataObject(obj);
		}
		return vec;
	}

	@Test
	public void assembledObjectsShareNamesKeyAndBOName() throws Exception {
		EAPDataObjectVector vec = rows(new Object[] {"a", "b"});
		vec.SetBOName(" person ");
		vec.SetPrimaryKey(" N ");
		EAPDataObject first = vec.GetAssembledDataObject(0);
		assertEquals("a", first.GetAttrValue("n"));
		assertEquals("person", first.GetBOName());
		assertEquals("N", first.GetPrimaryKey());
		assertSame(vec, vec.GetAssembledDataObjects());
		assertEquals("b", vec.GetDataObject(1).GetAttrValue("N"));
		try {
			// Rows 1 to 2 of a two-row vector must fail with the out-of-bind message, and index 2
			// on its own must fail too.
			vec.GetAssembledDataObjects(1, 2);
			fail();
		} catch (EAPException e) {
			assertEquals(EAPConst.ERRMESSAGE_DOOUTOFBIND, e.getMessage());
		}
		try {
			vec.GetAssembledDataObject(2);
			fail();
		} catch (EAPException e) {
		}
	}

	@Test
	public void cursorGetLongByType() throws Exception {
		EAPDataObjectVector vec = rows(new Object[] {new BigDecimal("12.9"), BigInteger.valueOf(5), Integer.valueOf(3), "4"});
		// BigDecimal 12.9 is expected to truncate to 12, BigInteger and Integer convert directly,
		// and the string row must throw.
		vec.next();
		assertEquals(12, vec.getLong("N"));
		vec.next();
		assertEquals(5, vec.getLong(0));
		vec.next();
		assertEquals(3, vec.getLong("n"));
		assertEquals("3", vec.getString("N"));
		vec.next();
		try {
			vec.getLong("N");
			fail();
		} catch (Exception e) {
		}
		// Past the last row, getString gives empty text rather than throwing.
		vec.next();
		assertEquals("", vec.getString("N"));
	}
}
