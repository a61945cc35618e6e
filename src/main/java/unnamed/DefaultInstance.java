/*
 * Exposes one shared DefaultInstance; the nested holder's static field is created on the first
 * getInstance call, through JVM class initialization.
 */
package unnamed;

public class DefaultInstance extends AbstractConfig {
	// 单例实现
	public static class InstanceHolder {
		private static final DefaultInstance INSTANCE = new DefaultInstance();

		private InstanceHolder() {}

		public static DefaultInstance getInstance() {
			return INSTANCE;
		}
	}
	public static DefaultInstance getInstance() {
		return InstanceHolder.getInstance();
	}

	private DefaultInstance() {} 	// 私有构造方法，防止外部new对象
}
