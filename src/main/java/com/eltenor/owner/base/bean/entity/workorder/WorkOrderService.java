/*
 * Names one business service by its id and display name, and turns a list of services into a list
 * of their names.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import com.meltevel.community.common.util.CollectionUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderService implements Serializable {
    /**
     * 业务ID
     */
    private int busiId;

    /**
     * 名称
     */
    private String name;

    /**
     * 获取名称列表
     *
     * @param serviceList 服务列表
     */
    public static List<String> getNameList(List<WorkOrderService> serviceList) {

        List<String> names = new ArrayList<>();

        // An input that CollectionUtils2 reports as empty returns the new empty list. Otherwise
        // each service adds its name in list order, null names included.
        if (CollectionUtils2.isEmpty(serviceList)) {
            return names;
        }

        for (WorkOrderService service : serviceList) {
            names.add(service.getName());
        }

        return names;
    }

    public int getBusiId() {
        return busiId;
    }

    public String getName() {
        return name;
    }

    public void setBusiId(int busiId) {
        this.busiId = busiId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
