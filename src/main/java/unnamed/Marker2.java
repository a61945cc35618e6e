package unnamed;

/**
 * 标识性接口
 */
public interface Marker2 {

}
