/*
 * Copies the "burId" string extra into DoorChannelListActivity.burId when ARouter injects the
 * activity. With no extras, or no such key, the field keeps its current value.
 */
package com.eltenor.owner.module.doorchannel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoorChannelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorChannelListActivity substitute = (DoorChannelListActivity)target;
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
