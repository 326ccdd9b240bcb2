package com.pelmezo.model;

/**
 * An item of the removed image tab (held only as a list type).
 */
public class ImagesData {
}
