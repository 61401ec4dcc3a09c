/*
 * Validates the form and submits the order when the submit button is tapped. handleClick calls
 * checkSubmitReady first, which may show a toast or the agreement dialog and stop. Only after it
 * passes does handleClick collect the remark, the day's time range and the chosen photos and call
 * the presenter's submitOrder. onClick routes the tap through OnClickAspect with a closure holding
 * the listener, the view and the join point.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.entity.dtd.DtdEditTimeRange;
import com.meltevel.community.common.util.StringUtils2;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final DtdHelpActivity activity;

    SubmitClickListener(DtdHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint e = null;
        try {
            // 由 OnClickAspect 环绕执行 handleClick
            e = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new SubmitClickClosure(new Object[]{this, v, e}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    static final void handleClick(SubmitClickListener target, View v, JoinPoint joinPoint) {
        if (target.activity.checkSubmitReady()) {
            String remark = target.activity.viewBinding.etRemark.getText().toString();
            // An empty remark falls back to the hint, which refreshServiceInfo sets to "# " plus
            // the service name, so an untyped remark is sent as that text.
            if (StringUtils2.isEmpty(remark)) {
                remark = target.activity.viewBinding.etRemark.getHint().toString();
            }

            DtdEditTimeRange editTimeRange = target.activity.buildTimeRange();
            List<File> pictures = MediaUtils.toFiles(target.activity.photoAdapter.getData());

            // Begin and end are sent in whole seconds. For a range starting at local midnight, end
            // minus begin is 86399 once integer division drops the trailing 999 ms.
            target.activity.presenter.submitOrder(target.activity.receiveAddress, target.activity.service.getId(), editTimeRange.getBeginMillis() / 1000, editTimeRange.getEndMillis() / 1000, remark, pictures);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DtdHelpActivity.java", SubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdHelpActivity$11", "android.view.View", "v", "", "void"), 376);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
