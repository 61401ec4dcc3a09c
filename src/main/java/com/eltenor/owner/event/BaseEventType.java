package com.eltenor.owner.event;

/**
 * What a BaseEvent on the EventBus announces.
 */
public enum BaseEventType {
    HOUSE_LIST_REFRESH,
    HOUSE_MEMBER_LIST_REFRESH,
    MEMBER_REG_LIST_REFRESH,
    MEMBER_CHECK_LIST_REFRESH,
    VISITOR_RESERVATION_LIST_REFRESH,
    CHOOSE_FACE_SUCCESS,
    CHECK_ARREARS,
    ARTICLE_STATE
}
