package unnamed;

public class RemoteServiceBridge<T0, T1> {
}
