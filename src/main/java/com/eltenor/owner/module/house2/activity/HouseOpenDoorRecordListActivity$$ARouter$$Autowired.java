/*
 * Copies the "type" and "burId" int intent extras into the recordType and burId fields of
 * HouseOpenDoorRecordListActivity when ARouter injects that activity.
 */
package com.eltenor.owner.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseOpenDoorRecordListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HouseOpenDoorRecordListActivity substitute = (HouseOpenDoorRecordListActivity)target;
        // The field's current value is the default, so a missing extra leaves it unchanged, which
        // is 0 on a fresh activity.
        substitute.recordType = substitute.getIntent().getIntExtra("type", substitute.recordType);
        substitute.burId = substitute.getIntent().getIntExtra("burId", substitute.burId);
    }
}
