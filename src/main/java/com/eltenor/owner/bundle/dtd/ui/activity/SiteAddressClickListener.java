/*
 * Handles the save tap on DtdSiteAddressActivity's tvAdd button. onClick builds a JoinPoint for
 * the click from a static part that the static initializer prepares once. It then passes
 * OnClickAspect.aroundClick a SiteAddressClickAdvice holding this listener, the view and that join
 * point, which are the same three values saveSiteAddresses takes. saveSiteAddresses cleans the
 * adapter's rows and returns them to the caller.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import anet.channel.util.StringUtils;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.meltevel.community.common.util.CollectionUtils;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

class SiteAddressClickListener
        implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    final DtdSiteAddressActivity activity;

    static {
        initJoinPoint();
    }

    SiteAddressClickListener(DtdSiteAddressActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DtdSiteAddressActivity.java", SiteAddressClickListener.class);
        // Describes a method-execution join point for a void onClick(View v).
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdSiteAddressActivity$1",
                        "android.view.View", "v", "", "void"), 60);
    }

    /**
     * Rows with no codes, or only codes that StringUtils.isNotBlank rejects, are left out. The
     * rest keep each accepted code once, in first-seen order; for example, codes A, B, A become A,
     * B. Kept address objects are updated in place, so the adapter's rows change too.
     */
    static final void saveSiteAddresses(SiteAddressClickListener listener, View view, JoinPoint joinPoint) {
        List<DtdServiceAddress> addressList = listener.activity.adapter.getData();
        ArrayList<DtdServiceAddress> filterList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(addressList)) {
            for (DtdServiceAddress address: addressList) {
                if (CollectionUtils.isEmpty(address.getCodeList())) continue;
                Set<String> codeSet = new LinkedHashSet<>();
                for (String barcode: address.getCodeList()) {
                    if (StringUtils.isNotBlank(barcode)) {
                        codeSet.add(barcode);
                    }
                }

                if (CollectionUtils.isEmpty(codeSet)) continue;

                address.setCodeList(new ArrayList<>(codeSet));
                filterList.add(address);
            }
        }
        // The filtered list may be empty; it is still returned with RESULT_OK.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("siteAddressList", filterList);
        listener.activity.setResult(Activity.RESULT_OK, intent);
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // The click body runs through OnClickAspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new SiteAddressClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from aroundClick leave onClick, including checked ones,
            // which onClick cannot declare.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
     * throws clause only satisfies Java's checked-exception rule.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
