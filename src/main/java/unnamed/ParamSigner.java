/*
 * Interface for turning a map of string parameters into a signature string. It also nests five key
 * constants that are decoded once, when the nested interface is initialised.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamSigner {
    String sign(@NonNull Map<String, String> map);

    public interface Keys {
        String firstKey = StringDecoder.decode(new byte[0], new byte[0]);
        String secondKey = StringDecoder.decode(new byte[0], new byte[0]);
        String thirdKey = StringDecoder.decode(new byte[0], new byte[0]);
        String fourthKey = StringDecoder.decode(new byte[0], new byte[0]);
        String fifthKey = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
