package wendu.dsbridge;

/**
 * Replacement for DSBridge's CompletionHandler (DSBridge-Android is not served here), written from the app's calls:
 * an asynchronous JS-call handler hands its result back to the page through it.
 */
public interface CompletionHandler<T> {
    /** The final result; the page's callback is removed afterwards. */
    void complete(T retValue);

    /** Done, without a result. */
    void complete();

    /** An intermediate result; the page's callback stays. */
    void setProgressData(T value);
}
