/*
 * Copies the "data" Parcelable extra from the launching Intent into
 * RemoteOpenDoorSettingActivity's public data field.
 */
package com.eltenor.owner.module.door.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RemoteOpenDoorSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemoteOpenDoorSettingActivity substitute = (RemoteOpenDoorSettingActivity)target;
    // The key matches the one the main screen's settings button passes with withParcelable.
    substitute.data = substitute.getIntent().getParcelableExtra("data");
  }
}
