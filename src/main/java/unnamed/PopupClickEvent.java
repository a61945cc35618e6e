/*
 * Statistics payload for a popup click; each annotation maps its field to the reported property
 * name.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopupClickEvent extends JsonSerializable {
    @AutoSensorsField("pop_id")
    public String popId;

    @AutoSensorsField("pop_title")
    public String title;

    @AutoSensorsField("pop_button_element")
    public String buttonElement;

    @AutoSensorsField("action")
    public String action;
}
