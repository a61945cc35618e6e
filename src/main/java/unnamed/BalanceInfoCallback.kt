package unnamed

interface BalanceInfoCallback {
    /**
     * Callback interface for handling balance information.
     */

    fun balanceInfoCallback(balanceInfo: DramaModels.BalanceInfo)
    // Method to be implemented to handle the callback with balance information.
}
