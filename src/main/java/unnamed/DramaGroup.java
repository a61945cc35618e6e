/*
 * Plain holder for a titled list of drama items together with a total count.
 */
package unnamed;

import java.util.List;

public class DramaGroup {

  public String title;

  public int total;

  public List<DramaItem> items;
}
