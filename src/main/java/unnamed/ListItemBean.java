/*
 * Plain holder of list row text and counts; rank may be null.
 */
package unnamed;

public class ListItemBean {

    public String title;
    public String subtitle;


    public int index;
    public int count;
    public int size;


    public Integer rank;

    public String label;
}
