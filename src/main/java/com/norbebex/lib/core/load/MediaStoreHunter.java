/*
 * Resolves content Uris with authority media to a File by querying the _data column and taking the
 * first row. It returns null on any problem: no row or path, a missing file (failure code 1), or,
 * when keepAspect is false, a size in KiB above targetWidth (code 2).
 */
package com.norbebex.lib.core.load;

import android.database.Cursor;
import android.net.Uri;

import java.io.File;

final class MediaStoreHunter extends Hunter
{
	@Override
	File hunt()
	{
		Uri uri = this.task.uri;
		Cursor cursor = this.task.context.getContentResolver().query(uri, new String[] { "_data" }, null, null, null);
		
		String path = null;
		
		if (cursor != null)
		{
			// An empty cursor leaves path null
			if (cursor.moveToFirst())
				path = cursor.getString(cursor.getColumnIndex("_data"));
			cursor.close();
		}
		
		if (path != null)
		{
			File file = new File(path);
			
			if (!file.exists())
			{
				this.task.failure = new LoadFailure(1);
				
				return null;
			}
			if (!this.task.request.keepAspect && file.length() / 1024L > this.task.request.targetWidth)
			{
				this.task.failure = new LoadFailure(2);
				
				return null;
			}
			
			return file;
		}
		
		return null;
	}
	
	@Override
	void finish(File file) {}
	
	@Override
	boolean supports(Uri uri)
	{
		return (uri.getScheme().equals("content")) && (uri.getAuthority().equals("media"));
	}
	
	@Override
	String getName()
	{
		return "MediaStoreHunter";
	}
}
