package unnamed;

public interface SingleArgCallback {
}
