/*
 * Shows a private copy of a LocalMedia list in cells inflated from app_picture_filter_image. Each
 * bind loads the media's available path through Glide, center-cropped, and taps go to an optional
 * OnItemClickListener. setList only replaces the copy and does not notify the adapter, so the grid
 * redraws only after a notify call or a first attach.
 */
package com.meltevel.community.common.weiget.pictureselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.meltevel.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only grid of images (no add tile, no delete); a tap reports the position.
 */
public class GridImagePreviewAdapter extends RecyclerView.Adapter<GridImagePreviewAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener listener;

    public GridImagePreviewAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<LocalMedia> list) {
        this.list = new ArrayList<>(list);
    }

    /**
     * Returns the internal copy itself, so edits to it change what later binds show without any
     * notify.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.app_picture_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LocalMedia media = list.get(position);
        // The shared cell layout includes these views. Both are hidden on every bind because this
        // grid neither deletes nor shows durations.
        holder.deleteView.setVisibility(View.GONE);
        holder.durationView.setVisibility(View.GONE);
        Glide.with(holder.itemView.getContext()).load(media.getAvailablePath()).centerCrop().into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time instead of captured at bind, so it follows
                    // moves since binding. It can be NO_POSITION (-1) if the item was removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final View deleteView;
        final View durationView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }
}
