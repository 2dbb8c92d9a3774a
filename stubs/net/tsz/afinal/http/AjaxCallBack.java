/*
 * Stand-in for the afinal library's AjaxCallBack (net.tsz.afinal, not served by any registry):
 * the callbacks FinalHttp calls on the main thread. Subclasses override the ones they need.
 * Written from the callers.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    /** Before the request is sent. */
    public void onStart() {
    }

    /** While the response is read: count = total bytes (0 when unknown), current = bytes so far. */
    public void onLoading(long count, long current) {
    }

    /** The response: the body as a String for get/post, the saved File for download. */
    public void onSuccess(T t) {
    }

    /**
     * The request failed: t is the exception (for an HTTP error status an IOException naming the
     * status), errorNo the HTTP status code or 0 when nothing was received, strMsg a description.
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
