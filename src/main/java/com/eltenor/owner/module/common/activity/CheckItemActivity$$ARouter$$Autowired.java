/*
 * Fills CheckItemActivity's title and itemId from the launching Intent's "title" and "id" extras,
 * keeping each field's current value when the extra is absent. The serialization service is
 * fetched but neither field uses it.
 */
package com.eltenor.owner.module.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckItemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckItemActivity substitute = (CheckItemActivity)target;
    // getExtras() can return null, so the title is read only when a Bundle exists. getIntExtra
    // already falls back to its default without that check.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.itemId = substitute.getIntent().getIntExtra("id", substitute.itemId);
  }
}
