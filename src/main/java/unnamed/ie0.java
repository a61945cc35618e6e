package unnamed;

/** A function of one argument (the content SDK's callback form). */
public interface ie0<P, R> {
    /**
     * Only one method, so a lambda can stand for it.
     */
    R invoke(P p);
}
