// Stand-in for the ibaboss date utilities (com.ibalife.ibaboss.utils.date), not served by any registry.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
