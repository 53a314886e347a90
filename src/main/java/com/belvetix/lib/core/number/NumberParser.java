package com.belvetix.lib.core.number;

public final class NumberParser
{
	/**
	 * Malformed text throws NumberFormatException.
	 */
	public static double parseDouble(String text)
			throws NumberFormatException
	{
		return Double.parseDouble(text);
	}
}
