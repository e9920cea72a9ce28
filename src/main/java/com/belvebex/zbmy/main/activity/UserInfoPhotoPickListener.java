/*
 * Handles the two buttons of the avatar photo dialog. Either button first closes the popup and the
 * dialog, then starts an activity for result. Request code 2 is used for the gallery pick and 1
 * for the camera, so the owner's result handling tells them apart by these codes.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;

import java.io.File;

class UserInfoPhotoPickListener implements android.view.View.OnClickListener {

	final UserInfoActivity owner;

	UserInfoPhotoPickListener(UserInfoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (owner.popupWindow != null)
			owner.popupWindow.dismiss();

		if (v.getId() == R.id.local_img_btn) {
			owner.photoDialog.dismiss();
			Intent intent = new Intent(Intent.ACTION_PICK, null); 
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			owner.startActivityForResult(intent,2);
		} else if (v.getId() == R.id.photo_btn) {
			owner.photoDialog.dismiss();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera path first makes sure the image directory exists and deletes the old temp
			// and crop files, so the capture lands in a fresh file.
			FileTool.createDirPrefixx(AppConstants.imgDir);
			FileTool.delFile(AppConstants.imgDir
					+ AppConstants.tempImageName);
			FileTool.delFile(AppConstants.imgDir + "temp_head_crop.png");
			intent.putExtra(
					MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(AppConstants.imgDir,
							AppConstants.tempImageName)));
			owner.startActivityForResult(intent,1);
		}
	}
}
