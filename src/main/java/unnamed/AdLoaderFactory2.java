package unnamed;

/** The GDT (gdtsource/G) source's loader factory under the name its initializer registers: the {@link GdtAdLoader} creator. */
public class AdLoaderFactory2 extends GdtAdLoader {
}
