package unnamed;

public class TaskSnapshot {
}
