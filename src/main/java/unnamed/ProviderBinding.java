package unnamed;

public class ProviderBinding {
}
