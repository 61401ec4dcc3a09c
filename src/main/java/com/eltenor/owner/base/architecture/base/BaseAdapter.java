/*
 * Binds a caller-supplied list to RecyclerView rows that are all inflated from one layout, and
 * leaves filling each row to subclasses through bindItem. onCreateViewHolder wraps each inflated
 * row in a BaseHolder. onBindViewHolder calls bindItem and, only when an item click listener is
 * set, attaches an ItemClickListener and a long-click handler to the row. A row click passes
 * through OnClickAspect's around advice before it reaches the registered listener. The list is
 * stored as given, not copied.
 */
package com.eltenor.owner.base.architecture.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {
    private Context itemContext;
    private List<T> items;
    private int layoutResId;
    /**
     * Package-private because ItemClickListener reads it directly when a click is delivered.
     */
    OnItemClickListener2 itemClickListener;
    /**
     * Only read inside the long-click handler; while it is null a long press does nothing.
     */
    private OnItemLongClickListener longClickListener;
    private LayoutInflater inflater;

    public BaseAdapter(Context ctx, List<T> items, int layoutResId) {
        this.itemContext = ctx;
        this.items = items;
        this.layoutResId = layoutResId;
        // Built once from the constructor's context and reused for every row that is inflated.
        inflater = LayoutInflater.from(ctx);
    }

    @Override public void onBindViewHolder(BaseHolder holder, int position) {
        bindItem(holder, items.get(position), position);

        // Both the click and long-click handlers depend on this check, so no long-click handler is
        // attached while no item click listener is set.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longClickListener != null) {
                        // The position is read when the press happens, not when the row was bound,
                        // so it follows the row if items have moved since.
                        longClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    }
                    // Reports the long press as not consumed, so the view's normal click handling
                    // still runs after it.
                    return false;
                }
            });
        }
    }

    @Override public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        BaseHolder baseHolder = new BaseHolder(inflater.inflate(layoutResId, parent, false));
        return baseHolder;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public abstract void bindItem(BaseHolder holder, T item, int position);

    public void setItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Click listener tied to a fixed position captured at construction. Like ItemClickListener, it
     * sends its click through OnClickAspect, and PositionClickClosure runs invokeOnClick if the
     * aspect proceeds.
     */
    public class PositionClickListener implements View.OnClickListener {

        /**
         * Static description of the onClick join point, built once when the class loads and shared
         * by every click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        private int position;

        static {
            initJoinPoint();
        }

        public PositionClickListener(int position) {
            this.position = position;
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("BaseAdapter.java", BaseAdapter.PositionClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.eltenor.owner.base.architecture.base.BaseAdapter$OnItemViewClickListener",
                            "android.view.View", "v", "", "void"), 75);
        }

        /**
         * Runs only when the aspect proceeds; it forwards the clicked view and the captured
         * position, and drops the click if the adapter has no listener.
         */
        static final void invokeOnClick(BaseAdapter.PositionClickListener listener, View v, JoinPoint joinPoint) {
            if (listener.outerAdapter().itemClickListener != null) {
                listener.outerAdapter().itemClickListener.onItemClick(v, listener.position);
            }
        }

        /**
         * Hands the click to {@link OnClickAspect}, which decides whether the body runs.
         */
        @Override
        public void onClick(View v) {
            try {
                // A fresh join point is made per click, with this listener as both this and target
                // and the clicked view as its argument.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                OnClickAspect aspect = OnClickAspect.getInstance();
                Object[] state = {this, v, joinPoint};
                aspect.aroundClick(new PositionClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows whatever the advice threw, checked or not, without wrapping it.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * The type parameter lets a checked throwable leave onClick undeclared; the method never
         * returns, and its return type only lets callers write throw.
         */
        private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }

        /**
         * Gives the static invokeOnClick a way to reach the enclosing adapter through a listener
         * instance.
         */
        private BaseAdapter outerAdapter() {
            return BaseAdapter.this;
        }
    }
}
