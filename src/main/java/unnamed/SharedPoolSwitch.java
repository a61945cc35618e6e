package unnamed;

public class SharedPoolSwitch {
}
