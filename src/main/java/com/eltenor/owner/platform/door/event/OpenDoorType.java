/*
 * Kinds of door-open event carried by EventOpenDoor2, covering scanning, device selection, errors,
 * timeouts and link states.
 */
package com.eltenor.owner.platform.door.event;

public enum OpenDoorType {

    DOOR_PUSH_REPLY,
    DOOR_OK,
    // 关闭扫描框进度
    CLOSE_SCAN_PROGRESS,

    // 获取设备列表
    DOOR_LIST,
    // 设备数据
    DOOR_DATA,
    DOOR_CHOICE_SECONDARY,
    // 有多个设备可选
    DOOR_CHOICE,
    // 没有设备
    NO_DEVICE,
    NO_AVALID,
    NO_PUNITE,
    // 开门错误提示
    OPEN_DOOR_ERROR_HINT,
    // 开门超时
    OPEN_TIMEOUT,
    NO_HPONE,
    NO_LINK,
    // 心跳
    HEARH,
    RE_HEART,
}
