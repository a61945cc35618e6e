package unnamed;

/** The Kuaishou (kuaishousource/k) source's loader factory under the name its initializer registers: the {@link KsAdLoader} creator. */
public class AdLoaderFactory3 extends KsAdLoader {
}
