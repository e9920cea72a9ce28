/*
 * Handles the two buttons of the attachment picker dialog; each dismisses the dialog and starts an
 * activity for a result on the owning message activity. Request code 2 picks an existing image
 * from the gallery, and request code 1 takes a photo with the camera. Any other view id does
 * nothing.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;

import java.io.File;

class AttachmentPickClickListener implements View.OnClickListener {
    final AudioMessageActivity activity;

    AttachmentPickClickListener(AudioMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //本地图片
        if (v.getId() == R.id.local_img_btn) {
            activity.pickDialog.dismiss();
            Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, null);
            pickPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            activity.startActivityForResult(pickPhotoIntent, 2);
            return;
        } else if (v.getId() == R.id.photo_btn) {
            activity.pickDialog.dismiss();
            Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The image directory is created before the camera starts, because the capture writes
            // its output into a fixed temporary file inside that directory.
            FileTool.createDirPrefixx(AppConstants.imgDir);
            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConstants.imgDir, AppConstants.tempImageName)));
            activity.startActivityForResult(photoCaptureIntent, 1);
        }
    }
}
