package unnamed

/** The award that the new-user red pocket request answers: the same bean as [UserInfo3] (award and balances). */
typealias AwardResult = UserInfo3
