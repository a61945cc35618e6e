package unnamed;

public interface RecordQuery {
}
