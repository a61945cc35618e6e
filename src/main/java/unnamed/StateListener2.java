package unnamed;

public class StateListener2 {
}
