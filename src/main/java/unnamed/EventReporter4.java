/*
 * Defines the reporting contract: events and errors tagged with a buried point, plus a request
 * call that returns an int.
 */
package unnamed;

public interface EventReporter4 {

    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String type, String eventId, String attrSet, int attrValue, String buriedPoint);

    void reportError(String type, String errorCode, String buriedPoint);

    int sendRequest(String url, String method, String body, boolean requestJson, boolean responseJson);
}
