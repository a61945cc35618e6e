/*
 * Plain mutable holder with public value, key, name and enabled fields.
 */
package unnamed;

/*
  Data holder.
*/
public class DataHolder {
    public String value;
    public String key;
    public String name;
    public boolean enabled;

}
