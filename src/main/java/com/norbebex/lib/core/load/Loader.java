/*
 * Resolves a uri to a file through the hunters, decodes it, and recompresses it in steps until it
 * meets the request's size limit. It then hands the decoded result or a failure to the listener,
 * all synchronously on the calling thread.
 */
package com.norbebex.lib.core.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class Loader
{
	/**
	 * Hunts the file with the first hunter that supports the uri, then compresses it in the
	 * request's format from the quality's percentage down by its sampleFactor until it fits maxSize
	 * (KB, -1: no limit) and reports the result decoded, or the failure (1 also when nothing is found).
	 */
	public static void load(Context context, Uri uri, Request request, Listener listener)
	{
		Hunter.Task task = new Hunter.Task(context, uri, request);
		File file = null;
		for (Hunter hunter : new Hunter[] { new FileHunter(), new MediaStoreHunter() })
		{
			if (hunter.supports(uri))
			{
				hunter.task = task;
				file = hunter.hunt();
				hunter.finish(file);
				break;
			}
		}
		if ((task.failure == null) && (file == null))
			task.failure = new LoadFailure(1);
		if (task.failure != null)
		{
			listener.onError(task.failure);
			return;
		}
		Bitmap source = BitmapFactory.decodeFile(file.getPath());
		int quality = (int) (request.quality.scaleFactor() * 100);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		source.compress(request.format, quality, out);
		// Integer division counts 1500 bytes as 1 KB. With quality 90 and sampleFactor 10, the
		// tries are 90, 80, …, 10. The loop stops at 10 even if the output is still too large, and
		// that last attempt is reported.
		while ((request.maxSize >= 0) && (out.size() / 1024 > request.maxSize) && (quality > request.quality.sampleFactor()))
		{
			quality -= request.quality.sampleFactor();
			out.reset();
			source.compress(request.format, quality, out);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The listener gets a bitmap decoded from the final compressed bytes, not the source
		// bitmap, together with the options used to decode it.
		listener.onBitmapDecoded(BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size(), options), options);
	}
}
