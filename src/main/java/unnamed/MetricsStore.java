package unnamed;

import java.util.List;

/** Metrics kept by group id. */
public interface MetricsStore {
    void clear();

    Metrics get(String groupId);

    List<Metrics> getAll();

    void insert(String groupId, Metrics metrics);

    /**
     * Matches by name, not group id, so several records can come back.
     */
    List<Metrics> findByName(String name);

    void update(String groupId, Metrics metrics);
}
