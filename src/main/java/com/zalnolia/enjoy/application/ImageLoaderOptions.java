/*
 * Holds four shared display-option sets for the image loader, built once when the class loads and
 * passed to display calls. The first three show the same placeholder image for empty URIs and
 * failures and fade in over 0 ms, so images appear at once. They differ in caching: list_options
 * caches in memory and on disk, pager_options only on disk, and car_img_options not at all.
 */
package com.zalnolia.enjoy.application;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.zalnolia.hangmao.R;

public class ImageLoaderOptions {
	public static DisplayImageOptions list_options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_down_loading)
			.showImageForEmptyUri(R.drawable.ic_down_loading)
			.showImageOnFail(R.drawable.ic_down_loading)
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.displayer(new FadeInBitmapDisplayer(0)).build();

	/**
	 * EXACTLY scaling and RGB_565 (2 bytes per pixel instead of 4) reduce memory use for large
	 * images.
	 */
	public static DisplayImageOptions pager_options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_down_loading)
			.showImageOnFail(R.drawable.ic_down_loading)
			.resetViewBeforeLoading(true).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new FadeInBitmapDisplayer(0)).build();

	public static DisplayImageOptions car_img_options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_down_loading)
			.showImageOnFail(R.drawable.ic_down_loading)
			.resetViewBeforeLoading(true).cacheOnDisk(false).cacheInMemory(false)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new FadeInBitmapDisplayer(0)).build();

	/**
	 * Waits 1000 ms before loading, shows the launcher icon meanwhile, and posts results through a
	 * Handler made at class load, so the class must first load on a thread with a looper.
	 */
	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_launcher)
			.resetViewBeforeLoading(false).delayBeforeLoading(1000)
			.cacheInMemory(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.displayer(new SimpleBitmapDisplayer()).handler(new Handler())
			.build();
}
