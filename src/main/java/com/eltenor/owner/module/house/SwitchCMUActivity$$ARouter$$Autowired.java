/*
 * Fills SwitchCMUActivity's title and switchEnable from the launching intent, each falling back to
 * the field's current value. The title is read only when an extras bundle exists, and switchEnable
 * stays true unless the caller passes false.
 */
package com.eltenor.owner.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SwitchCMUActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SwitchCMUActivity substitute = (SwitchCMUActivity) target;
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
        substitute.switchEnable = substitute.getIntent().getBooleanExtra("switchEnable", substitute.switchEnable);
    }
}
