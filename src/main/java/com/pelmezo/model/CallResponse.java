package com.pelmezo.model;

/**
 * Answer of a posting call; the callers read only its HTTP code.
 */
public class CallResponse {

    private String message;
}
