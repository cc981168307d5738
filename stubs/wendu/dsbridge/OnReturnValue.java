package wendu.dsbridge;

/**
 * Replacement for DSBridge's OnReturnValue (DSBridge-Android is not served here): receives the value a JS handler
 * called through DWebView.callHandler returns.
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
