/*
 * Draws the url extra as a QR code and shows it in the ImageView. createQRImage encodes the text
 * with ZXing into a 400 by 400 bit matrix. It turns each module into a black or white pixel and
 * loads the result into an ARGB_8888 bitmap.
 */
package com.zalnolia.enjoy.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.Hashtable;

/**
 * 邀请二维码大图：把传入的 url 画成二维码
 */
public class ZXingDetilsActivity extends BaseActivity {
	private ImageView zXing_detils;
	private int QR_WIDTH = 400, QR_HEIGHT = 400;

	@Override
	public int getLayoutResID() {
		return R.layout.act_zxing_detils;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		((TextView) findView(R.id.tv_bule_title)).setText("我的二维码");
		findView(R.id.ib_home).setVisibility(View.GONE);
		zXing_detils = (ImageView) findView(R.id.zXing_detils);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		createQRImage(getIntent().getExtras().getString("url"));
	}

	public void createQRImage(String url) {
		try {
			// Null or empty text draws nothing and leaves the ImageView as it was.
			if (url == null || "".equals(url)) {
				return;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			// The character set hint lets non-ASCII text be encoded as UTF-8.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			for (int y = 0; y < QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					// The pixels are stored row by row. For example, x=3 and y=2 land at index
					// 2*400+3=803.
					pixels[y * QR_WIDTH + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			// At 4 bytes per pixel, this bitmap takes 640,000 bytes.
			Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
			zXing_detils.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v, int id) {

	}
}
