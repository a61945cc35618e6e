package unnamed;

public class PositionTypes {
}
