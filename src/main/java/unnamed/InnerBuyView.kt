/*
 * Receives carousel dramas with a centre index, goods configs and order results.
 */
package unnamed

interface InnerBuyView {

    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<DramaModels.GoodsModel.GoodsConfig>)

    fun orderWithCommodityCallback(success: Boolean, value: String?)

}
