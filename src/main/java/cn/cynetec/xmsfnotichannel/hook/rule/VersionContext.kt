package cn.cynetec.xmsfnotichannel.hook.rule

/** 判定版本门控时各版本源的当前版本号，以及当前包名（只对 APP 源的规则有意义）。 */
class VersionContext(
    val packageName: String?,
    private val versions: Map<VersionSource, String?>,
) {
    /** 给定版本源的版本号；未知时为 null。 */
    fun valueOf(source: VersionSource): String? = versions[source]
}
