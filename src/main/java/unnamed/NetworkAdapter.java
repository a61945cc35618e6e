package unnamed;

public class NetworkAdapter {
}
