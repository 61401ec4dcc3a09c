package com.eltenor.owner.base.architecture.em;

/**
 * What an SMS code is sent for; getType is the "type" the server takes.
 */
public enum SmsCodeType {
    Register(1),
    ForgetPassword(2),
    ModifyPassword(3);

    private final int type;

    SmsCodeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
