/*
 * Drives a RecyclerView for choosing and ordering channel menus: position 0 is a header, then one
 * row per selected menu, then a second header, then one row per entry of allMenus. Taps on
 * all-menu rows reach addChannel through AddClickListener, and taps on selected rows reach
 * removeChannel through RemoveClickListener. A long press, or a slow drag on a selected row's
 * name, starts an ItemTouchHelper drag that ends in onItemMove. Each path changes the
 * selectedMenus list the caller passed in and then notifies the adapter. saveChannels persists the
 * current selection and calls the listener.
 */
package com.eltenor.owner.module.menu.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.bean.menu.ChannelMenu;
import com.eltenor.owner.bean.menu.CustomMenu;
import com.eltenor.owner.module.menu.DragViewHolder;
import com.eltenor.owner.module.menu.ItemMoveListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelMenuEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {
    /**
     * Package-visible so the click listeners can read it. Its size fixes where the second header
     * and the all-menu rows start, so every change is followed by a notify call.
     */
    List<ChannelMenu> selectedMenus;
    /**
     * The full catalogue shown below the second header; entries are only read from it here, never
     * removed.
     */
    List<ChannelMenu> allMenus;
    private LayoutInflater inflater;
    private ItemTouchHelper itemTouchHelper;
    private Handler handler = new Handler();
    private Context context;
    private ChannelSaveListener listener;
    /**
     * Time of the last ACTION_DOWN on a selected row's name, shared by all such rows; it is set
     * back to zero on up or cancel.
     */
    private long lastClickTime;

    public ChannelMenuEditAdapter(Context context, ItemTouchHelper itemTouchHelper, List<ChannelMenu> selectedMenus, List<ChannelMenu> allMenus, ChannelSaveListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
        this.selectedMenus = selectedMenus;
        this.allMenus = allMenus;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends the tapped menu through takeFromAll. With animate true, the full refresh is posted
     * on handler 360 ms later; otherwise it happens at once.
     */
    final void addChannel(AllChannelHolder holder, boolean animate) {
        int position = takeFromAll(holder);
        // -1 means the position fell past the end of allMenus, so nothing was added and no refresh
        // is needed.
        if (position == -1) {
            return;
        }
        if (animate) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 360);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Custom menus show their own name and a remote image that Glide center-crops and then clips
     * to a circle.
     */
    private void bindCustomItem(TextView textView, ImageView imageView, final ChannelMenu channelMenu) {
        CustomMenu customMenu = channelMenu.getCustomMenu();
        textView.setText(customMenu.getName());
        ((RequestBuilder) Glide.with(context)
                .load(customMenu.getUrl())
                .transform(new CenterCrop(), new CircleCrop()))
                .into(imageView);
    }

    private void bindSystemItem(TextView textView, ImageView imageView, final ChannelMenu channelMenu) {
        textView.setText(channelMenu.getName());
        // Cancelling any Glide request on this recycled view first stops a custom menu's image
        // from landing over the local icon later.
        Glide.with(context).clear(imageView);
        imageView.setImageResource(channelMenu.getIcon());
    }

    private int takeFromAll(AllChannelHolder holder) {
        int position = holder.getAdapterPosition();
        // Uses the same position-to-index mapping as the layout. Whether the menu is already
        // selected is not checked here; AddClickListener checks it before calling.
        int index = position - selectedMenus.size() - 2;
        if (index > allMenus.size() - 1) {
            return -1;
        }
        ChannelMenu channelMenu = allMenus.get(index);
        selectedMenus.add(channelMenu);
        return position;
    }

    final void removeChannel(SelectedChannelHolder holder) {
        // Selected rows start at position 1, so the header is subtracted; e.g. position 1 removes
        // selectedMenus[0].
        int position = holder.getAdapterPosition() - 1;
        if (position > selectedMenus.size() - 1) {
            return;
        }
        selectedMenus.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adapter positions are one past list indices because of the header. Removing and then
        // inserting at toPosition-1 moves the item; e.g. moving from 3 to 1 takes selectedMenus[2]
        // and puts it first. Only the moved row is reported, not a full refresh.
        ChannelMenu channelMenu = selectedMenus.get(fromPosition - 1);
        selectedMenus.remove(fromPosition - 1);
        selectedMenus.add(toPosition - 1, channelMenu);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        // Two header rows plus every selected and every available menu.
        return selectedMenus.size() + allMenus.size() + 2;
    }

    // Layout: header, selected menus, second header, all menus
    @Override
    public int getItemViewType(int position) {
        // Types: 0 is the first header, 1 a selected menu, 2 the second header, 3 an all-menus
        // row. E.g. with 2 selected menus, positions 1 and 2 are type 1, position 3 is type 2, and
        // position 4 onward is type 3.
        if (position == 0) {
            return 0;
        }
        if (position == selectedMenus.size() + 1) {
            return 2;
        }
        if (position > 0 && position < selectedMenus.size() + 1) {
            return 1;
        }
        return 3;
    }

    public void saveChannels() {
        // Only each selected menu's menuIndex is persisted, in the current display order, before
        // the listener is told.
        List<Integer> indices = new ArrayList<>();
        for (ChannelMenu channelMenu : selectedMenus) {
            indices.add(channelMenu.getMenuIndex());
        }
        ChannelMenu.save(indices);
        listener.onSaved();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedChannelHolder) {
            SelectedChannelHolder vh = (SelectedChannelHolder) holder;
            ChannelMenu channelMenu = selectedMenus.get(position - 1);
            if (!channelMenu.isCustomMenu()) {
                bindSystemItem(vh.nameView, vh.imageView, channelMenu);
            } else {
                bindCustomItem(vh.nameView, vh.imageView, channelMenu);
            }
        } else if (holder instanceof AllChannelHolder) {
            AllChannelHolder vh = (AllChannelHolder) holder;
            ChannelMenu channelMenu = allMenus.get(position - selectedMenus.size() - 2);
            if (!channelMenu.isCustomMenu()) {
                bindSystemItem(vh.nameView, vh.imageView, channelMenu);
            } else {
                bindCustomItem(vh.nameView, vh.imageView, channelMenu);
            }
            // An all-menus row stays in the list after its menu is selected. Only its add button
            // is hidden, which matches the contains check in AddClickListener.
            boolean isAdded = selectedMenus.contains(channelMenu);
            vh.addButton.setVisibility(isAdded ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view0 = inflater.inflate(R.layout.item_my_channel_header_edit, parent, false);
                return new MyChannelHeaderHolder(view0);
            case 1: {
                // The selected-row layout depends on AppConfig.isHaiwenChannel.
                View inflate = inflater.inflate(AppConfig.isHaiwenChannel() ? R.layout.haiwen_item_channel_menu_selected : R.layout.item_channel_menu_selected, parent, false);
                SelectedChannelHolder holder = new SelectedChannelHolder(inflate);
                // One RemoveClickListener is shared by the name and edit views, so tapping either
                // one removes the row.
                final RemoveClickListener removeListener = new RemoveClickListener(this, holder);
                holder.nameView.setOnClickListener(removeListener);
                holder.editView.setOnClickListener(removeListener);

                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press starts the drag, and returning true consumes the event.
                        itemTouchHelper.startDrag(holder);
                        return true;
                    }
                });
                holder.nameView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Records the down time; a move more than 100 ms after it starts a drag,
                        // and up or cancel clears the time. Returning false lets the click and
                        // long-click listeners still receive the events.
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                lastClickTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                long currentTimeMillis = System.currentTimeMillis();
                                if (currentTimeMillis - lastClickTime > 100) {
                                    itemTouchHelper.startDrag(holder);
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                lastClickTime = 0;
                                break;
                        }
                        return false;
                    }
                });
                return holder;
            }
            case 2:
                View view1 = inflater.inflate(R.layout.item_other_channel_header, parent, false);
                // The second header needs no fields, so an anonymous holder wraps it.
                return new RecyclerView.ViewHolder(view1) {
                };
            case 3: {
                final View view2 = inflater.inflate(R.layout.item_channel_menu_all, parent, false);
                AllChannelHolder holder2 = new AllChannelHolder(view2);
                // Only the container reacts to taps; they pass through AddClickListener's throttle
                // before addChannel runs without animation.
                holder2.container.setOnClickListener(new AddClickListener(this, holder2));
                return holder2;
            }
        }
        return null;
    }

    public interface ChannelSaveListener {
        void onSaved();
    }

    /**
     * Row for a selected menu. As a DragViewHolder it swaps the name background when a drag starts
     * and restores it when the drag finishes.
     */
    class SelectedChannelHolder extends RecyclerView.ViewHolder implements DragViewHolder {
        private TextView nameView;
        private ImageView imageView;
        private ImageView editView;

        public SelectedChannelHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            imageView = view.findViewById(R.id.image);
            editView = view.findViewById(R.id.edit);
        }

        @Override
        public void onDragFinished() {
            nameView.setBackgroundResource(R.drawable.bg_channel);
        }

        @Override
        public void onDragStarted() {
            nameView.setBackgroundResource(R.drawable.bg_channel_p);
        }
    }

    /**
     * Row for an all-menus entry: container receives the add tap, and addButton is visible only
     * while the menu is unselected.
     */
    class AllChannelHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private TextView nameView;
        private ImageView imageView;
        private ImageView addButton;

        public AllChannelHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            nameView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.image);
            addButton = itemView.findViewById(R.id.add);
        }
    }

    class MyChannelHeaderHolder extends RecyclerView.ViewHolder {
        public MyChannelHeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
