/*
 * Stand-in for the afinal library's FinalHttp (net.tsz.afinal, not served by any registry).
 * Written from this project's callers: real HTTP with java.net.HttpURLConnection on a background
 * thread, each AjaxCallBack method called on the main looper. get sends the parameters as a query
 * string, post as a form-encoded body; download saves the body to a file.
 * A connect timeout is reported as org.apache.http.conn.ConnectTimeoutException (the callers tell
 * it apart from a read timeout, java.net.SocketTimeoutException); other transport failures pass
 * on the JDK's own exception (ConnectException, UnknownHostException...) with errorNo 0.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.conn.ConnectTimeoutException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLException;

public class FinalHttp {

    /** Connect and read timeout used until configTimeout is called, in ms. */
    private static final int DEFAULT_TIMEOUT = 30000;
    /** Retries after a failed try used until configRequestExecutionRetryCount is called. */
    private static final int DEFAULT_RETRY_COUNT = 3;
    /** Least time between two onLoading calls while reading, in ms. */
    private static final long LOADING_INTERVAL = 1000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(
            new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "FinalHttp #" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int timeout = DEFAULT_TIMEOUT;
    private int retryCount = DEFAULT_RETRY_COUNT;

    /** Connect and read timeout in ms. */
    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * How often a failed try is repeated (not after a timeout, a refused connection, an unknown
     * host, an SSL or URL error or an HTTP error status).
     */
    public void configRequestExecutionRetryCount(int count) {
        this.retryCount = count;
    }

    public <T> void get(String url, AjaxParams params, AjaxCallBack<T> callBack) {
        String query = params == null ? "" : params.getParamString();
        if (query.length() > 0) {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        submit(new Request<T>(url, null, null, false, callBack));
    }

    public <T> void post(String url, AjaxParams params, AjaxCallBack<T> callBack) {
        String body = params == null ? "" : params.getParamString();
        submit(new Request<T>(url, body, null, false, callBack));
    }

    /**
     * Saves the body of url to the file target and passes the File to onSuccess. With isResume an
     * existing partial file is continued (when the server answers the range request).
     */
    public void download(String url, String target, boolean isResume,
            AjaxCallBack<File> callBack) {
        submit(new Request<File>(url, null, new File(target), isResume, callBack));
    }

    private <T> void submit(final Request<T> request) {
        onMain(new Runnable() {
            @Override
            public void run() {
                request.callBack.onStart();
            }
        });
        EXECUTOR.execute(request);
    }

    /** Runs r now when already on the main thread, else posts it there. */
    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** An HTTP status of 300 or more. */
    private static class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super("HTTP " + status + (message == null ? "" : " " + message));
            this.status = status;
        }
    }

    private static boolean isRetryable(IOException e) {
        return !(e instanceof HttpStatusException || e instanceof InterruptedIOException
                || e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof SSLException || e instanceof MalformedURLException);
    }

    private class Request<T> implements Runnable {
        final String url;
        /** Form body for a POST, null for a GET. */
        final String body;
        /** File to save to for a download, null for a String response. */
        final File target;
        final boolean resume;
        final AjaxCallBack<T> callBack;
        private long lastLoading;

        Request(String url, String body, File target, boolean resume, AjaxCallBack<T> callBack) {
            this.url = url;
            this.body = body;
            this.target = target;
            this.resume = resume;
            this.callBack = callBack;
        }

        @Override
        public void run() {
            int tries = 0;
            while (true) {
                try {
                    deliverSuccess(execute());
                    return;
                } catch (IOException e) {
                    if (tries++ < retryCount && isRetryable(e)) {
                        continue;
                    }
                    int status = e instanceof HttpStatusException
                            ? ((HttpStatusException) e).status : 0;
                    deliverFailure(e, status, e.toString());
                    return;
                } catch (Exception e) {
                    deliverFailure(e, 0, e.toString());
                    return;
                }
            }
        }

        private Object execute() throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                long existing = 0;
                if (target != null && resume && target.length() > 0) {
                    existing = target.length();
                    conn.setRequestProperty("Range", "bytes=" + existing + "-");
                }
                byte[] form = null;
                if (body != null) {
                    form = body.getBytes("UTF-8");
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    conn.setFixedLengthStreamingMode(form.length);
                }
                try {
                    conn.connect();
                } catch (SocketTimeoutException e) {
                    ConnectTimeoutException timeoutException =
                            new ConnectTimeoutException(e.getMessage());
                    timeoutException.initCause(e);
                    throw timeoutException;
                }
                if (form != null) {
                    OutputStream out = conn.getOutputStream();
                    out.write(form);
                    out.close();
                }
                int status = conn.getResponseCode();
                if (status >= 300) {
                    throw new HttpStatusException(status, conn.getResponseMessage());
                }
                long length = Math.max(conn.getContentLengthLong(), 0);
                InputStream in = conn.getInputStream();
                try {
                    if (target == null) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        copy(in, bytes, 0, length);
                        return new String(bytes.toByteArray(), charset(conn.getContentType()));
                    }
                    boolean append = existing > 0 && status == HttpURLConnection.HTTP_PARTIAL;
                    long start = append ? existing : 0;
                    OutputStream out = new FileOutputStream(target, append);
                    try {
                        copy(in, out, start, length > 0 ? start + length : 0);
                    } finally {
                        out.close();
                    }
                    return target;
                } finally {
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
        }

        /** Copies in to out, reporting onLoading(total, current) now and then and at the end. */
        private void copy(InputStream in, OutputStream out, long current, long total)
                throws IOException {
            byte[] buffer = new byte[8192];
            int n;
            lastLoading = System.currentTimeMillis();
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - lastLoading >= LOADING_INTERVAL) {
                    lastLoading = now;
                    deliverLoading(total, current);
                }
            }
            deliverLoading(total, current);
        }

        private void deliverLoading(final long count, final long current) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onLoading(count, current);
                }
            });
        }

        @SuppressWarnings("unchecked")
        private void deliverSuccess(final Object result) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess((T) result);
                }
            });
        }

        private void deliverFailure(final Throwable t, final int errorNo, final String strMsg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(t, errorNo, strMsg);
                }
            });
        }
    }

    /** The charset named in a Content-Type header, UTF-8 when none is. */
    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }
}
