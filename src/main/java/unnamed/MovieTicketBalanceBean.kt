package unnamed

/** The user's movie ticket balance ([UserInfo4]). */
typealias MovieTicketBalanceBean = UserInfo4
