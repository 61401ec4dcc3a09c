package com.eltenor.owner.module.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.photoview.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Full-screen photo preview. Takes "url" (a list of links, or of local paths when "fileModel" is
 * true) and the start "position", and shows them in the image pager.
 */
@Route(path = "/App/ActivityCommonPhotoPreview")
public class PhotoPreviewActivity extends ImagePagerActivity {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable urls = intent.getSerializableExtra("url");
        ArrayList<String> list = urls instanceof ArrayList ? (ArrayList<String>) urls : new ArrayList<>();
        intent.putStringArrayListExtra(intent.getBooleanExtra("fileModel", false) ? "image_paths" : "image_urls", list);
        intent.putExtra("image_index", intent.getIntExtra("position", 0));
        super.onCreate(savedInstanceState);
    }
}
