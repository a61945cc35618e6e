package unnamed;

public class ProtobufRequest<T> {
}
