/*
 * Grid adapter that shows the chosen media as thumbnails, followed by one add tile while fewer
 * than maxSelectNum items are chosen. Positions 0 to size-1 map to mediaList entries, and position
 * size is the add tile. A delete button removes its entry and re-notifies the shifted positions.
 * The add tile's click goes through AddClickListener to AddPhotoListener. AdapterResultCallback
 * replaces the whole list through setMediaList and then refreshes.
 */
package com.eltenor.owner.base.architecture.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltenor.owner.base.architecture.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.luck.picture.lib.utils.DateUtils;
import com.meltevel.community.common.weiget.pictureselector.listener.OnItemLongClickListener;

import java.util.ArrayList;

public class AppPicturePhotoAdapter extends RecyclerView.Adapter<AppPicturePhotoAdapter.ViewHolder> {
    /**
     * This is the selection cap, and it also decides whether the add tile appears.
     */
    private int maxSelectNum = 9;
    private ArrayList<LocalMedia> mediaList = new ArrayList();
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    /**
     * Package-private so that AddClickListener.runAddCallback can read it.
     */
    AddPhotoListener addListener;
    private OnItemLongClickListener longClickListener;

    public interface AddPhotoListener{
        void onAddClick();
    }
    /**
     * The add tile sits just past the last item. With 3 items, position 3 is the add tile.
     */
    private boolean isAddItem(int position) {
        return position == this.mediaList.size();
    }

    public AppPicturePhotoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    private void removeItem(ViewHolder viewHolder, View v) {
        // The holder's current adapter position is used, so earlier removals that shifted this
        // item are accounted for. NO_POSITION and out-of-range values are ignored.
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && this.mediaList.size() > position) {
            this.mediaList.remove(position);
            notifyItemRemoved(position);
            // Rebinds from the removed index onward so the shifted items and the add tile are
            // redrawn.
            notifyItemRangeChanged(position, this.mediaList.size());
            // A full list had no add tile; it comes back at the end.
            if (this.mediaList.size() == this.maxSelectNum - 1) {
                notifyItemInserted(this.mediaList.size());
            }
        }
    }

    private void handleItemClick(ViewHolder viewHolder, View v) {
        int position = viewHolder.getAdapterPosition();
        this.itemClickListener.onItemClick(v, position);
    }

    private boolean handleItemLongClick(ViewHolder viewHolder, View v) {
        int position = viewHolder.getAdapterPosition();
        // Returning true consumes the long press, so no ordinary click follows it.
        this.longClickListener.onItemLongClick(viewHolder, position, v);
        return true;
    }

    public ArrayList<LocalMedia> getData() {
        // The empty list returned for a null mediaList is not stored, so items added to it are
        // lost.
        return this.mediaList == null ? new ArrayList() : this.mediaList;
    }

    public int getItemCount() {
        // With a cap of 9: 4 items give 5 tiles (4 plus add), and 9 items give 9 tiles (no add).
        return this.mediaList.size() < this.maxSelectNum ? this.mediaList.size() + 1 : this.mediaList.size();
    }

    public int getItemViewType(int position) {
        // View type 1 is the add tile and type 2 is a media item. Both use the same layout.
        return this.isAddItem(position) ? 1 : 2;
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (this.getItemViewType(position) == 1) {
            viewHolder.imageView.setImageResource(R.mipmap.ic_grid_image_add);
            viewHolder.imageView.setOnClickListener(new AddClickListener(this));
            // INVISIBLE rather than GONE keeps the tile's layout size the same as the media tiles.
            viewHolder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            viewHolder.deleteView.setOnClickListener(view -> {
                this.removeItem(viewHolder, view);
            });
            LocalMedia media = this.mediaList.get(position);
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                int chooseModel = media.getChooseModel();
                String path;
                // Path choice works as follows. Cut but not compressed uses the cut path. Any
                // compressed item uses the compressed path, whether or not it was cut. Everything
                // else uses the original path.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                long duration = media.getDuration();
                // The duration label shows for video types. Audio items force it visible and swap
                // in the audio icon.
                viewHolder.durationView.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
                if (chooseModel == SelectMimeType.ofAudio()) {
                    viewHolder.durationView.setVisibility(View.VISIBLE);
                    viewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
                } else {
                    viewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
                }

                viewHolder.durationView.setText(DateUtils.formatDurationTime(duration));
                if (chooseModel == SelectMimeType.ofAudio()) {
                    viewHolder.imageView.setImageResource(R.drawable.ps_audio_placeholder);
                } else {
                    // Only an uncut, uncompressed content path is parsed into a Uri. Cut and
                    // compressed paths go to Glide as plain strings.
                    Glide.with(viewHolder.itemView.getContext()).load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path).centerCrop().placeholder(R.color.app_color_f6).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.imageView);
                }
                if (this.itemClickListener != null) {
                    viewHolder.itemView.setOnClickListener((v) -> {
                        this.handleItemClick(viewHolder, v);
                    });
                }

                if (this.longClickListener != null) {
                    viewHolder.itemView.setOnLongClickListener((v) -> {
                        return this.handleItemLongClick(viewHolder, v);
                    });
                }

            }
        }
    }


    public AppPicturePhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.app_picture_filter_image, parent, false);
        return new AppPicturePhotoAdapter.ViewHolder(view);
    }

    /**
     * Stores the reference without copying or notifying, so the caller must trigger a refresh.
     */
    public void setMediaList(ArrayList<LocalMedia> list) {
        this.mediaList = list;
    }
    public void setAddListener(AddPhotoListener addListener){
        this.addListener = addListener;
    }
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Changing the cap sends no notification, so getItemCount and the add tile update only on the
     * next refresh.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Caches the thumbnail, delete button and duration label. Both view types have all three.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteView;
        TextView durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView)itemView.findViewById(R.id.fiv);
            this.deleteView = (ImageView)itemView.findViewById(R.id.iv_del);
            this.durationView = (TextView)itemView.findViewById(R.id.tv_duration);
        }
    }
}
