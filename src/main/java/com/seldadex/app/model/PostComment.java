/*
 * Declares an empty type that carries no fields or methods at all.
 */
package com.seldadex.app.model;

public class PostComment {
}
