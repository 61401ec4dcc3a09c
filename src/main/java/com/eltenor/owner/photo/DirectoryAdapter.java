/*
 * Feeds a list of ImageDirectory objects to an AdapterView, one row per directory showing its
 * cover image, name and image count. getView inflates a row only when no recycled view is offered.
 * It keeps a ViewHolder in the view's tag, so later binds skip the findViewById lookups. Glide
 * loads each cover through the RequestManager handed in by the caller.
 */
package com.eltenor.owner.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.eltenor.owner.R;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends BaseAdapter {
    private List<ImageDirectory> directories = new ArrayList<>();
    private RequestManager glide;

    public DirectoryAdapter(RequestManager glide, List<ImageDirectory> directories) {
        this.directories = directories;
        this.glide = glide;
    }

    @Override
    public ImageDirectory getItem(int position) {
        return directories.get(position);
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from ImageDirectory.hashCode, which mixes path and name, so two directories
        // with the same path and name share an id.
        return directories.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_directory, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(directories.get(position));
        return view;
    }

    private class ViewHolder {
        public ImageView cover;
        public TextView nameView;
        public TextView countView;

        public ViewHolder(View view) {
            cover = view.findViewById(R.id.iv_dir_cover);
            nameView = view.findViewById(R.id.tv_dir_name);
            countView = view.findViewById(R.id.tv_dir_count);
        }

        public void bind(ImageDirectory directory) {
            // thumbnail(0.1f) shows a copy at a tenth of the size while the full cover loads, and
            // dontAnimate skips the fade-in.
            glide
                    .load(directory.getCover())
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .into(cover);
            nameView.setText(directory.getName());
            countView.setText(countView.getContext().getString(R.string.__picker_image_count, directory.getImages().size()));
        }
    }
}
