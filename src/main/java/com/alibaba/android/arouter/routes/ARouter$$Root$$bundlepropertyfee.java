/*
 * Adds a single route group entry, keyed PropertyFee, to the map that the caller passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bundlepropertyfee implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any class already stored under this key.
    routes.put("PropertyFee", ARouter$$Group$$PropertyFee.class);
  }
}
