/*
 * Right-button listener that passes each click through OnClickAspect. onClick builds a JoinPoint
 * from the static joinPoints, packs itself, the view and that JoinPoint into a
 * PublicTitleBarRightClickClosure, and hands it to aroundClick. dispatchRightClick, reached when
 * the closure runs, forwards the view to the bar's rightListener.
 */
package com.eltenor.owner.base.widget;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

class PublicTitleBarRightClickHandler implements View.OnClickListener {

    final PublicTitleBar publicTitleBar;

    PublicTitleBarRightClickHandler(PublicTitleBar publicTitleBar) {
        this.publicTitleBar = publicTitleBar;
    }
    static final void dispatchRightClick(PublicTitleBarRightClickHandler handler, View view, org.aspectj.lang.JoinPoint joinPoint){
        // Read at click time, so the listener can be set after build; with none set the click is
        // dropped.
        if (handler.publicTitleBar.rightListener != null) {
            handler.publicTitleBar.rightListener.onClick(view);
        }
    }

    @Override
    public void onClick(View v) {
        try{
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoints, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            Object[] state = {this, v, joinPoint};
            //交给切面的环绕通知，由它执行 dispatchRightClick
            aspectOf.aroundClick(new PublicTitleBarRightClickClosure(state).linkClosureAndJoinPoint(69648));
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
        org.aspectj.runtime.reflect.Factory jp = new org.aspectj.runtime.reflect.Factory("PublicTitleBarNew.java",PublicTitleBarRightClickHandler.class);
        joinPoints = jp.makeSJP(
                //type事件类型
                "method-execution"
                //具体方法 onClick
                ,jp.makeMethodSig("1", "onClick", "com.eltenor.owner.base.widget.PublicTitleBarNew$2", "android.view.View", "v", "", "void")
                , 164);
    }
}
