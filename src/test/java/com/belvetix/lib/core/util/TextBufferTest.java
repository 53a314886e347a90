/*
 * Tests TextBuffer in four areas: reading appended text back as a string, an array and numbers;
 * the sizes its segments grow to; copying shared input on append; and reusing released segments
 * through a BufferRecycler.
 */
package com.belvetix.lib.core.util;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class TextBufferTest
{
	private static TextBuffer filled(String text, int segmentLength)
	{
		// Appends in 7-char pieces so the text crosses segment boundaries one piece at a time. The
		// final assert pins the size of the segment that the last chars landed in.
		TextBuffer buffer = new TextBuffer(new BufferRecycler());
		for (int i = 0; i < text.length(); i += 7)
			buffer.append(text.toCharArray(), i, Math.min(7, text.length() - i));
		assertEquals(segmentLength, buffer.getCurrentSegment().length);
		return buffer;
	}
	
	@Test
	public void textAppendedAcrossSegmentsComesBackWhole()
	{
		// 1000 + 1500 chars fill two segments, the rest lands in a third of 2250
		String text = new String(new char[2500]).replace('\0', '0') + "1234.5";
		TextBuffer buffer = filled(text, 2250);
		assertEquals(text, buffer.contentsAsString());
		assertEquals(text.length(), buffer.size());
		assertArrayEquals(text.toCharArray(), filled(text, 2250).contentsAsArray());
		assertEquals(new BigDecimal("1234.5"), filled(text, 2250).contentsAsBigDecimal());
		assertEquals(1234.5, filled(text, 2250).contentsAsDouble(), 0);
		// These five chars stay inside the first 1000-char segment, so number parsing is also
		// checked on a single segment.
		assertEquals(new BigDecimal("-7.25"), filled("-7.25", 1000).contentsAsBigDecimal());
		// Replaces the segmented contents, so later reads see only the new text.
		buffer.resetWithString("0.5");
		assertEquals(new BigDecimal("0.5"), buffer.contentsAsBigDecimal());
	}
	
	/** A buffer without recycler whose first segment holds 1000 chars and is full. */
	private static TextBuffer full()
	{
		TextBuffer buffer = new TextBuffer(null);
		buffer.resetWithCopy(new char[1000], 0, 1000);
		return buffer;
	}
	
	@Test
	public void segmentsGrowByHalfOrByWhatIsNeededUpToTheCap()
	{
		// Finishing a full 1000-char segment moves on to a new one half again as large.
		assertEquals(1500, full().finishCurrentSegment().length);
		TextBuffer buffer = full();
		buffer.append(new char[200], 0, 200);
		assertEquals(1500, buffer.getCurrentSegment().length);
		buffer = full();
		// 800 chars exceed the 500 that growth by half would add, so the segment is sized to the
		// 1800 chars held in total.
		buffer.append(new char[800], 0, 800);
		assertEquals(1800, buffer.getCurrentSegment().length);
		assertEquals(1800, buffer.contentsAsArray().length);
		buffer = full();
		// 600000 chars would need far more than the 262144 cap allows, yet all 601000 chars are
		// still read back.
		buffer.append(new char[600000], 0, 600000);
		assertEquals(262144, buffer.getCurrentSegment().length);
		assertEquals(601000, buffer.contentsAsString().length());
		
		// the kept 262144-char segment grows by one at and above the cap
		buffer.resetWithCopy("ab".toCharArray(), 0, 2);
		assertEquals(262145, buffer.expandCurrentSegment().length);
		assertEquals(262146, buffer.expandCurrentSegment().length);
		assertEquals("ab", buffer.contentsAsString());
	}
	
	@Test
	public void sharedTextIsCopiedOnAppendAndReleasedSegmentsAreReused()
	{
		char[] shared = "abcdef".toCharArray();
		BufferRecycler recycler = new BufferRecycler();
		TextBuffer buffer = new TextBuffer(recycler);
		// Shared mode reads the caller's array in place, starting at offset 2 with length 3.
		buffer.resetWithShared(shared, 2, 3);
		assertEquals("cde", new String(buffer.getTextBuffer(), buffer.getTextOffset(), buffer.size()));
		// Appending first copies the shared chars into the buffer's own segment, so the source
		// array stays unchanged.
		buffer.append("xy".toCharArray(), 0, 2);
		assertEquals("cdexy", buffer.toString());
		assertEquals("abcdef", new String(shared));
		
		char[] segment = buffer.getCurrentSegment();
		buffer.release();
		// release hands the segment to the recycler, and the next buffer built on that recycler
		// gets the same array back.
		assertSame(segment, new TextBuffer(recycler).emptyAndGetCurrentSegment());
		recycler.releaseCharBuffer(BufferRecycler.BufferType.TEXT_BUFFER, segment);
		// A request one char longer than the cached array is not served from it, so a different
		// array comes back.
		assertNotSame(segment, recycler.allocCharBuffer(BufferRecycler.BufferType.TEXT_BUFFER, segment.length + 1));
	}
}
