/*
 * Holds one device identifier; Lombok generates accessors, equals, hashCode and toString.
 */
package unnamed;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@Data
public class UserAuthInfo {

    /**机器码*/
    private String deviceId;
}
