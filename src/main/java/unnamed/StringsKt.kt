package unnamed

class StringsKt private constructor() : StringsKtPart()
