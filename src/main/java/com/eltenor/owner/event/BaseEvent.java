/*
 * Carries an event type and an optional payload; Lombok's @Getter generates getType and getData,
 * and the one-argument constructor leaves data null.
 */
package com.eltenor.owner.event;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class BaseEvent implements Serializable {
    private BaseEventType type;

    public BaseEvent(BaseEventType type) {
        this.type = type;
    }

    private Object data;

    public BaseEvent(BaseEventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
