/*
 * Copies the launching Intent's "title", "content" and "required" extras into EditActivity's
 * fields, leaving each field unchanged when its extra is missing. The two strings are read through
 * getExtras() with a null check. The boolean uses getBooleanExtra with the field's current value
 * as the default, which is false unless set earlier.
 */
package com.eltenor.owner.module.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditActivity substitute = (EditActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
    substitute.required = substitute.getIntent().getBooleanExtra("required", substitute.required);
  }
}
