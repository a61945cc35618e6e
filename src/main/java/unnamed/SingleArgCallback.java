package unnamed;

public interface SingleArgCallback {
    Object invoke(Object obj);
}
