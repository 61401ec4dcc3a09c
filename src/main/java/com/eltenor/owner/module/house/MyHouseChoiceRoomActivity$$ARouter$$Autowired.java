/*
 * Copies the "buId" and "bueId" string extras from the launching intent into the matching fields
 * of a MyHouseChoiceRoomActivity when inject is called with it. A field keeps its current value
 * when the intent has no extras bundle or lacks that key.
 */
package com.eltenor.owner.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseChoiceRoomActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MyHouseChoiceRoomActivity myHouseChoiceRoomActivity = (MyHouseChoiceRoomActivity) obj;
        // getString with a default returns the field's present value when the key is missing, so
        // an absent extra never clears the field.
        myHouseChoiceRoomActivity.buId = myHouseChoiceRoomActivity.getIntent().getExtras() == null ? myHouseChoiceRoomActivity.buId : myHouseChoiceRoomActivity.getIntent().getExtras().getString("buId", myHouseChoiceRoomActivity.buId);
        myHouseChoiceRoomActivity.bueId = myHouseChoiceRoomActivity.getIntent().getExtras() == null ? myHouseChoiceRoomActivity.bueId : myHouseChoiceRoomActivity.getIntent().getExtras().getString("bueId", myHouseChoiceRoomActivity.bueId);
    }
}
