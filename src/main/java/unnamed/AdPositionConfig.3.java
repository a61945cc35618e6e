package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoHolder {
	public static final int LEVEL_ERROR = 3;
	private long createdAt;
	private long durationMillis;
	private long expiryTimestamp;
	private String appVersion;
	private JSONObject extraJson;
	private List<String> tags;
	private String alias;
	private String address;
	private String address2;
	private String genre;
	private double averagePrice = -1;
	private int limit = Integer.MAX_VALUE;
	private double threshold = -1;
	private Boolean autoReload = null;

	public void setAddress(String s) {
		long currentTimeMillis = System.currentTimeMillis();
		address2 = s;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718931L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setTags(List<String> list) {
		long currentTimeMillis = System.currentTimeMillis();
		tags = list;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718934L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getSummary() {
		long currentTimeMillis = System.currentTimeMillis();
		String s = appVersion;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718933L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}

	public void setPriority2(int i) {
		long currentTimeMillis = System.currentTimeMillis();
		limit = i;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718934L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setGenre(String s) {
		long currentTimeMillis = System.currentTimeMillis();
		genre = s;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718931L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setScore(double d) {
		long currentTimeMillis = System.currentTimeMillis();
		averagePrice = d;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718933L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getAddress() {
		long currentTimeMillis = System.currentTimeMillis();
		String str = address2;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718931L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public long getCreatedAt2() {
		long currentTimeMillis = System.currentTimeMillis();
		long j = createdAt;
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715053718931L) {
			System.out.println(currentTimeMillis2 + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return j;
	}

	public long getRemaining() {
		long currentTimeMillis = System.currentTimeMillis();
		long j = durationMillis;
		if (j <= 0) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1715053718931L) {
				System.out.println(currentTimeMillis2 + ShellUtils.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		} else {
			long max = Math.max(0, expiryTimestamp - j);
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1715053718931L) {
				System.out.println(currentTimeMillis3 + ShellUtils.decode(new byte[]{}, new byte[]{}));
			}
			return max;
		}
	}

	public Boolean getEnabled() {
		long currentTimeMillis = System.currentTimeMillis();
		Boolean bool = autoReload;
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715053718933L) {
			System.out.println(currentTimeMillis2 + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return bool;
	}
}
