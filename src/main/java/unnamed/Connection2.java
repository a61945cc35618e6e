package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface Connection2 {
    void addHeader(String key, String value);

    void execute() throws IOException;

    boolean setBodyLength(String length, long contentLength);

    boolean setRequestMethod2(String requestMethod) throws ProtocolException;

    InputStream getInputStream() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String key);

    Map<String, List<String>> getResponseHeaders();

    void disconnect();

    Map<String, List<String>> getRequestHeaders();

}
