package unnamed

/** The user's movie ticket balance ([UserInfo4]). */
typealias MovieTicketBalance = UserInfo4
