/*
 * Fetches a picture from the gallery or the camera and shows it in an ImageView. The caller starts
 * a request with openLocalImage or getImageFromCamera, which remember the target view, then
 * forwards its own onActivityResult to one of the three result methods. These share pickedUri to
 * map the request to a content uri, and decode to load a downscaled bitmap. The last shown bitmap
 * is kept so that destroy can recycle it.
 */
package com.zalnolia.enjoy.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 取图片：从相册选或用相机拍，结果显示在给定的 ImageView 上。
 * 请求码：相机 GET_IMAGE_BY_CAMERA，相册 GET_IMAGE_FROM_PHONE（与 MineMsgActivity 的相同）。
 */
public class Img {
	public static final int GET_IMAGE_BY_CAMERA = 5001; // 照相获取照片
	public static final int GET_IMAGE_FROM_PHONE = 5002; // 手机相册获取

	private Activity activity;
	private ImageView imageView;
	/** 相机照片写入的媒体库 uri */
	private Uri cameraUri;
	private Bitmap bitmap;

	public Img(Activity activity) {
		this.activity = activity;
	}

	/** 打开相册选图 */
	public void openLocalImage(ImageView imageView) {
		this.imageView = imageView;
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
	}

	/** 打开相机拍照，照片存入媒体库 */
	public void getImageFromCamera(ImageView imageView) {
		this.imageView = imageView;
		// An empty media-store record is created first so the camera has a uri to write into;
		// pickedUri deletes it again if the shot is cancelled.
		cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
	}

	/** 显示选到的图片，返回它在媒体库中的 uri；没有取到图片时返回 null */
	public String onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri uri = pickedUri(requestCode, resultCode, data);
		if (uri == null) {
			return null;
		}
		show(decode(uri.toString(), 800));
		return uri.toString();
	}

	/** 头像：显示裁成方形的图片，存成本应用的文件，返回该文件的 uri；没有取到图片时返回 null */
	public String onHeadImageResult(int requestCode, int resultCode, Intent data) {
		Uri uri = pickedUri(requestCode, resultCode, data);
		Bitmap head = uri == null ? null : copHeadImage(uri.toString());
		if (head == null) {
			return null;
		}
		// Every head image goes to the same file name, so each result overwrites the previous one;
		// PNG ignores the quality value of 100.
		File file = new File(activity.getFilesDir(), "head.png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			head.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		show(head);
		return Uri.fromFile(file).toString();
	}

	/** 车位图：同 onActivityResult，返回的媒体库 uri 可查到图片文件的路径 */
	public String onCarPointImageResult(int requestCode, int resultCode, Intent data) {
		return onActivityResult(requestCode, resultCode, data);
	}

	/** 头像图：从 uri 读出图片，取中间的正方形 */
	public Bitmap copHeadImage(String uri) {
		Bitmap image = decode(uri, 400);
		if (image == null) {
			return null;
		}
		int size = Math.min(image.getWidth(), image.getHeight());
		// Example: a 120x80 picture gives size 80 and a crop starting at x 20, y 0.
		return Bitmap.createBitmap(image, (image.getWidth() - size) / 2, (image.getHeight() - size) / 2, size, size);
	}

	public void destroy() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		imageView = null;
	}

	private Uri pickedUri(int requestCode, int resultCode, Intent data) {
		if (requestCode == GET_IMAGE_FROM_PHONE) {
			return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
		}
		if (requestCode == GET_IMAGE_BY_CAMERA && cameraUri != null) {
			Uri uri = cameraUri;
			// Clearing the uri first means a repeated result for the same request finds nothing to
			// return or delete.
			cameraUri = null;
			if (resultCode == Activity.RESULT_OK) {
				return uri;
			}
			// 取消拍照：删掉预先建的空记录
			activity.getContentResolver().delete(uri, null, null);
		}
		return null;
	}

	private void show(Bitmap image) {
		if (image != null && imageView != null) {
			imageView.setImageBitmap(image);
			bitmap = image;
		}
	}

	/** 读出图片，长边缩到不超过 maxSize 左右 */
	private Bitmap decode(String uri, int maxSize) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = activity.getContentResolver().openInputStream(Uri.parse(uri));
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inSampleSize = 1;
			// The sample size doubles until the long side divided by it fits, so 3000x2000 with
			// maxSize 800 goes 1, 2, 4 and decodes at about 750x500.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
				options.inSampleSize *= 2;
			}
			// The first stream was used up by the bounds pass, so a fresh one is opened for the
			// real decode.
			options.inJustDecodeBounds = false;
			in = activity.getContentResolver().openInputStream(Uri.parse(uri));
			Bitmap image = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return image;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
