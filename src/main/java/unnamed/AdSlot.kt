package unnamed

/** The ad slot that the main business service hands the host ([com.syvetor.basis.componentprovider.main.IMainBusinessService.getSlot]); no member is read. */
class AdSlot
