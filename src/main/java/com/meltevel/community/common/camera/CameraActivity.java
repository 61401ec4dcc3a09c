package com.meltevel.community.common.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes one photo with the system camera and returns it as the CameraResult extra "result"
 * (RESULT_OK), or RESULT_CANCELED. The photo is written to the cache folder "camera" and shared
 * with the camera app through the FileProvider "&lt;package&gt;.fileprovider".
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String KEY_FILE = "file";

    private File photoFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera is already open; the photo goes to the file chosen before.
            photoFile = new File(savedInstanceState.getString(KEY_FILE));
            return;
        }
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FILE, photoFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photoFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
            String path = photoFile.getAbsolutePath();
            CameraResult result = new CameraResult(path, path, options.outWidth, options.outHeight, photoFile.length());
            setResult(RESULT_OK, new Intent().putExtra("result", result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
