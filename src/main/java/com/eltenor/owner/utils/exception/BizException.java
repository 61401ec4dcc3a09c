package com.eltenor.owner.utils.exception;

/**
 * A business rule failure whose message is meant for the user.
 */
public class BizException extends RuntimeException {

    public BizException(String message) {
        super(message);
    }
}
