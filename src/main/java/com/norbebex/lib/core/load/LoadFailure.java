/*
 * Carries a numeric failure code from the hunters to the listener.
 */
package com.norbebex.lib.core.load;

/**
 * code 1: no such file, 2: too large.
 */
public final class LoadFailure
{
	public final int code;
	
	LoadFailure(int code)
	{
		this.code = code;
	}
}
