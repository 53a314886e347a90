/*
 * Resolves a file-scheme Uri to a File by its path. A missing file sets failure code 1; when
 * keepAspect is false and its size in KiB exceeds targetWidth, code 2. The File is returned either
 * way.
 */
package com.norbebex.lib.core.load;

import android.net.Uri;

import java.io.File;

final class FileHunter extends Hunter
{
	@Override
	File hunt()
	{
		File file = new File(this.task.uri.getPath());
		
		if (!file.exists())
		{
			this.task.failure = new LoadFailure(1);
			
			return file;
		}
		
		if (!this.task.request.keepAspect && file.length() / 1024L > this.task.request.targetWidth)
			this.task.failure = new LoadFailure(2);
		
		return file;
	}
	
	@Override
	void finish(File file) {}
	
	@Override
	boolean supports(Uri uri)
	{
		return "file".equals(uri.getScheme());
	}
	
	@Override
	String getName()
	{
		return "FileHunter";
	}
}
