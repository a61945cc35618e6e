/*
 * Seven string constants, each produced by StringDecoder.decode when the interface is initialized.
 * Any class that implements or references the interface shares them.
 */
package unnamed;

public interface ParamKeys {

    String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String sixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String seventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
