/*
 * Shows one zoomable image page and, when allowed, offers to delete it. onCreate reads the
 * arguments set by newInstance, and onCreateView inflates the PhotoView and progress bar and wires
 * tap and long-press. onActivityCreated runs after both and starts the Glide load into that view.
 * A tap closes the host activity. A long press with deleteFlag 1 opens a bottom dialog whose
 * confirm and cancel buttons use DeleteClickListener and DismissClickListener.
 */
package com.eltenor.owner.photoview;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltenor.owner.R;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageDetailFragment extends Fragment {
    private String url;
    private PhotoView photoView;
    private ProgressBar progressBar;
    /**
     * Package-private so DeleteClickListener can return it; -1 when no arguments were supplied.
     */
    int position = -1;
    private int deleteFlag = -1;
    private boolean isFile = false;

    public static ImageDetailFragment newInstance(String imageUrl, int position, int isDelete, boolean isFile) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putInt("position", position);
        args.putInt("isDelete", isDelete);
        args.putBoolean("isFile", isFile);
        f.setArguments(args);

        return f;
    }

    private void showDeleteDialog() {
        // A fragment no longer attached has no activity to build the dialog on, so nothing is
        // shown.
        if (getActivity() == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown before its window is set up. The custom layout then replaces the
        // window's content, so the buttons are looked up in that window.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.delete_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        TextView text_ok = (TextView) window.findViewById(R.id.text_ok);
        TextView text_cancel = (TextView) window.findViewById(R.id.text_cancel);
        text_ok.setOnClickListener(new DeleteClickListener(this));
        text_cancel.setOnClickListener(new DismissClickListener(this, dialog));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isFile) {
            url = "file://" + url;
        }
        Glide.with(getActivity()).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide still put the bitmap into photoView; the listener
                // only hides the spinner.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                Toast.makeText(getActivity(), "图片无法显示", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments() != null ? getArguments().getInt("position") : -1;
        deleteFlag = getArguments() != null ? getArguments().getInt("isDelete") : -1;
        isFile = getArguments() != null ? getArguments().getBoolean("isFile") : false;
        url = getArguments() != null ? getArguments().getString("url") : null;
        // With deleteFlag 1 the url also gets Universal Image Loader's file-scheme prefix.
        if (deleteFlag == 1) {
            url = ImageDownloader.Scheme.FILE.wrap(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        photoView = (PhotoView) v.findViewById(R.id.image);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                getActivity().finish();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (deleteFlag == 1) {
                    showDeleteDialog();
                }
                // Returning false leaves the long press unconsumed, so other handlers still see
                // it.
                return false;
            }
        });
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }
}
