/*
 * Lets the user fill seven car photo slots for an insurance order and uploads each picked picture
 * to the gateway. initData reads the order number from the intent, and loadCarImage fetches photos
 * already stored for that order; the handler shows each one in the slot that matches its name.
 * Tapping a slot opens a gallery-or-camera dialog and remembers that slot in view.
 * onActivityResult then turns the picked image into a file path, Base64 bytes and an upload
 * request on a worker thread. Worker threads report back only through myHandle, whose codes decide
 * whether a slot keeps its picture.
 */
package com.zalnolia.enjoy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CarPointImgLoadRequest;
import com.zalnolia.enjoy.http.models.CarPointImgLoadResponse;
import com.zalnolia.enjoy.http.models.CarPointImgRequest;
import com.zalnolia.enjoy.http.models.CarPointImgResponse;
import com.zalnolia.enjoy.http.models.entity.CarPointImgInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.Img;
import com.zalnolia.hangmao.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InsureCarPointImageActivity extends BaseActivity {
	/** 标题 **/
	private TextView tv_bule_title;
	private ImageView iv_forword, iv_left_back, iv_foword_people, iv_driver,
			iv_insure_number, iv_forword_left, lv_forword_right;
	/**
	 * The slot last tapped; onActivityResult copies it so that the upload and any later reset both
	 * target that slot.
	 */
	private ImageView view;
	private Img img;
	/**
	 * String form of the image uri that Img returned for the latest pick, or null when nothing was
	 * picked.
	 */
	private String uri;
	/** 加载进度对话框 */
	private ProgressDialog pd;
	/**
	 * Dialog for the initial photo load; cases 6 and 7 cancel it when it exists.
	 */
	private ProgressDialog pds;

	/**
	 * Reply of the load call; written on the worker thread before code 6 is sent, then read by the
	 * handler on the main thread.
	 */
	private CarPointImgLoadResponse resps;
	/** 传递过来的订单编号 */
	private String orderNumber;
	/**
	 * Uris of every pick that returned one, added whether or not its upload later succeeds.
	 */
	private List<String> list;
	private List<CarPointImgInfo> data;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_car_pointimage;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("上传爱车方位图");
		iv_forword = (ImageView) findView(R.id.iv_forword);
		iv_left_back = (ImageView) findView(R.id.iv_left_back);
		iv_foword_people = (ImageView) findView(R.id.iv_foword_people);
		iv_driver = (ImageView) findView(R.id.iv_driver);
		iv_insure_number = (ImageView) findView(R.id.iv_insure_number);
		iv_forword_left = (ImageView) findView(R.id.iv_forword_left);
		lv_forword_right = (ImageView) findView(R.id.lv_forword_right);
		img = new Img(this);
	}

	@Override
	public void initListener() {
		iv_forword.setOnClickListener(this);
		iv_left_back.setOnClickListener(this);
		iv_foword_people.setOnClickListener(this);
		iv_driver.setOnClickListener(this);
		iv_insure_number.setOnClickListener(this);
		iv_forword_left.setOnClickListener(this);
		lv_forword_right.setOnClickListener(this);
	}

	@Override
	public void initData() {
		list = new ArrayList<String>();

		// getExtras() must be non-null here; this order number keys both the load and every
		// upload.
		orderNumber = getIntent().getExtras().getString("number");

		loadCarImage();
	}

	@Override
	public void onClick(View v, int id) {

		switch (v.getId()) {
		case R.id.bt_next:
			int[] ids = { R.id.iv_forword, R.id.iv_left_back,
					R.id.iv_foword_people, R.id.iv_driver,
					R.id.iv_insure_number, R.id.iv_forword_left,
					R.id.lv_forword_right };
			for (int i = 0; i < list.size(); i++) {
				System.out.println("图片路径" + list.get(i));
			}

			// A slot still counts as empty while its current drawable shares constant state with
			// ic_car_defaultimage, the same picture that cases 3 and 4 put back. If any of the
			// seven slots matches, the toast shows and the screen stays; otherwise finish() closes
			// it.
			if (iv_forword.getDrawable().getCurrent().getConstantState() == getResources()
					.getDrawable(R.drawable.ic_car_defaultimage)
					.getConstantState()
					|| iv_left_back.getDrawable().getCurrent()
							.getConstantState() == getResources()
							.getDrawable(R.drawable.ic_car_defaultimage)
							.getConstantState()
					|| iv_foword_people.getDrawable().getCurrent()
							.getConstantState() == getResources()
							.getDrawable(R.drawable.ic_car_defaultimage)
							.getConstantState()
					|| iv_driver.getDrawable().getCurrent()
							.getConstantState() == getResources()
							.getDrawable(R.drawable.ic_car_defaultimage)
							.getConstantState()
					|| iv_insure_number.getDrawable().getCurrent()
							.getConstantState() == getResources()
							.getDrawable(R.drawable.ic_car_defaultimage)
							.getConstantState()
					|| iv_forword_left.getDrawable().getCurrent()
							.getConstantState() == getResources()
							.getDrawable(R.drawable.ic_car_defaultimage)
							.getConstantState()
					|| lv_forword_right.getDrawable().getCurrent()
							.getConstantState() == getResources()
							.getDrawable(R.drawable.ic_car_defaultimage)
							.getConstantState()) {

				Toast.makeText(this, "请完善车位图", Toast.LENGTH_SHORT).show();
				break;
			} else {
				finish();
			}

			break;
		case R.id.iv_forword:
			// show() does not block, so view is set below long before the pick comes back in
			// onActivityResult, which reads it.
			imageDialog(v);
			view = (ImageView) findViewById(R.id.iv_forword);
			break;
		case R.id.iv_left_back:
			imageDialog(v);
			view = (ImageView) findViewById(R.id.iv_left_back);
			break;
		case R.id.iv_foword_people:
			imageDialog(v);
			view = (ImageView) findViewById(R.id.iv_foword_people);
			break;
		case R.id.iv_driver:
			imageDialog(v);
			view = (ImageView) findViewById(R.id.iv_driver);
			break;
		case R.id.iv_insure_number:
			imageDialog(v);
			view = (ImageView) findViewById(R.id.iv_insure_number);
			break;
		case R.id.iv_forword_left:
			imageDialog(v);
			view = (ImageView) findViewById(R.id.iv_forword_left);
			break;
		case R.id.lv_forword_right:
			imageDialog(v);
			view = (ImageView) findViewById(R.id.lv_forword_right);
			break;
		}
	}

	/**
	 * Resolves a content uri to a file path through the media store DATA column, using the first
	 * row of the query result.
	 */
	public String uriToFilepath(Uri uri) {
		// 获取图片路径
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, proj, null, null, null);
		int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		String img_path = cursor.getString(index);
		System.out.println(img_path);
		return img_path;
	}

	/**
	 * Reads the whole file into memory in 1024-byte chunks. It returns null when reading fails,
	 * which makes the Base64 step throw, so the upload reports code 4.
	 */
	public static byte[] File2Bytes(File file) {
		byte[] buffer = new byte[1024];
		try {
			FileInputStream fis = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
			for (int length; (length = fis.read(buffer)) != -1;) {
				out.write(buffer, 0, length);
			}
			fis.close();
			out.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Img decides whether this result is a car photo pick; a null return means there is
		// nothing to upload.
		uri = img.onCarPointImageResult(requestCode, resultCode, data);
		if (uri == null) {
			return;
		}
		new Thread() {
			private String filePath;
			private Uri imageUri;
			/** The slot picked for this photo, taken before another tap can change view. */
			private ImageView slot = view;

			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 1;
				// The handler takes 2 for an accepted upload, 3 for a rejected one and 4 for a
				// failed one. All cancel pd when it exists; 3 and 4 empty the slot again.
				myHandle.sendMessage(mgsStart);
				// 耗时操作执行结束后
				// 发送消息更新UI
				Message mgsEnd = myHandle.obtainMessage(0, slot);
				try {
					filePath = uriToFilepath(Uri.parse(uri));
					File imgFile = new File(filePath);
					byte[] bytes = File2Bytes(imgFile);
					CarPointImgRequest req = new CarPointImgRequest();
					req.setOrder_number(orderNumber);
					req.setPhoto(android.util.Base64.encodeToString(bytes,
							android.util.Base64.DEFAULT));
					// The slot's tag text is sent as the photo's name, next to the order number
					// and the Base64 image.
					req.setName(slot.getTag().toString());
					CarPointImgResponse resp = new CarPointImgResponse();
					req.setApp("android");
					GatewayProcessor gp = new GatewayProcessorImpl();
					gp.processing("/Secure/insertWarrantyVehicle", req, resp);
					// processing fills resp, and getResult() gives the parsed reply; code 1 means
					// the server accepted the photo.
					resp = (CarPointImgResponse) resp.getResult();
					if (resp.getCode()== 1)
						mgsEnd.what = 2;
					else
						mgsEnd.what = 3;
					// This upload's own reply text goes with its message, for case 3.
					mgsEnd.getData().putString("msg", resp.getMsg());
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
		// This runs right after the thread starts, so the uri is recorded before the upload has
		// finished.
		list.add(uri);
	}

	/**
	 * 图片选择对话框显示
	 */
	private void imageDialog(final View v) {
		String[] items = { "相册", "相机" };
		// Item 0 opens the gallery and item 1 the camera; Img gets the tapped slot either way, and
		// Cancel just closes the dialog.
		new AlertDialog.Builder(this)
				.setTitle("选择图片")
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							img.openLocalImage((ImageView) v);
							break;
						case 1:
							img.getImageFromCamera((ImageView) v);
							break;
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * 加载爱车图片
	 */
	private void loadCarImage() {
		// Asks the gateway for the photos already saved for orderNumber.
		new Thread() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 5;
				myHandle.sendMessage(mgsStart);
				// 耗时操作执行结束后
				// 发送消息更新UI
				Message mgsEnd = new Message();
				try {
					CarPointImgLoadRequest req = new CarPointImgLoadRequest();
					req.setOrder_number(orderNumber);
					req.setOrder_number(orderNumber);
					resps = new CarPointImgLoadResponse();
					req.setApp("android");
					GatewayProcessor gp = new GatewayProcessorImpl();
					gp.processing("/Secure/setUserWarrantyVehicle", req, resps);
					resps = (CarPointImgLoadResponse) resps.getResult();
					// Code 1 sends 6, which fills the slots from resps; any other code sends 7,
					// which only closes pds. An exception is printed, and no end message follows
					// it.
					if (resps.getCode() == 1)
						mgsEnd.what = 6;
					else
						mgsEnd.what = 7;
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/*
	 * Handler:异步通信机制 1. 在主线程中获取Handler的引用
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Accepted upload: the slot is left as it is.
			case 2:
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 3:
				if (pd != null) {
					pd.cancel();
				}
				// The toast shows the reply text that the worker put in the message data. The
				// reset below makes the slot count as empty again for the bt_next check.
				Toast.makeText(InsureCarPointImageActivity.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
				if (msg.obj != null) {
					((ImageView) msg.obj).setImageResource(R.drawable.ic_car_defaultimage);
				}
				break;
			case 4:
				if (pd != null) {
					pd.cancel();
				}
				Toast.makeText(InsureCarPointImageActivity.this, "联网失败", Toast.LENGTH_SHORT).show();
				if (msg.obj != null) {
					((ImageView) msg.obj).setImageResource(R.drawable.ic_car_defaultimage);
				}
				break;
			case 6:
				// Each entry's name picks one of the seven slots, and ImageLoader fetches its
				// photo url into that slot; for example, an entry named 保险号 fills
				// iv_insure_number.
				data = resps.getData();
				if (data != null) {
					for (int i = 0; i < data.size(); i++) {
						CarPointImgInfo cpi = data.get(i);
						String name = cpi.getName();
						String photo = cpi.getPhoto();
						System.out.println("名字" + name + "照片路径" + photo);
						if (name.equals("正后方")) {
							ImageLoader.getInstance().displayImage(
									photo,
									iv_forword,
									ImageLoaderOptions.pager_options);
						} else if (name.equals("左后方")) {
							ImageLoader.getInstance().displayImage(
									photo,
									iv_left_back,
									ImageLoaderOptions.pager_options);
						} else if (name.equals("正面人车")) {

							ImageLoader.getInstance().displayImage(
									photo,
									iv_foword_people,
									ImageLoaderOptions.pager_options);

						} else if (name.equals("车位驾驶")) {

							ImageLoader.getInstance().displayImage(
									photo,
									iv_driver,
									ImageLoaderOptions.pager_options);

						} else if (name.equals("保险号")) {

							ImageLoader.getInstance().displayImage(
									photo,
									iv_insure_number,
									ImageLoaderOptions.pager_options);

						} else if (name.equals("左前侧")) {

							ImageLoader.getInstance().displayImage(
									photo,
									iv_forword_left,
									ImageLoaderOptions.pager_options);

						} else {
							// 未知的方位名称时直接结束处理
							if (!name.equals("右前侧")) {
								return;
							}

							ImageLoader.getInstance().displayImage(
									photo,
									lv_forword_right,
									ImageLoaderOptions.pager_options);

						}
					}
				}
				if (pds != null) {
					pds.cancel();
				}
				break;
			case 7:
				if (pds != null) {
					pds.cancel();
				}
				break;
			}
		}
	};

}
