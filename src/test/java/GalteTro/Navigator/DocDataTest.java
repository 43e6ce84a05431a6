package GalteTro.Navigator;

import static org.junit.Assert.*;

import org.junit.Test;

/** The sequence rules the tree and its queries rest on: five characters a level, the last one the type. */
public class DocDataTest
{
	@Test
	public void sequenceTypesAndLevels()
	{
		assertEquals(DocData.ROOT, DocData.getSequenceType("0000R"));
		assertEquals(DocData.LANGUAGE, DocData.getSequenceType("0000L"));
		assertEquals(DocData.PRODUCT, DocData.getSequenceType("00020"));
		assertEquals(DocData.FOLDER, DocData.getSequenceType("0002000010"));
		assertEquals(DocData.FILE, DocData.getSequenceType("00020000100001F"));
		assertEquals(DocData.NOEXPAND, DocData.getSequenceType("000200001N"));

		// a partial level is dropped; a file needs no expanding
		DocData d = new DocData("00020000100001F12");
		assertEquals("00020000100001F", d.getSequence());
		assertTrue(d.isExpanded());

		assertEquals(3, DocData.getSequenceDepth("00020000100001F"));
		assertEquals("0002000010", DocData.getSubSequence("00020000100001F", 1));
		assertNull(DocData.getSubSequence("00020000100001F", 3));
		assertEquals("0002000010", DocData.getParentSequence("00020000100001F"));
		assertNull(DocData.getParentSequence("00020"));
	}
}
