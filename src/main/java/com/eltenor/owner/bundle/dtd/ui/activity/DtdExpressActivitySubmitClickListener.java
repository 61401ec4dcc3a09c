/*
 * Submits the order form. A click goes through OnClickAspect as an invoker and a join point.
 * submitOrder then validates the shared form state on the activity and, if every check passes,
 * passes the address, service id, time range in seconds, remark, pickup codes and photo files to
 * the presenter.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.entity.dtd.DtdEditTimeRange;
import com.meltevel.community.common.util.StringUtils2;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;

class DtdExpressActivitySubmitClickListener implements View.OnClickListener {
    final DtdExpressActivity activity;

    DtdExpressActivitySubmitClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when validateSubmit fails. That method has already shown a toast or the
     * agreement dialog.
     */
    static final void submitOrder(DtdExpressActivitySubmitClickListener listener, View view, JoinPoint point) {
        boolean validate = listener.activity.validateSubmit();
        if (validate) {
            // 执行提交
            String remark = listener.activity.viewBinding.remarkEdit.getText().toString();
            // An empty remark is replaced by the hint, which is "# " plus the service name.
            if (StringUtils2.isEmpty(remark)) {
                remark = listener.activity.viewBinding.remarkEdit.getHint().toString();
            }
            DtdEditTimeRange range = listener.activity.buildTimeRange();
            List<File> pics = MediaUtils.toFiles(listener.activity.pictureAdapter.getData());
            // The range bounds are converted from milliseconds to seconds by integer division, so
            // 23:59:59.999 is sent as 23:59:59.
            listener.activity.presenter.submitOrder(listener.activity.receiveAddress, listener.activity.service.getId(),
                    range.getBeginMillis() / 1000L, range.getEndMillis() / 1000L, remark, listener.activity.siteAddressList, pics
            );
        }
    }

    @Override
    public void onClick(View inject) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = {this, inject, join};
            aspect.aroundClick(new DtdExpressActivitySubmitClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic rethrow passes any Throwable on unchanged instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory builder = new Factory("DtdExpressActivity.java", DtdExpressActivitySubmitClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$12", "android.view.View", "v", "", "void"), 435);
    }
}
