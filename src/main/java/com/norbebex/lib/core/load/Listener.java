/*
 * Callback for a load: gets the decoded Bitmap with its decode options, or a LoadFailure.
 */
package com.norbebex.lib.core.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public interface Listener
{
	public abstract void onBitmapDecoded(Bitmap bitmap, BitmapFactory.Options options);
	public abstract void onError(LoadFailure loadFailure);
}
