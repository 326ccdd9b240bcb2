/*
 * Callback type whose one method receives a URL string.
 */
package io.github.fensalio.Ninja.Activity;

public interface SendUrl {
    public void sendUrl(String url);
}
