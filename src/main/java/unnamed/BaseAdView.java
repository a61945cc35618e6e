package unnamed;

import androidx.annotation.Nullable;

/** The native ad data that the renderers bind: the same object as {@link BaseNativeAdWrapper}, under the name its callers use. */
public abstract class BaseAdView<T> extends BaseNativeAdWrapper<T> {

    public BaseAdView(T t, @Nullable AdListener4 adListener) {
        super(t, adListener);
    }

    public void setRender(NativeAdRender render) {
        setContainer(render);
    }
}
