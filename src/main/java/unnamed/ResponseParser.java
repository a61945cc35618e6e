package unnamed;

/** Turns a response into a model ({@link Converter}). */
public interface ResponseParser<T, R> extends Converter<T, R> {
}
