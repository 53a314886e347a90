/*
 * Accumulates text in one of three forms: a slice of a caller's array, a cached String or char
 * array, or owned storage made of filled segments plus a current segment. Callers either append,
 * or write straight into the array from getCurrentSegment, report the count with setCurrentSize,
 * and call finishCurrentSegment or expandCurrentSegment when it fills. Readers such as size,
 * getTextBuffer and the contentsAs methods check the shared slice and the caches before the
 * segments. Append and the resets other than resetWithString drop the caches.
 */
package com.belvetix.lib.core.util;

import com.belvetix.lib.core.number.NumberParser;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class TextBuffer
{
	/**
	 * Zero-length array returned for empty content; it is one static instance shared by all
	 * buffers, so callers must not write to it or expect a fresh array.
	 */
	final static char[] EMPTY = new char[0];
	/**
	 * May be null, in which case buffers are plain arrays of at least 1000 chars and release only
	 * resets.
	 */
	private final BufferRecycler recycler;
	private char[] currentSegment;
	private int currentSize;
	/**
	 * Zero or more means the content is the caller's slice inputBuffer[inputStart, inputStart +
	 * inputLength); -1 means content is held here. A new instance starts at 0, so it reads as an
	 * empty shared slice, and its first append goes through expandCurrentSegmentFrom to allocate
	 * storage.
	 */
	private int inputStart;
	private char[] inputBuffer;
	private int inputLength;
	private boolean hasSegments = false;
	/**
	 * Total chars in the filled arrays in segments, not counting currentSegment.
	 */
	private int segmentsSize;
	private ArrayList<char[]> segments;
	/**
	 * Cached results; append and most resets clear both so an old result is not returned after new
	 * content.
	 */
	private String resultString;
	private char[] resultArray;
	
	public TextBuffer(BufferRecycler recycler)
	{
		this.recycler = recycler;
	}
	
	/**
	 * Without a recycler the array has at least 1000 chars, so allocBuffer(0) still gives a usable
	 * segment.
	 */
	private char[] allocBuffer(int needed)
	{
		if (this.recycler != null)
			return this.recycler.allocCharBuffer(BufferRecycler.BufferType.TEXT_BUFFER, needed);
		return new char[Math.max(needed, 1000)];
	}
	
	/**
	 * Turns a shared slice into owned content: copies it to the start of currentSegment,
	 * reallocating only if that can't hold the slice plus needed chars, and marks the buffer as
	 * not shared. Example: a 40-char slice with needed 10 needs 50, so an existing 1000-char
	 * segment is reused.
	 */
	private void expandCurrentSegmentFrom(int needed)
	{
		int size = this.inputLength;
		this.inputLength = 0;
		char[] curr = this.inputBuffer;
		this.inputBuffer = null;
		int start = this.inputStart;
		this.inputStart = -1;
		needed = size + needed;
		if ((this.currentSegment == null) || (needed > this.currentSegment.length))
			this.currentSegment = allocBuffer(needed);
		if (size > 0)
			System.arraycopy(curr, start, this.currentSegment, 0, size);
		this.segmentsSize = 0;
		this.currentSize = size;
	}
	
	/**
	 * Pushes the current segment, counting its full length, so it must be full. Example: a
	 * 1000-char segment with mayNeed 300 grows by 500 to 1500; with mayNeed 800 it becomes 1800.
	 */
	private void expandSegments(int mayNeed)
	{
		if (this.segments == null)
		{
			this.segments = new ArrayList();
		}
		char[] curr = this.currentSegment;
		this.hasSegments = true;
		this.segments.add(curr);
		this.segmentsSize += curr.length;
		int oldLen = curr.length;
		int sizeAddition = oldLen >> 1;
		// Grow by half or by the needed amount, capped at 262144 chars per segment
		int newLen = Math.min(262144, oldLen + (sizeAddition >= mayNeed ? sizeAddition : mayNeed));
		this.currentSegment = newCharArray(newLen);
		this.currentSize = 0;
	}
	private char[] newCharArray(int len)
	{
		return new char[len];
	}
	/**
	 * Drops the filled segments but keeps currentSegment for reuse; callers check hasSegments
	 * first because segments may still be null.
	 */
	private void clearSegments()
	{
		this.hasSegments = false;
		this.segments.clear();
		this.segmentsSize = 0;
		this.currentSize = 0;
	}
	/**
	 * Builds a new array in the same priority as size(): cached string, then shared slice, then
	 * each segment followed by the used part of currentSegment.
	 */
	private char[] buildResultArray()
	{
		char[] result = null;
		if (this.resultString != null)
		{
			return this.resultString.toCharArray();
		}
		else if (this.inputStart >= 0)
		{
			if (this.inputLength < 1)
				return EMPTY;
			result = newCharArray(this.inputLength);
			System.arraycopy(this.inputBuffer, this.inputStart, result, 0, this.inputLength);
		}
		else
		{
			int size = size();
			if (size < 1)
				return EMPTY;
			int offset = 0;
			result = newCharArray(size);
			if (this.segments != null)
			{
				int i = 0;
				for (int len = this.segments.size(); i < len; i++)
				{
					char[] curr = this.segments.get(i);
					int currLen = curr.length;
					System.arraycopy(curr, 0, result, offset, currLen);
					offset += currLen;
				}
			}
			System.arraycopy(this.currentSegment, 0, result, offset, this.currentSize);
		}
		return result;
	}
	
	/**
	 * With a recycler, currentSegment is handed back and nulled, so the next getCurrentSegment or
	 * emptyAndGetCurrentSegment allocates again; if there is no segment, nothing is done.
	 */
	public void release()
	{
		if (this.recycler == null)
		{
			reset();
		}
		else if (this.currentSegment != null)
		{
			reset();
			char[] buf = this.currentSegment;
			this.currentSegment = null;
			this.recycler.releaseCharBuffer(BufferRecycler.BufferType.TEXT_BUFFER, buf);
		}
	}
	
	/**
	 * Records how many chars the caller wrote directly into the array from getCurrentSegment.
	 */
	public void setCurrentSize(int size)
	{
		this.currentSize = size;
	}
	
	public void resetWithString(String value)
	{
		this.inputBuffer = null;
		this.inputStart = -1;
		this.inputLength = 0;
		this.resultString = value;
		this.resultArray = null;
		if (this.hasSegments)
		{
			clearSegments();
		}
		this.currentSize = 0;
	}
	
	/**
	 * Keeps a reference to the caller's array instead of copying, so later writes to that range
	 * change the content; the first append copies it into owned storage.
	 */
	public void resetWithShared(char[] buf, int start, int len)
	{
		this.resultString = null;
		this.resultArray = null;
		this.inputBuffer = buf;
		this.inputStart = start;
		this.inputLength = len;
		if (this.hasSegments)
			clearSegments();
	}
	
	public void reset()
	{
		this.inputStart = -1;
		this.currentSize = 0;
		this.inputLength = 0;
		this.inputBuffer = null;
		this.resultString = null;
		this.resultArray = null;
		if (this.hasSegments)
			clearSegments();
	}
	
	/**
	 * Allocates only when no segment exists, since clearSegments keeps the current one.
	 */
	public void resetWithCopy(char[] buf, int start, int len)
	{
		this.inputBuffer = null;
		this.inputStart = -1;
		this.inputLength = 0;
		this.resultString = null;
		this.resultArray = null;
		if (this.hasSegments)
			clearSegments();
		else if (this.currentSegment == null)
			this.currentSegment = allocBuffer(len);
		this.segmentsSize = 0;
		this.currentSize = 0;
		append(buf, start, len);
	}
	
	/**
	 * Checked in the same order as getTextBuffer so both describe the same content.
	 */
	public int size()
	{
		if (this.inputStart >= 0)
			return this.inputLength;
		if (this.resultArray != null)
			return this.resultArray.length;
		if (this.resultString != null)
			return this.resultString.length();
		return this.segmentsSize + this.currentSize;
	}
	
	/**
	 * Example: a 1000-char segment holding 900, appending 250: 100 chars fill it, then
	 * expandSegments(150) adds a 1500-char segment that takes the other 150.
	 */
	public void append(char[] buf, int offset, int len)
	{
		if (this.inputStart >= 0)
		{
			expandCurrentSegmentFrom(len);
		}
		this.resultString = null;
		this.resultArray = null;
		char[] curr = this.currentSegment;
		int max = curr.length - this.currentSize;
		if (max >= len)
		{
			System.arraycopy(buf, offset, curr, this.currentSize, len);
			this.currentSize += len;
			return;
		}
		if (max > 0)
		{
			System.arraycopy(buf, offset, curr, this.currentSize, max);
			offset += max;
			len -= max;
		}
		// Loops because a segment capped at 262144 may still be smaller than what is left.
		do
		{
			expandSegments(len);
			int amount = Math.min(this.currentSegment.length, len);
			System.arraycopy(buf, offset, this.currentSegment, 0, amount);
			this.currentSize += amount;
			offset += amount;
			len -= amount;
		} while (len > 0);
	}
	
	public int getTextOffset()
	{
		return this.inputStart >= 0 ? this.inputStart : 0;
	}
	
	/**
	 * The returned array may be longer than the content; read size() chars starting at
	 * getTextOffset(). Only when segments exist does it join and cache them.
	 */
	public char[] getTextBuffer()
	{
		if (this.inputStart >= 0)
			return this.inputBuffer;
		if (this.resultArray != null)
			return this.resultArray;
		if (this.resultString != null)
		{
			return this.resultArray = this.resultString.toCharArray();
		}
		if (!this.hasSegments)
			return this.currentSegment;
		return contentsAsArray();
	}
	
	/**
	 * Builds the String once and caches it in resultString; with segments it joins them in order,
	 * then the used part of currentSegment.
	 */
	public String contentsAsString()
	{
		if (this.resultString == null)
			if (this.resultArray != null)
			{
				this.resultString = new String(this.resultArray);
			}
			else
			{
				char[] seg;
				int segLen;
				if (this.inputStart >= 0)
				{
					if (this.inputLength < 1)
					{
						return (this.resultString = "");
					}
					this.resultString = new String(this.inputBuffer, this.inputStart, this.inputLength);
				}
				else
				{
					segLen = this.segmentsSize;
					int currLen = this.currentSize;
					if (segLen == 0)
					{
						if (currLen == 0)
						{
							this.resultString = "";
						}
						else
						{
							this.resultString = new String(this.currentSegment, 0, currLen);
						}
					}
					else
					{
						StringBuilder sb = new StringBuilder(segLen + currLen);
						if (this.segments != null)
						{
							for (int i = 0, len = this.segments.size(); i < len; i++)
							{
								seg = this.segments.get(i);
								segLen = seg.length;
								sb.append(seg, 0, segLen);
							}
						}
						sb.append(this.currentSegment, 0, this.currentSize);
						this.resultString = sb.toString();
						return this.resultString;
					}
				}
			}
		return this.resultString;
	}
	
	public char[] contentsAsArray()
	{
		char[] result = this.resultArray;
		if (result == null)
			this.resultArray = (result = buildResultArray());
		return result;
	}
	
	/**
	 * Parses straight from the slice or single segment when content is contiguous, avoiding a
	 * copy; BigDecimal throws NumberFormatException on malformed text.
	 */
	public BigDecimal contentsAsBigDecimal()
			throws NumberFormatException
	{
		if ((this.resultArray != null) || (this.resultString != null))
		{
			return new BigDecimal(contentsAsArray());
		}
		if (this.inputStart >= 0)
		{
			return new BigDecimal(this.inputBuffer, this.inputStart, this.inputLength);
		}
		if (this.segmentsSize == 0)
		{
			return new BigDecimal(this.currentSegment, 0, this.currentSize);
		}
		return new BigDecimal(contentsAsArray());
	}
	
	public double contentsAsDouble()
			throws NumberFormatException
	{
		return NumberParser.parseDouble(contentsAsString());
	}
	
	/**
	 * Returns the array to write into at index getCurrentSegmentSize(), with at least one free
	 * slot: a shared slice is copied in first, a missing segment is allocated, and a full one is
	 * pushed to segments and replaced.
	 */
	public char[] getCurrentSegment()
	{
		if (this.inputStart >= 0)
		{
			expandCurrentSegmentFrom(1);
		}
		else
		{
			char[] curr = this.currentSegment;
			if (curr == null)
			{
				this.currentSegment = allocBuffer(0);
			}
			else if (this.currentSize >= curr.length)
			{
				expandSegments(1);
			}
		}
		return this.currentSegment;
	}
	
	/**
	 * Clears like reset, then makes sure a segment exists; writing starts at index 0.
	 */
	public char[] emptyAndGetCurrentSegment()
	{
		this.inputStart = -1;
		this.currentSize = 0;
		this.inputLength = 0;
		this.inputBuffer = null;
		this.resultString = null;
		this.resultArray = null;
		if (this.hasSegments)
		{
			clearSegments();
		}
		char[] curr = this.currentSegment;
		if (curr == null)
		{
			curr = this.currentSegment = allocBuffer(0);
		}
		return curr;
	}
	
	public int getCurrentSegmentSize()
	{
		return this.currentSize;
	}
	
	/**
	 * For a filled segment: its whole length is added to segmentsSize, so every slot must hold
	 * content. The next one grows by half up to 262144, e.g. 1000 becomes 1500.
	 */
	public char[] finishCurrentSegment()
	{
		if (this.segments == null)
		{
			this.segments = new ArrayList();
		}
		this.hasSegments = true;
		this.segments.add(this.currentSegment);
		int oldLen = this.currentSegment.length;
		this.segmentsSize += oldLen;
		char[] curr = newCharArray(Math.min(oldLen + (oldLen >> 1), 262144));
		this.currentSize = 0;
		return this.currentSegment = curr;
	}
	
	/**
	 * Keeps the content and grows by half, capped at 262144; at or above the cap it grows by one so
	 * there is always more room.
	 */
	public char[] expandCurrentSegment()
	{
		char[] curr = this.currentSegment;
		int len = curr.length;
		this.currentSegment = newCharArray(len >= 262144 ? len + 1 : Math.min(262144, len + (len >> 1)));
		
		// currentSize is left unchanged, so the caller keeps writing at the same index in the
		// returned array.
		System.arraycopy(curr, 0, this.currentSegment, 0, len);
		return this.currentSegment;
	}
	
	@Override
	public String toString()
	{
		return contentsAsString();
	}
}
