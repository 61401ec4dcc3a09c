/*
 * Configures ItemTouchHelper for drag-only reordering. Long-press drag and swipe are both off.
 * Grid layouts allow four drag directions, and other layouts allow only up and down. A move
 * between items of the same view type is forwarded to the adapter when it implements
 * ItemMoveListener. View holders that implement DragViewHolder are told when their drag starts and
 * when it ends.
 */
package com.eltenor.owner.module.menu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 是否支持长按拖拽
     *
     * @return 默认true，改为false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press off, a drag begins only when ItemTouchHelper.startDrag is called for a
        // holder.
        return false;
    }

    /**
     * 是否支持滑动删除
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }



    /**
     * 移动的交互回调
     *
     * @param recyclerView 父布局
     * @param viewHolder   当前操作item
     * @return 网格布局可向四个方向拖动，其余布局只可上下拖动
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean isGrid = layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager;
        int dragFlags = isGrid ? ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.DOWN | ItemTouchHelper.UP;
        // Swipe flags are 0, which matches isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 拖拽过程的回调
     *
     * @return 类型不同的item之间不可交换
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false keeps the dragged item where it is and skips the listener, so items of
        // different view types never swap.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // If the adapter does not implement ItemMoveListener, true is still returned but no data
        // is moved here.
        if (recyclerView.getAdapter() instanceof ItemMoveListener) {
            ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    /**
     * 拖拽的时候可以改变状态
     */

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state reports the start. The finish is reported by clearView, not by the
        // later change back to idle.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DragViewHolder) {
            ((DragViewHolder) viewHolder).onDragStarted();

        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs when the drag ends, whether the item was dropped or the drag was
        // cancelled.
        if (viewHolder instanceof DragViewHolder) {
            ((DragViewHolder) viewHolder).onDragFinished();
        }
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 左滑/右滑会走的逻辑
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
