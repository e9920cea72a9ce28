/*
 * Handles the two buttons of the forum screen's image-source dialog. Each closes the dialog first.
 * The local-image button opens the system gallery filtered to images, and its result comes back to
 * the fragment under request code 2. The photo button launches the camera, and its result comes
 * back under request code 1.
 */
package com.belvebex.zbmy.main.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;

import java.io.File;

class BbsImagePickClickListener implements android.view.View.OnClickListener {
    final BbsFragment fragment;

    BbsImagePickClickListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.local_img_btn) {
            this.fragment.dialog.dismiss();
            Intent intent = new Intent("android.intent.action.PICK", null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.fragment.startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.photo_btn) {
            this.fragment.dialog.dismiss();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            FileTool.createDirPrefixx(AppConstants.imgDir);
            // Removes the previous capture and its crop output before the camera writes to the
            // same path, so an earlier image is not picked up again.
            FileTool.delFile(AppConstants.imgDir + AppConstants.tempImageName);
            FileTool.delFile(AppConstants.imgDir + "temp_head_crop.png");
            // The "output" extra tells the camera app where to save the full-size photo: imgDir
            // plus tempImageName, the same file that was just deleted.
            intent.putExtra("output", Uri.fromFile(new File(AppConstants.imgDir, AppConstants.tempImageName)));
            this.fragment.startActivityForResult(intent, 1);
        }
    }
}
