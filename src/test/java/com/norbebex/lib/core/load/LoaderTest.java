package com.norbebex.lib.core.load;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest
{
	private static final Uri MEDIA = Uri.parse("content://media/external/images/media/7");
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Bitmap bitmap;
	private BitmapFactory.Options options;
	private LoadFailure failure;
	
	/**
	 * Only bitmap and failure are cleared, so options keeps its value from an earlier successful
	 * load.
	 */
	private int load(Uri uri, Request request)
	{
		this.bitmap = null;
		this.failure = null;
		Loader.load(RuntimeEnvironment.getApplication(), uri, request, new Listener()
		{
			@Override
			public void onBitmapDecoded(Bitmap bitmap, BitmapFactory.Options options)
			{
				LoaderTest.this.bitmap = bitmap;
				LoaderTest.this.options = options;
			}
			
			@Override
			public void onError(LoadFailure loadFailure)
			{
				LoaderTest.this.failure = loadFailure;
			}
		});
		return this.failure == null ? 0 : this.failure.code;
	}
	
	/** Registers a media store whose row for any uri has the given _data path (none for null). */
	private static void mediaStore(final String path)
	{
		// Registered by authority, so each call replaces the provider from the previous call for
		// all later loads.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider()
		{
			@Override
			public boolean onCreate() { return true; }
			
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
			{
				// The single value is put in the first column of whatever projection was asked
				// for, so it matches a one-column request such as _data. With a null path the
				// cursor is empty.
				MatrixCursor cursor = new MatrixCursor(projection);
				if (path != null)
					cursor.addRow(new Object[] { path });
				return cursor;
			}
			
			@Override
			public String getType(Uri uri) { return null; }
			
			@Override
			public Uri insert(Uri uri, ContentValues values) { return null; }
			
			@Override
			public int delete(Uri uri, String selection, String[] args) { return 0; }
			
			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
	}
	
	@Test
	public void missingAndTooLargeFilesReportTheirFailure() throws IOException
	{
		Request request = new Request.Builder().build();
		File missing = new File(this.folder.getRoot(), "missing.png");
		// A missing file gives code 1 whether it is named by a file URI, has no media row, or has
		// a media row naming the missing path.
		assertEquals(1, load(Uri.fromFile(missing), request));
		mediaStore(null);
		assertEquals(1, load(MEDIA, request));
		mediaStore(missing.getPath());
		assertEquals(1, load(MEDIA, request));
		
		// The size check (KB against targetWidth) is only reachable inside the package
		File big = this.folder.newFile("big.png");
		// 4000 zero bytes, about 3.9 KB, against a targetWidth of 2 make the size check fail with
		// code 2 before any decode, for the file URI and the media URI alike.
		try (FileOutputStream out = new FileOutputStream(big)) { out.write(new byte[4000]); }
		request.keepAspect = false;
		request.targetWidth = 2;
		assertEquals(2, load(Uri.fromFile(big), request));
		mediaStore(big.getPath());
		assertEquals(2, load(MEDIA, request));
		// The failure comes before any decode, so no bitmap is delivered.
		assertNull(this.bitmap);
	}
	
	@Test
	public void imageFilesComeBackDecoded() throws IOException
	{
		File png = this.folder.newFile("image.png");
		try (FileOutputStream out = new FileOutputStream(png))
		{
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Both sides are under maxSize 100, and the bitmap comes back 40 px wide, while options
		// report the source height of 30.
		Request request = new Request.Builder().format(Bitmap.CompressFormat.PNG).quality(Request.Quality.HIGH).maxSize(100).build();
		assertEquals(0, load(Uri.fromFile(png), request));
		assertEquals(40, this.bitmap.getWidth());
		assertEquals(30, this.options.outHeight);
		mediaStore(png.getPath());
		// The media row points at the same PNG, so a default request decodes it through the
		// provider path as well.
		assertEquals(0, load(MEDIA, new Request.Builder().build()));
		assertEquals(30, this.bitmap.getHeight());
	}
}
