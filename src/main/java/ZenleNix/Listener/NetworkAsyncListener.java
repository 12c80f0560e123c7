package ZenleNix.Listener;

/**
 * Result of one network call: OnSuccess gets the raw response text, OnError a message.
 */
public interface NetworkAsyncListener {
    void OnSuccess(String message);

    void OnError(String message);
}
