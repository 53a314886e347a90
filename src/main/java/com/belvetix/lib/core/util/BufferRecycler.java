package com.belvetix.lib.core.util;

/**
 * Keeps the last released char buffer of each type and hands it out again when it is large enough.
 */
public final class BufferRecycler
{
	private final char[][] charBuffers = new char[BufferType.values().length][];
	
	public char[] allocCharBuffer(BufferType type, int minSize)
	{
		minSize = Math.max(minSize, type.size);
		char[] buffer = this.charBuffers[type.ordinal()];
		if ((buffer == null) || (buffer.length < minSize))
			return new char[minSize];
		this.charBuffers[type.ordinal()] = null;
		return buffer;
	}
	
	public void releaseCharBuffer(BufferType type, char[] buffer)
	{
		this.charBuffers[type.ordinal()] = buffer;
	}
	
	/**
	 * Each type has a smallest size, so allocCharBuffer(type, 0) still yields a usable buffer.
	 */
	public enum BufferType
	{
		TEXT_BUFFER(1000);
		
		final int size;
		
		BufferType(int size)
		{
			this.size = size;
		}
	}
}
