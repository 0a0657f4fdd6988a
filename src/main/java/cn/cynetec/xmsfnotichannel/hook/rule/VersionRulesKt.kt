@file:JvmName("VersionRulesKt")

package cn.cynetec.xmsfnotichannel.hook.rule

/** 构建一个不可变 [HookVersionGate] 的 DSL 入口。 */
fun hookVersionGate(mode: MatchMode = MatchMode.ALL, factory: HookVersionGateBuilder.() -> Unit): HookVersionGate =
    HookVersionGateBuilder(mode).apply(factory).build()
