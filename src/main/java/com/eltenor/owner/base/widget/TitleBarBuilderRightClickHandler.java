/*
 * Right-button listener that passes each click through OnClickAspect. onClick builds a JoinPoint
 * from the static joinPoints, packs itself, the view and that JoinPoint into a
 * TitleBarBuilderRightClickClosure, and hands it to aroundClick. dispatchRightClick, reached when
 * the closure runs, forwards the view to the builder's rightListener.
 */
package com.eltenor.owner.base.widget;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

class TitleBarBuilderRightClickHandler implements View.OnClickListener {

    final TitleBarBuilder titleBarBuilder;

    TitleBarBuilderRightClickHandler(TitleBarBuilder titleBarBuilder) {
        this.titleBarBuilder = titleBarBuilder;
    }
    static final void dispatchRightClick(TitleBarBuilderRightClickHandler handler, View view, org.aspectj.lang.JoinPoint joinPoint){
        // Read at click time, so the listener can be set after build; with none set the click is
        // dropped.
        if (handler.titleBarBuilder.rightListener != null) {
            handler.titleBarBuilder.rightListener.onClick(view);
        }
    }

    @Override
    public void onClick(View v) {
        try{
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoints, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            Object[] state = {this, v, joinPoint};
            //交给切面的环绕通知，由它执行 dispatchRightClick
            aspectOf.aroundClick(new TitleBarBuilderRightClickClosure(state).linkClosureAndJoinPoint(69648));
        }catch (Throwable throwable){
            throw rethrow(throwable);
        }
    }

    //原样抛出，不包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets checked exceptions leave onClick unchanged; the
        // declared RuntimeException is never returned and only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoints;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory jp = new org.aspectj.runtime.reflect.Factory("TitleBarBuilder.java",TitleBarBuilderRightClickHandler.class);
        joinPoints = jp.makeSJP(
                //type事件类型
                "method-execution"
                //具体方法 onClick
                ,jp.makeMethodSig("1", "onClick", "com.eltenor.owner.base.widget.TitleBarBuilder$2", "android.view.View", "v", "", "void")
                , 156);
    }
}
