@file:JvmName("HookVariantKt")

package cn.cynetec.xmsfnotichannel.hook.rule

import cn.cynetec.xmsfnotichannel.hook.device.DeviceType
import unnamed.Producer

/** 以 [hookVersionGate] 构建版本门控并创建 [HookVariant]。 */
fun hookVariant(
    name: String,
    mode: MatchMode = MatchMode.ALL,
    factory: HookVersionGateBuilder.() -> Unit,
    producer: Producer
): HookVariant = HookVariant(name, hookVersionGate(mode, factory), producer, null)

/** 同上，并附带设备类型集合 [set]。 */
fun hookVariant(
    name: String,
    set: Set<DeviceType>?,
    mode: MatchMode = MatchMode.ALL,
    factory: HookVersionGateBuilder.() -> Unit = {},
    producer: Producer
): HookVariant = HookVariant(name, hookVersionGate(mode, factory), producer, set)
