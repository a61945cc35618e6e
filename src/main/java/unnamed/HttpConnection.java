/*
 * Wraps a java.net URLConnection behind the Connection2 interface so callers can set headers and
 * method, connect, and read status, headers and body. The constructor opens the connection,
 * through a proxy if the options give one, turns off redirect following for HTTP and applies any
 * timeouts. The nested ConnectionFactory builds instances that share one options object, and
 * ConnectionOptions holds the nullable proxy and timeouts. Calls follow URLConnection order:
 * headers and method before execute, response reads after.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * HTTP连接类
 *
 *
 */
public class HttpConnection implements Connection2 {

    /**
     * HTTP URL连接
     */
    public URLConnection connection;

    /**
     * 默认构造函数
     * @param url 连接地址
     * @throws IOException I/O异常
     */
    public HttpConnection(String url) throws IOException {
        // Null options mean no proxy and default timeouts; only the redirect setting is applied.
        this(url, null);
    }

    /**
     * 自定义构造函数
     * @param url 连接地址
     * @param options 连接选项
     * @throws IOException I/O异常
     */
    public HttpConnection(String url, ConnectionOptions options) throws IOException {
        // new URL throws MalformedURLException, itself an IOException, for a malformed string.
        this(new URL(url), options);
    }

    /**
     * 自定义构造函数
     * @param url 连接地址
     * @param options 连接选项
     * @throws IOException I/O异常
     */
    public HttpConnection(URL url, ConnectionOptions options) throws IOException {
        // The proxy is used only when both the options and their proxy are non-null; otherwise the
        // default route applies.
        if (null != options && null != ConnectionOptions.getProxy(options)) {
            connection = url.openConnection(ConnectionOptions.getProxy(options));
        } else {
            connection = url.openConnection();
        }
        // With redirects off, a 3xx status and its Location header reach the caller; non-HTTP
        // connections such as file URLs skip this.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
        if (null != options) {
            // Timeouts are boxed so null leaves the URLConnection default untouched; a value of 0
            // passes through and means no timeout.
            if (null != ConnectionOptions.getReadTimeout(options)) {
                connection.setReadTimeout(ConnectionOptions.getReadTimeout(options));
            }
            if (null != ConnectionOptions.getConnectTimeout(options)) {
                connection.setConnectTimeout(ConnectionOptions.getConnectTimeout(options));
            }
        }
    }

    @Override
    public void addHeader(String key, String value) {
        // addRequestProperty appends rather than replaces, so a repeated key gets several values;
        // it throws IllegalStateException once connected.
        connection.addRequestProperty(key, value);
    }

    @Override
    public void execute() throws IOException {
        // URLConnection ignores a second connect call once connected.
        connection.connect();
    }

    @Override
    public boolean setBodyLength(String length, long contentLength) {
        // Reports false for every input and sets no body length.
        return false;
    }

    @Override
    public boolean setRequestMethod2(String requestMethod) throws ProtocolException {
        // Only HTTP connections accept a method; others return false unchanged, and an unknown
        // method throws ProtocolException.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(requestMethod);
            return true;
        }
        return false;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Non-HTTP connections yield 0; for HTTP this connects implicitly if needed.
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }

        return 0;
    }

    @Override
    public String getResponseHeaderField(String key) {
        // Gives null when the field is absent.
        return connection.getHeaderField(key);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public void disconnect() {
        try {
            // Closes the response stream, not the connection; getInputStream connects if needed,
            // and its IOException, as on an HTTP error status, is swallowed.
            connection.getInputStream().close();
        } catch (IOException e) {
            // ignore exception
        }
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        // getRequestProperties throws IllegalStateException once connected.
        return connection.getRequestProperties();
    }

    /**
     * HTTP URL连接工厂
     */
    public static class ConnectionFactory implements ConnectionFactoryProvider.StreamFactory {

        /**
         * 连接选项
         */
        private final ConnectionOptions options;

        /**
         * 默认构造函数
         */
        public ConnectionFactory() {
            // Without options, each connection has no proxy and default timeouts.
            this(null);
        }

        /**
         * 自定义构造函数
         * @param options 连接选项
         */
        public ConnectionFactory(ConnectionOptions options) {
            // Every connection this factory makes reads this same object, so later setter calls on
            // it affect later connections.
            this.options = options;
        }

        /**
         * Takes an already parsed URL, skipping the string parsing done by create.
         */
        public Connection2 openUrl(URL url) throws IOException {
            return new HttpConnection(url, options);
        }

        @Override
        public Connection2 create(String path) throws IOException {
            return new HttpConnection(path, options);
        }
    }

    /**
     * HTTP URL连接选项
     */
    public static class ConnectionOptions {

        /**
         * 读取超时时间
         */
        private Integer readTimeout;

        /**
         * 连接超时时间
         */
        private Integer connectTimeout;

        /**
         * 代理设置
         */
        private Proxy proxy;

        /**
         * These static getters dereference the given options and throw on null, which is why the
         * constructor checks options first.
         */
        public static Integer getReadTimeout(ConnectionOptions options) {
            return options.readTimeout;
        }

        public static Integer getConnectTimeout(ConnectionOptions options) {
            return options.connectTimeout;
        }

        public static Proxy getProxy(ConnectionOptions options) {
            return options.proxy;
        }

        public ConnectionOptions setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        /**
         * Setters return this for chaining, e.g. new
         * ConnectionOptions().setReadTimeout(5000).setConnectTimeout(3000).
         */
        public ConnectionOptions setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public ConnectionOptions setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
    }
}
