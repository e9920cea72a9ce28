/*
 * Answers the photo source choice before cropping in WebInnerOpenActivity. Either button first
 * dismisses photoDialog. It then opens the gallery picker with request code 2 or the camera with
 * request code 1, and these codes let the activity tell the two results apart.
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

/**
 * 裁剪图片之前选择照片方式的按钮监听
 */
class ImagePickClickListener implements View.OnClickListener {
    final WebInnerOpenActivity activity;

    ImagePickClickListener(WebInnerOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.local_img_btn) {// 本地上传
            activity.photoDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.photo_btn) {// 照相上传
            activity.photoDialog.dismiss();
            Intent aintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Before the camera opens, the image directory is created and the old temp and crop
            // files are deleted, so a file left from an earlier capture or crop cannot be mistaken
            // for the new one.
            FileTool.createDirPrefixx(AppConstants.imgDir);
            FileTool.delFile(AppConstants.imgDir + AppConstants.tempImageName);
            FileTool.delFile(AppConstants.imgDir + "temp_head_crop.png");
            aintent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppConstants.imgDir, AppConstants.tempImageName)));
            activity.startActivityForResult(aintent, 1);
        }
    }
}
