package unnamed;

public class StringConstants {
    public interface Values {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
