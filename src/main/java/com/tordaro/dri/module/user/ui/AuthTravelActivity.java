/*
 * Collects the two photos of a vehicle license, the original side (zm) and the copy side (fm), and
 * returns their addresses to the screen that started it. initParams chooses preview mode and reads
 * any CarInfo passed in, and bindViews seeds the URL fields and images from it. A tap sets
 * sideType and, after the permission grant, either previews the known image or opens a picker. The
 * picked photo is compressed and uploaded, and the reply fills the slot that sideType named.
 * submitResult finishes with all four URLs only when both relative URLs are set.
 */
package com.tordaro.dri.module.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.CarInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.nanchen.compresshelper.CompressHelper;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;
import permission.PermissionCallback;
import callback.ResponseCallback;
import image.ImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AuthTravelActivity extends BaseActivity {
	@BindView(3500)
	ImageView ivZm;
	@BindView(3662)
	LinearLayout llZm;
	@BindView(3447)
	ImageView ivFm;
	@BindView(3569)
	LinearLayout llFm;
	@BindView(3660)
	LinearLayout llYyzz;
	@BindView(3109)
	Button btnNext;
	@BindView(3912)
	LinearLayout rlRoot;
	/**
	 * Set only from the "carInfo" intent extra; it stays null when that extra is absent, and the
	 * tap handlers then pass a null path.
	 */
	public CarInfo carInfo;
	/**
	 * Set by every tap handler before the picker opens. Each upload reads it when it starts to
	 * decide which slot receives the image.
	 */
	public String sideType = "";//fm 反面,zm 正面

	/**
	 * Each side keeps a pair: the relative URL that submitResult requires, and the full URL. Both
	 * values are always written together.
	 */
	public String mainRelativeUrl = "";
	public String mainUrl = "";
	public String copyRelativeUrl = "";
	public String copyUrl = "";

	/**
	 * When true, taps preview the stored image instead of opening the picker, and bindViews hides
	 * the next button.
	 */
	public boolean isPreviewMode = false;
	public boolean isHelpRegister = false;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_auth_travel;
	}

	@OnClick(3447)
	public void oniv_fmClicked() {
		this.sideType = "fm";
		// In preview mode the picker never opens, so no upload can happen; the CarInfo address is
		// therefore the only image there is to show.
		pickOrPreviewImage(carInfo == null ? null : carInfo.getVehicleLicenseCopyUrl());
	}

	@OnClick(3500)
	public void oniv_zmClicked() {
		this.sideType = "zm";
		pickOrPreviewImage(carInfo == null ? null : carInfo.getVehicleLicenseOriginalUrl());
	}

	@OnClick(3569)
	public void onll_fmClicked() {
		this.sideType = "fm";
		pickOrPreviewImage(carInfo == null ? null : carInfo.getVehicleLicenseCopyUrl());
	}

	@OnClick(3662)
	public void onll_zmClicked() {
		this.sideType = "zm";
		pickOrPreviewImage(carInfo == null ? null : carInfo.getVehicleLicenseOriginalUrl());
	}

	/**
	 * Both branches wait for a full permission grant. The picker is started with request code 233,
	 * which onActivityResult checks, so the two values must stay equal.
	 */
	private void pickOrPreviewImage(String imagePath) {
		withStoragePermission(new FinishListener() {
			@Override
			public void onFinish() {
				if (isPreviewMode) {
					ArrayList<ImageInfo> previews = new ArrayList<>();
					ImageInfo bigImageInfo = new ImageInfo();
					bigImageInfo.setThumbnailUrl(imagePath);
					bigImageInfo.setBigImageUrl(imagePath);
					previews.add(bigImageInfo);
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("IMAGE_INFO", previews);
					ActivityNavigator.start(context, ImagePreviewActivity.class, bundle);
				}
				else
				{
					ListOptionsFactory.createOptions(1, true, false, false).start(AuthTravelActivity.this, 233);
				}
			}
		});
	}
	/**
	 * The caller's action runs only when every requested permission is granted. A denial shows a
	 * toast instead.
	 */
	private void withStoragePermission(FinishListener finishListener) {
		PermissionUtils.request(context, new PermissionCallback() {
			@Override
			public void onDenied(@NonNull List<String> permissionsDenied, boolean isNeverAsk) {
				showToast(PermissionUtils.getDeniedMessage(context));
			}

			@Override
			public void onGranted(@NonNull List<String> granted, boolean isAllGranted) {
				// A partial grant returns silently, with no toast and no action.
				if (!isAllGranted) {
					return;
				}
				finishListener.onFinish();
			}
		});
	}

	@Override
	public void initParams() {
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			isHelpRegister = bundle.getBoolean("isHelpRegister", false);
		}
		// A help registration is never shown in preview mode, whatever the stored auth state is.
		// Otherwise, an auth state of "1" (compared ignoring case) turns preview mode on.
		if (!isHelpRegister && "1".equalsIgnoreCase(AppPrefs.getAuthState())) {
			isPreviewMode = true;
		}
		if (null != getIntent().getExtras() && getIntent().getExtras().containsKey("carInfo")) {
			carInfo = (CarInfo) getIntent().getExtras().getSerializable("carInfo");
		}
	}

	@Override
	public void bindViews() {
		super.bindViews();
		if (isPreviewMode) {
			this.btnNext.setVisibility(View.GONE);
		}
		// Copying the saved addresses lets a user whose CarInfo already holds both relative URLs
		// submit without uploading again.
		if (carInfo != null) {
			mainRelativeUrl = carInfo.getVehicleLicenseOriginalRelativeUrl();
			mainUrl = carInfo.getVehicleLicenseOriginalUrl();
			copyRelativeUrl = carInfo.getVehicleLicenseCopyRelativeUrl();
			copyUrl = carInfo.getVehicleLicenseCopyUrl();
			// The placeholder layout is hidden once an image exists. This test uses the full URL,
			// while submitResult tests the relative one.
			if (!TextUtils.isEmpty(carInfo.getVehicleLicenseOriginalUrl())) {
				llZm.setVisibility(View.GONE);
				ImageLoader2.with(context).load(carInfo.getVehicleLicenseOriginalUrl()).into(ivZm);
			}
			if (!TextUtils.isEmpty(carInfo.getVehicleLicenseCopyUrl())) {
				llFm.setVisibility(View.GONE);
				ImageLoader2.with(context).load(carInfo.getVehicleLicenseCopyUrl()).into(ivFm);
			}
		}
	}

	@OnClick(3109)
	public void ontv_9Clicked(View v) {
		submitResult();
	}

	public void submitResult() {
		// The checks run in order, original first. For example, with only the copy uploaded, a
		// toast asks for the original photo and the screen stays open.
		if (TextUtils.isEmpty(mainRelativeUrl)) {
			showToast("请上传行驶证正本照片");
			return;
		}

		if (TextUtils.isEmpty(copyRelativeUrl)) {
			showToast("请上传行驶证副本照片");
			return;
		}

		// The receiving screen reads these extras by these exact key strings, so a key must not
		// change on one side only.
		Intent intent = new Intent();
		intent.putExtra("carLincenseRelativeUrl", mainRelativeUrl);
		intent.putExtra("carLincenseCopyRelativeUrl", copyRelativeUrl);
		intent.putExtra("carLincenseUrl", mainUrl);
		intent.putExtra("carLincenseCopyUrl", copyUrl);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, a different request code or a missing intent all fall through with
		// no action.
		if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
			ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
			if (paths == null || paths.size() == 0) {
				showToast("请选择图片");
				return;
			}
			// Only the first selected path is uploaded; any further paths are ignored.
			uploadImage(paths.get(0));
		}
	}

	@Override
	public CharSequence getToolbarTitle() {
		return "行驶证";
	}

	public void uploadImage(String photo) {
		File file = new File(photo);
		// A path that does not exist returns silently, with no toast and no upload.
		if (!file.exists()) {
			return;
		}

		CompressHelper compressHelper = new CompressHelper.Builder(this)
				.setQuality(80)
				.build();
		// The compressed copy is the file sent, under that copy's own file name.
		File newFile = compressHelper.compressToFile(file);
		// Captures the side at upload start. For example, tap the original side, pick a photo,
		// then tap the copy side before the reply arrives: the result still fills the original
		// side.
		final String uploadSide = sideType;

		OkHttpUtils.post()
				.addFile("image", newFile.getName(), newFile)
				.url(ApiEndpoints.SUBMIT_IMAGE)
				.build()
				.execute(new ResponseCallback<CommonResponse<Upload>>(this) {
					@Override
					public void onResponse(CommonResponse<Upload> response, int id) {
						// A failed response or a null data object leaves both slots unchanged.
						// onError below does nothing, so a network error also changes no slot.
						if (!response.isFailed()) {
							Upload upload = response.getData();
							if (upload != null) {
								// Only "zm" or "fm" fills a slot; any other captured value, such
								// as the initial empty string, matches neither test.
								if ("zm".equals(uploadSide)) {
									llZm.setVisibility(View.GONE);
									mainRelativeUrl = upload.getImgFileUrl();
									mainUrl = upload.getImgUrl();
									ImageLoader2.with(AuthTravelActivity.this.context).load(upload.getImgUrl()).into(ivZm);
								}
								if ("fm".equals(uploadSide)) {
									llFm.setVisibility(View.GONE);
									copyRelativeUrl = upload.getImgFileUrl();
									copyUrl = upload.getImgUrl();
									ImageLoader2.with(AuthTravelActivity.this.context).load(upload.getImgUrl()).into(ivFm);
								}
							}
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
					}
				});
	}
}
