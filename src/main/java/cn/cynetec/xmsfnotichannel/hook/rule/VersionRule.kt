/*
 * Checks one version source from a context against the rule's bounds, and renders the rule as
 * readable text.
 */
package cn.cynetec.xmsfnotichannel.hook.rule

/** 将某个版本源的版本号按 [op] 与 [value]（区间时为 [value]..[value2]）比较的规则；[packageName] 仅对 APP 源生效。 */
data class VersionRule(
    val source: VersionSource,
    val op: CompareOp,
    val value: String,
    val value2: String? = null,
    val packageName: String? = null,
) {
    /** 判断该规则对给定的版本源值是否满足。 */
    internal fun matches(context: VersionContext): Boolean {
        // An APP rule with a package name fails for every other package; without a package name it
        // applies to all packages.
        if (source == VersionSource.APP && packageName != null && context.packageName != packageName)
            return false
        val v = Version.of(context.valueOf(source))
        val a = Version.of(value)
        // Without value2, a RANGE collapses to value..value and matches only that version.
        val b = Version.of(value2 ?: value)
        return when (op) {
            CompareOp.EQ -> v == a
            CompareOp.NE -> v != a
            CompareOp.GT -> v > a
            CompareOp.GE -> v >= a
            CompareOp.LT -> v < a
            CompareOp.LE -> v <= a
            // Both ends are inclusive, so range 10..12 accepts 10, 11.5 and 12.
            CompareOp.RANGE -> v >= a && v <= b
        }
    }

    /** 该规则的可读描述。 */
    override fun toString() = buildString {
        append(source.name.lowercase())
        append(' ')
        append(op.name.lowercase())
        append(' ')
        append(value)
        if (op == CompareOp.RANGE) append("..").append(value2)
        if (packageName != null) append(" @").append(packageName)
    }
}
