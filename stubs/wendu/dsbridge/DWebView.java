/*
 * Handler calls wait in a list until dispatchStartupQueue sends them and sets the list to null;
 * after that, calls go straight to the page. Loading a URL that does not start with "javascript:",
 * or reloading, makes a fresh list. callHandler numbers calls from one and keeps each
 * OnReturnValue until the page sends a completed value for that id.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for DSBridge's DWebView (DSBridge-Android is not served here), written from the app's calls on top of
 * the X5 WebView stand-in, with DSBridge's protocol so that pages using dsbridge.js work:
 * <ul>
 * <li>Java objects registered by namespace ({@link #addJavascriptObject}) are called by the page through the
 * "_dsbridge" interface: {@code _dsbridge.call("namespace.method", "{\"data\":arg,\"_dscbstub\":\"cb\"}")}. Only
 * methods annotated {@link JavascriptInterface} are reached: {@code method(Object)} answers at once (JSON
 * {@code {"code":0,"data":ret}}), {@code method(Object, CompletionHandler)} answers later by evaluating
 * {@code cb(ret.data)} in the page.</li>
 * <li>{@link #callHandler} evaluates {@code window._handleMessageFromNative({method, callbackId, data})} (queued until
 * the page has called "_dsb.dsinit"); the page answers through "_dsb.returnValue", which hands the value to the
 * OnReturnValue on the main thread.</li>
 * </ul>
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String INNER_NAMESPACE = "_dsb";
    private static final String TAG = "dsBridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<CallInfo> callInfoList = new ArrayList<>();
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new InnerJavascriptInterface(), BRIDGE_NAME);
        addJavascriptObject(new InnerJavascriptObject(), INNER_NAMESPACE);
    }

    /** Registers a Java object whose @JavascriptInterface methods the page may call as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Calls the page's JS handler {@code method} with {@code args}; its return value goes to {@code handler}. */
    public synchronized <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        CallInfo callInfo = new CallInfo(method, ++callID, args);
        if (handler != null) {
            handlerMap.put(callInfo.callbackId, handler);
        }
        if (callInfoList != null) {
            callInfoList.add(callInfo);
        } else {
            dispatchJavascriptCall(callInfo);
        }
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, null, handler);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    /** Evaluates a script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DWebView.super.evaluateJavascript(script, null);
            }
        });
    }

    /** A new page: calls to its handlers wait until it has initialised dsbridge. */
    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            synchronized (this) {
                callInfoList = new ArrayList<>();
            }
        }
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        synchronized (this) {
            callInfoList = new ArrayList<>();
        }
        super.reload();
    }

    private void dispatchJavascriptCall(CallInfo info) {
        evaluateJavascript(String.format("window._handleMessageFromNative(%s)", info.toString()));
    }

    private synchronized void dispatchStartupQueue() {
        if (callInfoList != null) {
            for (CallInfo info : callInfoList) {
                dispatchJavascriptCall(info);
            }
            callInfoList = null;
        }
    }

    private void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static String[] parseNamespace(String method) {
        int pos = method.lastIndexOf('.');
        String namespace = "";
        if (pos != -1) {
            namespace = method.substring(0, pos);
            method = method.substring(pos + 1);
        }
        return new String[]{namespace, method};
    }

    /** The one interface the page's dsbridge.js talks to. */
    private class InnerJavascriptInterface {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String[] nameStr = parseNamespace(methodName.trim());
            String name = nameStr[1];
            Object jsb = javaScriptNamespaceInterfaces.get(nameStr[0]);
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
            } catch (JSONException ignored) {
            }
            if (jsb == null) {
                Log.w(TAG, "Js bridge called, but no JavascriptInterface object for namespace \"" + nameStr[0] + "\"");
                return ret.toString();
            }
            Object arg = null;
            String callback = null;
            try {
                JSONObject args = new JSONObject(argStr);
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
                if (args.has("data")) {
                    arg = args.get("data");
                }
            } catch (JSONException e) {
                Log.w(TAG, "The argument of \"" + methodName + "\" must be a JSON object string");
                return ret.toString();
            }
            Class<?> cls = jsb.getClass();
            Method method = null;
            boolean async = false;
            try {
                method = cls.getMethod(name, Object.class, CompletionHandler.class);
                async = true;
            } catch (NoSuchMethodException e) {
                try {
                    method = cls.getMethod(name, Object.class);
                } catch (NoSuchMethodException ignored) {
                }
            }
            if (method == null || method.getAnnotation(JavascriptInterface.class) == null) {
                Log.w(TAG, "No @JavascriptInterface method \"" + name + "\" in namespace \"" + nameStr[0] + "\"");
                return ret.toString();
            }
            method.setAccessible(true);
            try {
                if (async) {
                    method.invoke(jsb, arg, new PageCompletionHandler(callback));
                    ret.put("code", 0);
                } else {
                    Object retData = method.invoke(jsb, arg);
                    ret.put("code", 0);
                    ret.put("data", retData);
                }
            } catch (Exception e) {
                Log.w(TAG, "Call failed: the parameter of \"" + name + "\" in Java is invalid.", e);
            }
            return ret.toString();
        }
    }

    /** Hands an asynchronous result back to the page's callback. */
    private class PageCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object retValue, boolean complete) {
            if (callback == null) {
                return;
            }
            try {
                JSONObject ret = new JSONObject();
                ret.put("code", 0);
                ret.put("data", retValue);
                String script = String.format("%s(%s.data);", callback, ret.toString());
                if (complete) {
                    script += "delete window." + callback;
                }
                evaluateJavascript(script);
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        }
    }

    /** The bridge's own namespace "_dsb": page start-up, handler return values, method look-up. */
    private class InnerJavascriptObject {
        /**
         * The _dsb namespace here has only dsinit, returnValue and hasNativeMethod; the library's
         * also offers page closing and dialog-blocking control, so a page calling those gets code
         * -1 from call().
         */
        @JavascriptInterface
        public void dsinit(Object args) {
            dispatchStartupQueue();
        }

        @JavascriptInterface
        public void returnValue(final Object args) {
            runOnMainThread(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    if (!(args instanceof JSONObject)) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) args;
                    try {
                        int id = jsonObject.getInt("id");
                        boolean isCompleted = jsonObject.optBoolean("complete", true);
                        OnReturnValue handler = handlerMap.get(id);
                        Object data = jsonObject.has("data") ? jsonObject.get("data") : null;
                        if (handler != null) {
                            handler.onValue(data);
                            if (isCompleted) {
                                handlerMap.remove(id);
                            }
                        }
                    } catch (JSONException e) {
                        Log.w(TAG, e);
                    }
                }
            });
        }

        @JavascriptInterface
        public boolean hasNativeMethod(Object args) throws JSONException {
            JSONObject jsonObject = (JSONObject) args;
            String[] nameStr = parseNamespace(jsonObject.getString("name").trim());
            String type = jsonObject.optString("type", "all").trim();
            Object jsb = javaScriptNamespaceInterfaces.get(nameStr[0]);
            if (jsb == null) {
                return false;
            }
            boolean async = false;
            boolean sync = false;
            try {
                async = jsb.getClass().getMethod(nameStr[1], Object.class, CompletionHandler.class)
                        .getAnnotation(JavascriptInterface.class) != null;
            } catch (NoSuchMethodException ignored) {
            }
            try {
                sync = jsb.getClass().getMethod(nameStr[1], Object.class)
                        .getAnnotation(JavascriptInterface.class) != null;
            } catch (NoSuchMethodException ignored) {
            }
            if ("asyn".equals(type)) {
                return async;
            }
            if ("syn".equals(type)) {
                return sync;
            }
            return async || sync;
        }
    }

    private static class CallInfo {
        private final String data;
        private final int callbackId;
        private final String method;

        CallInfo(String handlerName, int id, Object[] args) {
            if (args == null) {
                args = new Object[0];
            }
            data = new JSONArray(Arrays.asList(args)).toString();
            callbackId = id;
            method = handlerName;
        }

        @Override
        public String toString() {
            JSONObject jo = new JSONObject();
            try {
                jo.put("method", method);
                jo.put("callbackId", callbackId);
                jo.put("data", data);
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
            return jo.toString();
        }
    }
}
