package com.eltenor.owner.module.stairs;

import com.eltenor.owner.base.architecture.base.binding.BaseMarker;
import com.eltenor.owner.bean.StairsResponseBean;
import com.eltenor.owner.bean.StairsResponseFloorBean;

/**
 * Implemented by TakeStairsActivity. There, openFloorByNet and openFloorByBle both go through the
 * same openLadder path, and the way is only passed along.
 */
@SuppressWarnings("unused")
public interface TakeStairsView extends BaseMarker {

    /**
     * 显示楼层列表, 需强制缴费时弹出缴费提醒
     *
     * @param stairsResponseBean 楼层数据
     */
    void showStairsFloors(StairsResponseBean stairsResponseBean);

    /**
     * 开梯到指定楼层
     *
     * @param floor   楼层实体类
     * @param openWay 当前开梯方式
     * @param openCode 开梯标识
     */
    void openFloorByNet(StairsResponseFloorBean floor, String openWay, String openCode);

    /**
     * 显示提示信息
     *
     * @param message 提示信息
     */
    void showMessage(String message);

    /**
     * 提示开梯失败, 并关闭加载框
     *
     * @param failedMessage 失败信息(String)
     */
    void onOpenLadderFailed(String failedMessage);

    /**
     * 开梯到指定楼层
     *
     * @param floor 楼层数据
     * @param way 开梯方式
     * @param openCode 开梯标识
     */
    void openFloorByBle(StairsResponseFloorBean floor, String way, String openCode);

    /**
     * 隐藏进度条
     */
    void onHideProgress();

    /**
     * 显示进度条对话框
     *
     * @param msg 进度条信息
     */
    void onShowProgress(String msg);

    /**
     * 显示提示信息
     *
     * @param message 提示信息
     */
    void showToast(String message);

}
