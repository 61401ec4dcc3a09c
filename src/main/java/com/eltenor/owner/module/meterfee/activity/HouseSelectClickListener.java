/*
 * Shows a bottom menu listing the activity's houses when the house area is clicked, guarded by the
 * same per-view click throttle as the other buttons. onClick wraps the clicked view in a join
 * point, _aroundClick applies the SkipThrottle check and a timestamp comparison, and showHouseMenu
 * builds the menu. A choice from that menu goes to HouseSelectItemListener, which relies on the
 * menu items being in the same order as the activity's houses.
 */
package com.eltenor.owner.module.meterfee.activity;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.bean.PunitHouse;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.meltevel.community.common.util.CollectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class HouseSelectClickListener implements View.OnClickListener {

    final MeterFeeMainActivity activity;

    HouseSelectClickListener(MeterFeeMainActivity activity) {
        this.activity = activity;
    }

    static {
        // Runs at class load so the static join point part exists before any click is handled.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MeterFeeMainActivity.java", HouseSelectClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.meterfee.activity.MeterFeeMainActivity$2", "android.view.View", "v", "", "void"), 74);
    }

    /**
     * An empty or missing list only shows a toast; otherwise each house contributes its houseInfo
     * in list order, so menu index i is houses index i, which is the mapping
     * HouseSelectItemListener depends on.
     */
    private static final void showHouseMenu(HouseSelectClickListener _self, View v, JoinPoint joinPoint) {
        if (CollectionUtils.isEmpty(_self.activity.houses)) {
            _self.activity.showToast("当前未查询到房屋信息");
        } else {
            List<CharSequence> menus = new ArrayList<>();
            for (PunitHouse house : _self.activity.houses) {
                menus.add(house.getHouseInfo());
            }
            // Passing this listener lets the item handler reach the activity through its activity
            // field.
            BottomMenu.show(menus, new HouseSelectItemListener(_self)).setCancelButton(R.string.close);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view goes in as the sole argument, which findClickedView pulls back out to
        // get the view holding the throttle stamp.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        _aroundClick(this, v, joinPoint, aspect, linkClosureAndJoinPoint);
    }

    // Throttles repeated clicks unless the method is annotated with SkipThrottle
    private static final void _aroundClick(HouseSelectClickListener _self,
                                           View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint linkClosureAndJoinPoint) {
        // Marks that the menu call has started, so the catch block shows the menu only if an error
        // came before that call, and does not show it twice after a failure inside it.
        boolean proceeded = false;
        try {
            Signature signature = linkClosureAndJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // When Method is null the annotation check is false and throttling applies.
                boolean skip = method != null &&
                        method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    showHouseMenu(_self, v, linkClosureAndJoinPoint);
                    return;
                }
            }

            View view = aspect.findClickedView(linkClosureAndJoinPoint.getArgs());
            // Without a view there is no place for a timestamp, so the menu is shown immediately.
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                showHouseMenu(_self, v, linkClosureAndJoinPoint);
            } else {
                // The previous accepted click time sits in this view's tag under key -7, so each
                // view is throttled on its own.
                Long tag = (Long) view.getTag(-7);
                if (tag == null) {
                    OnClickAspect.getTagKey();
                    view.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    showHouseMenu(_self, v, linkClosureAndJoinPoint);
                } else {
                    // Example: a click accepted at 2000 ms stores 2000; a fast repeat is discarded
                    // while isIntervalElapsed(2000) is false, and since 2000 is kept, the next
                    // allowed click is timed from it.
                    if (aspect.isIntervalElapsed(tag)) {
                        OnClickAspect.getTagKey();
                        view.setTag(-7, System.currentTimeMillis());
                        proceeded = true;
                        showHouseMenu(_self, v, linkClosureAndJoinPoint);
                    } else {
                        OnClickAspect.getTagKey();
                        String message = "throttle the click event, view id = " + view.getId();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                showHouseMenu(_self, v, linkClosureAndJoinPoint);
            }
        }
    }

    /**
     * Set only by the static block; it must stay without an initializer, or that initializer would
     * run after the block and replace the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
