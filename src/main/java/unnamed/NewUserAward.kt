package unnamed

/** The new-user award ([UserInfo3]). */
typealias NewUserAward = UserInfo3
