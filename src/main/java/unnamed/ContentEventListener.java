package unnamed;

/**
 * 用于监听Content 数据成功或失败状态
 */
public interface ContentEventListener {
	
	/**
	 * 内容数据展示
	 */
	void onContentImpression(String number);
	
	/**
	 * 广告内容数据展示
	 */
	void onAdImpression(String number);
	
	/**
	 * 获取内容数据错误时触发
	 */
	void loadDataError(String message);
	
	/**
	 * 内容数据点击后触发
	 */
	void onContentClick();
	
	/**
	 * 广告内容数据点击后触发
	 */
	void onAdClick();
}
