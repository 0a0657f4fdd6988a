/*
 * Collects version rules from per-source DSL scopes or direct calls, then freezes them together
 * with the match mode into a gate.
 */
package cn.cynetec.xmsfnotichannel.hook.rule

/** [HookVersionGate] 的构建器；收集 [VersionRule]，按 [MatchMode] 组合。 */
class HookVersionGateBuilder(private val mode: MatchMode) {
    private val rules = mutableListOf<VersionRule>()

    /**
     * Each scope gets its source, a package name that only app can pass, and a callback that
     * appends whatever the scope emits to rules.
     */
    private fun scope(source: VersionSource, s: String?, e: VersionRuleScope.() -> Unit) =
        e(VersionRuleScope(source, s) { rules += it as VersionRule })

    fun android(e: VersionRuleScope.() -> Unit) = scope(VersionSource.ANDROID, null, e)
    fun miui(e: VersionRuleScope.() -> Unit) = scope(VersionSource.MIUI, null, e)
    fun hyperOs(e: VersionRuleScope.() -> Unit) = scope(VersionSource.HYPER_OS, null, e)
    fun app(s: String? = null, e: VersionRuleScope.() -> Unit) = scope(VersionSource.APP, s, e)

    /** 直接添加一条预构建的 [VersionRule]（不经由 DSL）。 */
    fun rule(rule: VersionRule) {
        rules += rule
    }

    /**
     * toList copies the rules, so later additions leave already built gates unchanged.
     */
    internal fun build() = HookVersionGate(rules.toList(), mode)
}
