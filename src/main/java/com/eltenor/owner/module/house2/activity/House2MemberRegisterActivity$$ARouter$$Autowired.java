/*
 * Copies the "buId" and "burId" intent extras into the register activity's buildingId and
 * buildingRoomId fields when inject is called with that activity; because of the cast, any other
 * target throws ClassCastException. A field keeps its current value if the activity has no extras
 * bundle or the bundle lacks that key.
 */
package com.eltenor.owner.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class House2MemberRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    House2MemberRegisterActivity substitute = (House2MemberRegisterActivity)target;
    substitute.buildingId = substitute.getIntent().getExtras() == null ? substitute.buildingId : substitute.getIntent().getExtras().getString("buId", substitute.buildingId);
    substitute.buildingRoomId = substitute.getIntent().getExtras() == null ? substitute.buildingRoomId : substitute.getIntent().getExtras().getString("burId", substitute.buildingRoomId);
  }
}
