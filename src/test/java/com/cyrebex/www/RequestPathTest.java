package com.cyrebex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.VersionBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.Md5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import standin.Reply;
import standin.StandInServer;

/** The request path: TaskDispatcher -> request/* -> FinalHttp -> the screen's onEvent. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    /** A screen that records what reaches its onEvent. */
    public static class Screen extends Activity implements EventListener {
        /**
         * The last event code passed to onEvent; send checks it against the code it submitted.
         */
        int event;
        /**
         * Stays null until a reply arrives, so the polling loops and the 404 test reset it to null
         * before they submit.
         */
        Map<String, Object> result;

        @SuppressWarnings("unchecked")
        @Override
        public void onEvent(int event, Object... args) {
            this.event = event;
            // Assumes the first argument is the result map; a call with no arguments would throw
            // here.
            this.result = (Map<String, Object>) args[0];
        }

        @Override
        public void onClose() {
        }
    }

    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() {
        // On first use, get() starts the server and points the base and statistic URL properties
        // at it.
        server = TestServer.get();
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    /**
     * pairs alternates key and value, and an odd count throws on pairs[i + 1]. For example,
     * ("uid", "10001", "p", "1") adds uid and p to m, c and a.
     */
    private Map<String, Object> send(int code, String c, String a, String... pairs) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", c);
        params.put("a", a);
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        // The token is computed after every other parameter is in place, so it covers them but not
        // itself.
        params.put("token", Md5Utils.signParams(params));
        screen.result = null;
        TaskDispatcher.submit(new RequestOptions(code, params, screen));
        // Waits at most 250 × 20 = 5000 ms of idling before the assertion below fails.
        for (int i = 0; i < 250 && screen.result == null; i++) {
            AppDriver.idle(20);
        }
        assertNotNull("no reply reached onEvent", screen.result);
        assertEquals(code, screen.event);
        return screen.result;
    }

    @Test
    public void singleReplyIsParsedIntoTheBeanTheScreenCastsTo() {
        Map<String, Object> result = send(1, "Index", "getVersion");

        assertEquals("200", result.get("status"));
        Object data = ((ResultBean<?>) result.get("bean")).getData();
        assertTrue(data instanceof VersionBean);
        assertNotNull(((VersionBean) data).getVersionCode());
        assertTrue(server.requestLog().contains("index/getversion"));
    }

    @Test
    public void listReplyIsParsedIntoAListOfItsBeans() {
        Map<String, Object> result = send(18, "User", "userCouponList", "uid", "10001", "p", "1");

        assertEquals("200", result.get("status"));
        ResultListBean<?> bean = (ResultListBean<?>) result.get("bean");
        assertTrue(bean.getData().size() > 0);
        assertTrue(bean.getData().get(0) instanceof RedListBean);
    }

    @Test
    public void status404ShowsADialogWhoseDismissalLogsOut() {
        // Every request to c=test, a=kicked gets a "404" status.
        server.register("test", "kicked", new standin.Handler() {
            @Override
            public Reply handle(standin.StandInRequest request) {
                return Reply.result("404", "", null);
            }
        });
        CyrebexApplication app = (CyrebexApplication) screen.getApplication();
        app.setUid("10001");
        app.setLoginToken("10001");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "test");
        params.put("a", "kicked");
        screen.result = null;
        TaskDispatcher.submit(new RequestOptions(1, params, screen));
        Dialog dialog = null;
        // Polls until AppDriver reports a dialog that is showing, not merely created.
        for (int i = 0; i < 250 && (dialog == null || !dialog.isShowing()); i++) {
            AppDriver.idle(20);
            dialog = AppDriver.dialog();
        }

        assertNull("a 404 reply must not reach the screen", screen.result);
        dialog.dismiss();
        AppDriver.idle(50);
        assertEquals("", app.getUid());
    }

    @Test
    public void transportFailureGivesItsStatusCode() {
        server.register("test", "broken", new standin.Handler() {
            @Override
            public Reply handle(standin.StandInRequest request) {
                // An HTTP 500 with an empty body, which the client should map to "-106".
                return new Reply(500, "text/plain", new byte[0]);
            }
        });

        Map<String, Object> result = send(1, "test", "broken");

        assertEquals("-106", result.get("status"));
    }

    @Test
    public void unreadableCodeReplyGivesTheParseFailureStatus() {
        server.register("test", "garbled", new standin.Handler() {
            @Override
            public Reply handle(standin.StandInRequest request) {
                // An HTML page instead of the expected reply, which should map to "-101".
                return Reply.html("<html>系统维护中</html>");
            }
        });

        Map<String, Object> result = send(25, "test", "garbled");

        assertEquals("-101", result.get("status"));
    }

    @Test
    public void tokenIsTheUpperCaseMd5OfTheSortedPairs() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "Index");
        params.put("a", "getVersion");
        // The keys sorted give a, c, m, joined as key=value with no separators. The signum 1 keeps
        // the digest positive, and %032x restores leading zeros that BigInteger would drop.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("a=getVersionc=Indexm=App".getBytes("UTF-8"))));

        assertEquals(md5.toUpperCase(), Md5Utils.signParams(params));
    }
}
