/*
 * Holds eleven public string slots with no behaviour; each one starts as null.
 */
package unnamed;

public class ConfigBundle {
    public String slotA;
    public String slotB;
    public String slotC;
    public String slotD;
    public String slotE;
    public String slotF;
    public String slotG;
    public String slotH;
    public String slotI;
    public String slotJ;
    public String slotK;
}
