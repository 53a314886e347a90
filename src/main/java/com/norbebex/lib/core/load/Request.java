/*
 * Holds the settings for one load: target size, maximum size, rotation, output format, quality and
 * whether aspect is kept. Target size and rotation default to -1. equals and hashCode use every
 * field except keepAspect, so requests differing only there compare equal. Builder sets only
 * maxSize, format and quality, always sets keepAspect to true, and leaves the other fields at
 * their defaults.
 */
package com.norbebex.lib.core.load;

import android.graphics.Bitmap;

public final class Request
{
	final Bitmap.CompressFormat format;
	int targetWidth = -1;
	
	int targetHeight = -1;
	int maxSize;
	int rotation = -1;
	Quality quality = null;
	/**
	 * When false, the hunters reject a file whose size in KiB exceeds targetWidth.
	 */
	boolean keepAspect = false;
	
	Request(int maxSize, Bitmap.CompressFormat format)
	{
		this.maxSize = maxSize;
		this.format = format;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if ((o == null) || (getClass() != o.getClass()))
		{
			return false;
		}
		Request request = (Request) o;
		if (this.targetWidth != request.targetWidth)
		{
			return false;
		}
		if (this.targetHeight != request.targetHeight)
		{
			return false;
		}
		if (this.maxSize != request.maxSize)
		{
			return false;
		}
		if (this.rotation != request.rotation)
		{
			return false;
		}
		if (this.format != request.format)
		{
			return false;
		}
		return this.quality == request.quality;
	}
	
	@Override
	public int hashCode()
	{
		int result = this.targetWidth ^ this.targetWidth >>> 32;
		result = 31 * result + (this.targetHeight ^ this.targetHeight >>> 32);
		result = 31 * result + this.maxSize;
		result = 31 * result + this.rotation;
		result = 31 * result + (this.format != null ? this.format.hashCode() : 0);
		result = 31 * result + (this.quality != null ? this.quality.hashCode() : 0);
		return result;
	}
	
	/**
	 * 压缩质量
	 * <p/>
	 * 高：80%
	 * 中：50%
	 * 低：35%
	 */
	public enum Quality
	{
		HIGH
				{
					@Override
					int sampleFactor()
					{
						return 5;
					}
					
					@Override
					float scaleFactor()
					{
						return 0.8F;
					}
				},
		MEDIUM
				{
					@Override
					int sampleFactor()
					{
						return 15;
					}
					
					@Override
					float scaleFactor()
					{
						return 0.5F;
					}
				},
		LOW
				{
					@Override
					int sampleFactor()
					{
						return 20;
					}
					
					@Override
					float scaleFactor()
					{
						return 0.35F;
					}
				};
		
		abstract int sampleFactor();
		
		abstract float scaleFactor();
	}
	
	/**
	 * 构建 Request
	 */
	public static class Builder
	{
		private Request request;
		/**
		 * Stays -1 unless maxSize() is called, and build passes it on as is.
		 */
		private int maxSize = -1;
		private Quality quality = Quality.MEDIUM;
		private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		
		/**
		 * 设置压缩文件大小
		 *
		 * @param maxSize 压缩文件大小
		 */
		public Builder maxSize(int maxSize)
		{
			// Zero is accepted; only negative values throw.
			if (maxSize < 0)
			{
				throw new IllegalArgumentException("Max size must greater than 0.");
			}
			this.maxSize = maxSize;
			return this;
		}
		
		/**
		 * 设置压缩格式
		 * <p/>
		 * 默认：JPEG
		 *
		 * @param format 压缩格式
		 */
		public Builder format(Bitmap.CompressFormat format)
		{
			this.format = format;
			return this;
		}
		
		/**
		 * 设置压缩质量
		 *
		 * @param quality 压缩质量
		 */
		public Builder quality(Quality quality)
		{
			this.quality = quality;
			return this;
		}
		
		/**
		 * 构建 Request
		 *
		 * @return Request
		 */
		public Request build()
		{
			// Each call makes a new Request; the field keeps only the latest one.
			this.request = new Request(this.maxSize, this.format);
			this.request.quality = this.quality;
			this.request.keepAspect = true;
			return this.request;
		}
	}
}
