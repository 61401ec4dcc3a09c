/*
 * Handles taps on the door-to-door shopping screen's submit button. onClick builds a join point,
 * wraps the click in a closure and hands it to OnClickAspect's around advice, which decides
 * whether to proceed. If it does, handleClick checks the form, reads the fee, requirement, time
 * range and photos from the owning activity, and asks its presenter to submit the appointment. The
 * static initializer must build ajc$tjp_0 before any click, because onClick passes it to
 * Factory.makeJP.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.entity.dtd.DtdEditTimeRange;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DtdShoppingActivitySubmitClickListener implements View.OnClickListener {
    final DtdShoppingActivity owner;

    DtdShoppingActivitySubmitClickListener(DtdShoppingActivity owner) {
        this.owner = owner;
    }

    static {
        initStaticPart();
    }

    // The click body runs through OnClickAspect's around advice (AspectJ weaving).
    @Override
    public void onClick(View v) {
        try {
            // The join point names this listener as both this and target, with the clicked view as
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new DtdShoppingActivitySubmitClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This is the click body. It runs only when the closure is run, and nothing is sent unless
     * validateInput returns true.
     */
    static final void handleClick(DtdShoppingActivitySubmitClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.owner.validateInput()) {
            Double fee = Double.parseDouble(listener.owner.viewBinding.goodsFeeEdit.getText().toString());
            String requirement = listener.owner.viewBinding.requirementEdit.getText().toString();
            DtdEditTimeRange timeRange = listener.owner.buildTimeRange();
            List<File> files = MediaUtils.toFileList(listener.owner.photoAdapter.getData());
            // The range bounds are divided by 1000 to send whole seconds, so 1700000000999 ms
            // becomes 1700000000.
            listener.owner.presenter.submitAppointment(listener.owner.receiveAddress, listener.owner.site, listener.owner.service.getId(), fee, timeRange.getBeginMillis() / 1000, timeRange.getEndMillis() / 1000, requirement, files);
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initStaticPart() {
        Factory factory = new Factory("DtdShoppingActivity.java", DtdShoppingActivitySubmitClickListener.class);
        // This describes the intercepted method as public void onClick(View v) of the activity's
        // listener, for the advice to read.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdShoppingActivity$13", "android.view.View", "v", "", "void"), 409);
    }

    // Rethrows the advice's checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Checked throwables from the advice leave onClick unwrapped. The return type only lets
        // callers write throw.
        throw (T) thrown;
    }

}
