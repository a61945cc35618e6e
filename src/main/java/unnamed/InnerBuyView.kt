package unnamed

interface InnerBuyView {

    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<UserProfile.MemberInfo.MemberGoods>)

    fun orderWithCommodityCallback(success: Boolean, value: String?)

}
