/*
 * Base for strategies that map a uri to a local file. Loader picks the first hunter whose supports
 * accepts the uri, sets its task, then calls hunt and finish on it.
 */
package com.norbebex.lib.core.load;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Finds the file behind a uri it supports; a failed check sets task.failure.
 */
abstract class Hunter
{
	Task task;
	
	abstract File hunt();
	
	abstract void finish(File file);
	
	abstract boolean supports(Uri uri);
	
	abstract String getName();
	
	static final class Task
	{
		final Context context;
		final Uri uri;
		final Request request;
		LoadFailure failure;
		
		Task(Context context, Uri uri, Request request)
		{
			this.context = context;
			this.uri = uri;
			this.request = request;
		}
	}
}
