/*
 * Holds one link string, decoded when the Links interface is first initialized.
 */
package unnamed;

public interface Constants5 {

    interface Links {

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
