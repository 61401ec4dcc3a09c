/*
 * Handles taps on an honor banner. Each click becomes an AspectJ join point, which goes to
 * OnClickAspect.aroundClick inside an HonorBannerClickClosure. Running that closure ends in
 * onClickBody, which does nothing. The static part of the join point is built once, when the class
 * loads, and is reused for every click.
 */
package com.eltenor.owner.bundle.community.ui.banner.viewholder;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener woven by AspectJ: clicks are routed through {@link OnClickAspect}
 * before the (empty) click body runs.
 */
class HonorBannerClickListener implements View.OnClickListener {
    /**
     * The static initializer sets this before any instance can exist, so makeJP does not get null
     * here.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HonorBannerViewHolder viewHolder;

    static {
        initStaticParts();
    }

    HonorBannerClickListener(HonorBannerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("HonorBannerViewHolder.java", HonorBannerClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.community.ui.banner.viewholder.HonorBannerViewHolder$1",
                "android.view.View", "v", "", "void"), 30);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            // This order must match the casts in HonorBannerClickClosure.run: listener first, then
            // view, then join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new HonorBannerClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException only so that this throw statement
            // compiles. It throws the original throwable itself, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Body of the click handler; it does nothing.
    static final void onClickBody(HonorBannerClickListener listener, View v, JoinPoint joinPoint) {
    }

    // Rethrows any throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
