package unnamed;

public class ProxyCacheServer {
}
