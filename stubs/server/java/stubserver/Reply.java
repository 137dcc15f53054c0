// Stand-in for the unavailable backend (stubs/server): one reply envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The envelope the app's GsonConvert reads: {"status":200,"msg":"...","data":...}.
 * <ul>
 * <li>status: 200 success, 201 no data, 401 not logged in (HttpCodeInterceptor), 400 bad input,
 * 404 unknown endpoint, 500 server fault.</li>
 * <li>data: only when there is some. GsonConvert parses an object or array into the call's type
 * when status is 200; on any other status an object is read as a string map (errorData), so a
 * failure never carries an array. A JSON null would reach the app as a sentinel object, so the
 * key is left out instead.</li>
 * </ul>
 */
public final class Reply {
    public static final int OK = 200;
    public static final int NO_DATA = 201;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;

    public final int status;
    public final String msg;
    /** Anything Gson can write (JsonElement, Map, List, a plain object, String, Number); may be null. */
    public final Object data;

    private Reply(int status, String msg, Object data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok() {
        return new Reply(OK, "success", null);
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "success", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(OK, msg, data);
    }

    /** 201: the app dismisses its wait dialog and shows "暂无数据". */
    public static Reply noData() {
        return new Reply(NO_DATA, "暂无数据", null);
    }

    public static Reply fail(String msg) {
        return new Reply(BAD_REQUEST, msg, null);
    }

    public static Reply fail(int status, String msg) {
        return new Reply(status, msg, null);
    }

    /** 401: the app logs the user off and opens the login screen. */
    public static Reply unauthorized() {
        return new Reply(UNAUTHORIZED, "登录已失效，请重新登录", null);
    }

    public String toJson(Gson gson) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg == null ? "" : msg);
        if (data != null) {
            JsonElement element = data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data);
            if (!element.isJsonNull()) envelope.add("data", element);
        }
        return gson.toJson(envelope);
    }

    /**
     * Thrown by a handler (or by {@link Params#require}) to answer with a failure at once.
     */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public final Reply reply;

        public Failure(Reply reply) {
            super(reply.msg, null, false, false);
            this.reply = reply;
        }

        public Failure(String msg) {
            this(Reply.fail(msg));
        }
    }
}
