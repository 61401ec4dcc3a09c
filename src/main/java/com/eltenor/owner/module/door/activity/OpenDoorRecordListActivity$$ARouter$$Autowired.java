/*
 * Fills OpenDoorRecordListActivity's title field from the "title" extra of its launching intent.
 * The field keeps its current value when the intent has no extras or no such key.
 */
package com.eltenor.owner.module.door.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenDoorRecordListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OpenDoorRecordListActivity substitute = (OpenDoorRecordListActivity)target;
        // getString with a default returns the field's current value when the key is missing.
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title",substitute.title);
    }
}
