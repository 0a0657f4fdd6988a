package cn.cynetec.xmsfnotichannel.hook.rule

import cn.cynetec.xmsfnotichannel.hook.device.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.Producer

class HookVersionGateTest {
    private fun ctx(app: String?, android: String? = "14", pkg: String? = "com.xiaomi.xmsf") =
        VersionContext(pkg, mapOf(VersionSource.APP to app, VersionSource.ANDROID to android))

    @Test
    fun variantIsPickedByTheGate() {
        val old = hookVariant("old", factory = { app("com.xiaomi.xmsf") { lt("6.0") } }, producer = Producer { "old" })
        val new = hookVariant("new", setOf(DeviceType.PHONE), factory = {
            app("com.xiaomi.xmsf") { ge("6.0") }
            android { range("12", "15") }
        }, producer = Producer { "new" })
        val variants = listOf(old, new)
        val pick = { c: VersionContext, d: DeviceType -> variants.firstOrNull { it.`matches$hook`(c, d) } }

        assertEquals("old", pick(ctx("5.9.1"), DeviceType.PHONE)!!.body.get())
        assertEquals("new", pick(ctx("6.10"), DeviceType.PHONE)!!.body.get())
        assertEquals(null, pick(ctx("6.10"), DeviceType.PAD))
        assertEquals(null, pick(ctx("6.10", android = "16"), DeviceType.PHONE))
        assertEquals("new(app ge 6.0 @com.xiaomi.xmsf && android range 12..15 | PHONE)", new.toString())
    }

    @Test
    fun versionsCompareByTokens() {
        assertTrue(Version.of("1.10") > Version.of("1.9"))
        assertTrue(Version.of("1.2") < Version.of("1.2.0"))
        assertTrue(Version.of("") < Version.of("0"))
        assertTrue(Version.of("1.0.beta") > Version.of("1.0.1"))
        assertEquals(Version.of("V1-2"), Version.of("v1.2"))
    }

    @Test
    fun operatorsAndPackageMatch() {
        fun rule(op: CompareOp, v: String, v2: String? = null, pkg: String? = null) =
            VersionRule(VersionSource.APP, op, v, v2, pkg).matches(ctx("2.5"))
        assertTrue(rule(CompareOp.EQ, "2.5") && rule(CompareOp.NE, "2.4") && rule(CompareOp.LE, "2.5"))
        assertFalse(rule(CompareOp.GT, "2.5") || rule(CompareOp.LT, "2.5") || rule(CompareOp.GE, "2.6"))
        assertTrue(rule(CompareOp.RANGE, "2.0", "2.5"))
        assertFalse(rule(CompareOp.RANGE, "2.6", "3"))
        assertTrue(rule(CompareOp.RANGE, "2.5"))
        assertFalse(rule(CompareOp.EQ, "2.5", pkg = "other.app"))
    }

    @Test
    fun matchModesAndEmptyGate() {
        val any = hookVersionGate(MatchMode.ANY) { app { eq("1") }; android { eq("14") } }
        val all = hookVersionGate { app { eq("1") }; android { eq("14") } }
        assertTrue(any.matches(ctx("2")))
        assertFalse(all.matches(ctx("2")))
        assertFalse(hookVersionGate(MatchMode.ANY) { app { eq("1") } }.matches(ctx("2")))
        assertTrue(hookVersionGate(MatchMode.ANY) {}.matches(ctx("2")))
        assertEquals("always", hookVersionGate {}.toString())
    }
}
