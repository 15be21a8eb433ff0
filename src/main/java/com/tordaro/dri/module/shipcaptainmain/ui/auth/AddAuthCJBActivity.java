/*
 * Lets a user supply two images, the "zm" and "fm" sides, for the shipInspection fields of an
 * SFYZEntity and hands the entity back to the caller as the activity result. initParams reads the
 * entity from the "data" extra, and bindViews shows any images it already holds. A click on a side
 * stores that side in photoType, requests permissions, then opens a single-image picker with
 * request code 233. onActivityResult compresses the chosen file and posts it to the image
 * endpoint, and the response fills the side recorded before the upload began; btn_next returns the
 * entity only once both sides are set.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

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
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.ui.SltActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiEndpoints;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

public class AddAuthCJBActivity extends BaseActivity {

	@BindView(R.id.iv_zm)
	ImageView ivZm;

	@BindView(R.id.ll_zm)
	LinearLayout llZm;

	@BindView(R.id.iv_fm)
	ImageView ivFm;

	@BindView(R.id.ll_fm)
	LinearLayout llFm;

	@BindView(R.id.ll_yyzz)
	LinearLayout llYyzz;

	@BindView(R.id.btn_next)
	Button btnNext;

	@BindView(R.id.rl_root)
	LinearLayout rlRoot;

	/**
	 * Received from the caller, updated in place by submitIfComplete, and returned in the result
	 * Intent.
	 */
	public SFYZEntity sfyzEntity;

	/**
	 * Holds "zm" or "fm" to mark which side the next picked image fills; empty until a side is
	 * clicked.
	 */
	public String photoType = "";

	/**
	 * Each side keeps two strings from the upload response: the *Path field takes getImgFileUrl
	 * and the *RelativePath field takes getImgUrl, which is also the one loaded into the
	 * ImageView.
	 */
	public String shipInspectionPath = "";

	public String shipInspectionRelativePath = "";

	public String shipInspectionBackPath = "";

	public String shipInspectionBackRelativePath = "";


	@Override
	public int getLayoutResId() {
		return R.layout.act_auth_cjb;
	}

	@Override
	public CharSequence getToolbarTitle() {
		return "车检簿";
	}

	@Override
	public void initParams() {

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Without extras sfyzEntity stays null, and bindViews then shows no existing images.
			this.sfyzEntity = (SFYZEntity) bundle.getSerializable("data");
		}
	}

	@Override
	public void bindViews() {
		super.bindViews();

		// Both path pairs are copied from the entity, so a side already filled counts toward
		// submitIfComplete without a new upload.
		if (sfyzEntity != null) {
			shipInspectionRelativePath = sfyzEntity.shipInspectionRelative;
			shipInspectionPath = sfyzEntity.shipInspection;
			shipInspectionBackRelativePath = sfyzEntity.shipInspectionBackRelative;
			shipInspectionBackPath = sfyzEntity.shipInspectionBack;
			// A side's placeholder is hidden and its image loaded only when the relative path is
			// non-empty; an empty side keeps its placeholder visible.
			if (!TextUtils.isEmpty(shipInspectionRelativePath)) {
				llZm.setVisibility(View.GONE);
				ImageLoader2.with(context).load(shipInspectionRelativePath).into(ivZm);
			}
			if (!TextUtils.isEmpty(shipInspectionBackRelativePath)) {
				llFm.setVisibility(View.GONE);
				ImageLoader2.with(context).load(shipInspectionBackRelativePath).into(ivFm);
			}

		}
	}

	/**
	 * 当两张照片都拍摄完成时，返回实体对象并结束界面
	 */
	public void submitIfComplete() {

		// Completeness is judged on the full paths, not the relative ones; for example, with
		// shipInspectionPath set but shipInspectionBackPath empty, the toast shows and the
		// activity stays open.
		if (!TextUtils.isEmpty(shipInspectionPath)
				&& !TextUtils.isEmpty(shipInspectionBackPath)) {
			sfyzEntity.shipInspectionRelative = shipInspectionRelativePath;
			sfyzEntity.shipInspectionBackRelative = shipInspectionBackRelativePath;
			sfyzEntity.shipInspection = shipInspectionPath;
			sfyzEntity.shipInspectionBack = shipInspectionBackPath;
			Intent intent = new Intent();
			intent.putExtra("data", sfyzEntity);
			// The updated entity goes back under "data", the same key initParams reads.
			setResult(RESULT_OK, intent);
			finish();
		} else {
			showToast("请补全证件照片");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 233 is the request code choosePhoto passes to the picker; other codes and canceled
			// results are ignored.
			if (requestCode == 233 && data != null) {
				ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
				if (selectedPhotos == null || selectedPhotos.size() == 0) {
					showToast("请选择图片");
					return;
				}
				// Only the first selected path is used, matching the single-image picker.
				String fileName = selectedPhotos.get(0);
				compressAndUpload(fileName);
			}
		}
	}


	/**
	 * 选择照片前申请权限
	 */
	private void requestPhotoPermission(final FinishListener finishListener) {

		PermissionUtils.requestPermission(context, new PermissionCallback() {
			@Override
			public void onDenied(@NonNull List<String> permissionList, boolean isAll) {
				showToast(PermissionUtils.getPermissionDeniedMessage(context));
			}

			@Override
			public void onGranted(@NonNull List<String> permissionList, boolean isAll) {
				// A partial grant does nothing: the picker opens only when every requested
				// permission is granted, and no toast appears in that case.
				if (!isAll) {
					return;
				}
				finishListener.onFinish();
			}
		});
	}


	/**
	 * 选取图片(单选)
	 */
	private void choosePhoto() {
		requestPhotoPermission(new FinishListener() {
			@Override
			public void onFinish() {
				ListOptionsFactory.createOptions(1, true, false, false).start(AddAuthCJBActivity.this, 233);
			}
		});
	}

	@OnClick({R.id.iv_fm})
	public void oniv_fmClicked() {
		// photoType is read when the upload starts, after the picker returns. Its
		// value at that moment decides which side the image fills.
		photoType = "fm";
		choosePhoto();
	}

	@OnClick({R.id.iv_zm})
	public void oniv_zmClicked() {
		photoType = "zm";
		choosePhoto();
	}

	@OnClick({R.id.ll_fm})
	public void onll_fmClicked() {
		photoType = "fm";
		choosePhoto();
	}

	@OnClick({R.id.ll_zm})
	public void onll_zmClicked() {
		photoType = "zm";
		choosePhoto();
	}

	@OnClick({R.id.btn_next})
	public void ontv_3Clicked(View v) {
		submitIfComplete();
	}

	@OnClick({R.id.tv_skzs})
	public void ontv_4Clicked(View v) {
		// tv_skzs and tv_zyxm open SltActivity with flag "2" or "3" and leave this screen's state
		// untouched.
		Bundle bundle = BundleFactory.createBundle("flag", "2");
		ActivityNavigator.startActivity(context, SltActivity.class, bundle);
	}

	@OnClick({R.id.tv_zyxm})
	public void ontv_5Clicked(View v) {
		Bundle bundle = BundleFactory.createBundle("flag", "3");
		ActivityNavigator.startActivity(context, SltActivity.class, bundle);
	}

	/**
	 * 压缩、上传
	 */
	public void compressAndUpload(String filename) {

		File file = new File(filename);
		// A path that no longer exists returns with no message and no upload.
		if (!file.exists()) {
			return;
		}

		// 压缩到指定大小
		CompressHelper compressHelper = new CompressHelper.Builder(this)
				.setQuality(85)
				.setMaxWidth(3200F)
				.setMaxHeight(3200F)
				.build();
		File compressFile = compressHelper.compressToFile(file);
		// Copying photoType here makes the callback fill the side chosen for this upload, even if
		// the user clicks the other side while the request is in flight.
		final String uploadPhotoType = photoType;

		OkHttpUtils
				.post()
				.addFile("image", compressFile.getName(), compressFile)
				.url(ApiEndpoints.SUBMIT_IMAGE)
				.build()
				.execute(new ResponseCallback<CommonResponse<Upload>>(this) {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(CommonResponse<Upload> response, int id) {
						// A failed response, or one without data, leaves the path fields and
						// images unchanged.
						if (response.isFailed()) {
							return;
						}
						Upload data = response.getData();
						if (data != null) {
							// uploadPhotoType names at most one side, so at most one of these two
							// blocks runs; an empty type fills neither.
							if ("zm".equals(uploadPhotoType)) {
								llZm.setVisibility(View.GONE);
								shipInspectionPath = data.getImgFileUrl();
								shipInspectionRelativePath = data.getImgUrl();
								ImageLoader2.with(context).load(data.getImgUrl()).into(ivZm);
							}
							if ("fm".equals(uploadPhotoType)) {
								llFm.setVisibility(View.GONE);
								shipInspectionBackPath = data.getImgFileUrl();
								shipInspectionBackRelativePath = data.getImgUrl();
								ImageLoader2.with(context).load(data.getImgUrl()).into(ivFm);
							}
						}
					}
				});
	}

}
