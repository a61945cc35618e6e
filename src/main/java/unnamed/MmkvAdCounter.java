package unnamed;

/** The ad counter kept in MMKV ({@link AdCounter}). */
public class MmkvAdCounter extends AdCounter {
}
