package unnamed;

public class MmkvAdCounter {
}
