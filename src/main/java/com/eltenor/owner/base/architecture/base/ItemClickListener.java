/*
 * Click listener set on each adapter row. onClick builds a join point and passes a closure to
 * OnClickAspect's around advice. When the advice proceeds, AdapterClickClosure calls
 * invokeOnClick, which hands the holder's itemView and its current layout position to the
 * adapter's item click listener.
 */
package com.eltenor.owner.base.architecture.base;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener whose click is handed to {@link OnClickAspect} before the body runs.
 */
class ItemClickListener implements View.OnClickListener {

    final BaseAdapter adapter;
    final BaseHolder holder;

    ItemClickListener(BaseAdapter adapter, BaseHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {

        Factory factory = new Factory("BaseAdapter.java", ItemClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.base.architecture.base.BaseAdapter$1", "android.view.View", "v", "",
                        "void"), 42);
    }

    static final void invokeOnClick(
            ItemClickListener itemClickListener,
            View holder,
            JoinPoint joinPoint) {

        // Reads the adapter's listener and the holder's position when the click happens; it passes
        // the holder's itemView, not the view argument.
        itemClickListener.adapter.itemClickListener.onItemClick(
                itemClickListener.holder.itemView,
                itemClickListener.holder.getLayoutPosition());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] state = {this, view, joinPoint};
            // The body runs only if the aspect proceeds through the closure.
            aspect.aroundClick(new AdapterClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, even a checked one, and never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
