package unnamed

// 仅承载继承来的成员，不可实例化。
class Utils private constructor()
