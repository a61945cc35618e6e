package unnamed;

public class RunnableHolder {
}
