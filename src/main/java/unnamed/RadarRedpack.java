package unnamed;

public class RadarRedpack {
}
