/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Thrown by a handler (or a check it calls) to answer at once with the carried reply; the server
 * catches it in dispatch.
 */
package standin;

public class Fail extends Exception {

    private static final long serialVersionUID = 1L;

    public final Reply reply;

    public Fail(Reply reply) {
        super(reply.text());
        this.reply = reply;
    }

    /** Fail with a ResultBean envelope {status, msg, data:null}. */
    public Fail(String status, String msg) {
        this(Reply.fail(status, msg));
    }
}
