package unnamed;

/** The Baidu (baidusource/B) source's loader factory under the name its initializer registers: the {@link BaiduSdkAdapter} creator. */
public class AdLoaderFactory4 extends BaiduSdkAdapter {
}
