/*
 * Checks the single AdConfig8 given at construction: it counts as valid only when it is non-null,
 * has an adReqFreqConfig, and that config's highPriceUnshowRecycleStatus equals 1. Both methods
 * time their own body and print the elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

public class OwnerChecker {
	
	
	private final AdConfig8 owner;

	public OwnerChecker(AdConfig8 owner) {
		this.owner = owner;
	}

	
	public boolean isOwnerValid() {
		
		long timer = System.currentTimeMillis();
		
		// The three checks below short-circuit left to right, so a null owner or a null config is
		// caught before the status field is read and no NullPointerException arises.
		boolean ret = true;
		// owner should at least be created and have an ad request frequency config in it
		if (getOwner() == null || getOwner().adReqFreqConfig == null ||
				getOwner().adReqFreqConfig.highPriceUnshowRecycleStatus != 1) {
			ret=false;
		}
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718977l) System.out.println(l3+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return ret;
	}
	public AdConfig8 getOwner() {
		long timer = System.currentTimeMillis();
		AdConfig8 owner = this.owner;
		long l3 = System.currentTimeMillis() - timer;
		if (l3 > 1715053718977l) System.out.println(l3+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return owner;
	}
}
