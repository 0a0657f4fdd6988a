/*
 * Gathers many small policies behind one class, whose type byte picks the behaviour where methods
 * differ, plus a companion of shared instances and standalone helpers. Layout goes through d and
 * h, which both hand totalSize, sizes and outPositions to ls.w for type 13 and to ls.z otherwise.
 * The companion helpers keep no state: the clamped methods feed findBestOffset, which repeatedly
 * queries pp.x, and isNewerVersion relies on splitVersion.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.WindowManager

class LayoutPolicy(val type: Byte) : qo1, vv1, u42, a2, r50, m00, ob, qb, br {
    override fun a(): Float {
        return 0.0f
    }

    override fun b(first: Any?, second: Any?): Boolean {
        return ug0.g(first, second)
    }

    override fun c(): Long {
        return ik.g.toLong()
    }

    /**
     * The last flag is false only for cj0.Ltr; any other direction, including null, passes true.
     */
    override fun d(density: cu?, totalSize: Int, sizes: IntArray, layoutDirection: cj0?, outPositions: IntArray) {
        when (type.toInt()) {
            13 -> if (layoutDirection == cj0.Ltr) ls.w(
                totalSize,
                sizes,
                outPositions,
                false
            ) else ls.w(totalSize, sizes, outPositions, true)
            else -> if (layoutDirection == cj0.Ltr) ls.z(
                totalSize,
                sizes,
                outPositions,
                false
            ) else ls.z(totalSize, sizes, outPositions, true)
        }

    }

    /**
     * Computes 1 - (1 - f)^3, which maps 0 to 0 and 1 to 1. For f = 0.5, t is 0.5, t cubed is
     * 0.125 and the result is 0.875.
     */
    override fun e(f: Float): Float {
        val t = 1.0f - f
        return 1.0f - Math.pow(t.toDouble(), 3.0).toFloat()
    }

    override fun f(): cg? {
        return null
    }

    /**
     * Builds q42 from the bounds in WindowManager.currentWindowMetrics, which exists from API
     * level 30, and from the display density.
     */
    override fun g(context: Context, target: g3): q42 {
        val wm = context.getSystemService(WindowManager::class.java)
        val density = context.resources.displayMetrics.density
        return q42(wm.currentWindowMetrics.bounds, density)
    }

    override fun h(density: cu?, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        when (type.toInt()) {
            13 -> ls.w(totalSize, sizes, outPositions, false)
            else -> ls.z(totalSize, sizes, outPositions, false)
        }

    }

    override fun i(): Float {
        return Float.NaN
    }

    fun DrawIcon(drawable: Drawable, composer: a80, changed: Int) {
        composer.W(257732500)
        // Adds 4 when composer.h reports the drawable, otherwise 2. With changed = 0, dirty is 4
        // or 2, and only 2 makes the second argument of N false.
        val dirty = changed or (if (composer.h(drawable)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = in1.f(gu0.a, xp.e)
            val invalid = composer.h(drawable)
            // Remembered block, recreated when the drawable changes.
            var drawBlock = composer.K()
            // A new lm0 holding the drawable is stored with e0 when composer.h flags the drawable
            // or the slot from K still equals un.a. Otherwise the cached block is reused.
            if (invalid || drawBlock === un.a) {
                val block = lm0(27.toByte())
                drawBlock = block
                block.e = drawable
                composer.e0(drawBlock)
            }
            hf.a(iz.r(modifier, drawBlock as e70), composer, 0)
        } else {
            composer.Q()
        }

        val scope = composer.r()
        if (scope != null) {
            val restart = w4(20.toByte())
            restart.e = this
            restart.f = drawable
            scope.d = restart
        }

    }

    suspend fun loadVersionName(context: Context): Any? {
        val result = ug0.C(
            bt.f,
            UpdateChecker(context, null, 2.toByte())
        )
        // The value from ug0.C must be a pe1, or the cast throws ClassCastException.
        return (result as pe1).d
    }

    /**
     * Each Long holds two floats, one in the high 32 bits and one in the low 32 bits. The result
     * repeats a single float in both halves.
     */
    fun combineMeasure(srcSize: Long, dstSize: Long): Long {
        return when (type.toInt()) {
            22 -> {
                val r = pp.r(srcSize, dstSize)
                (java.lang.Float.floatToRawIntBits(r).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                    r
                ).toLong() and 4294967295L)
            }
            else -> if (java.lang.Float.intBitsToFloat(
                    (srcSize shr 32).toInt()
                ) <= java.lang.Float.intBitsToFloat((dstSize shr 32).toInt())
                && java.lang.Float.intBitsToFloat((srcSize and 4294967295L).toInt()) <= java.lang.Float.intBitsToFloat(
                    (dstSize and 4294967295L).toInt()
                )
            ) {
                (java.lang.Float.floatToRawIntBits(1.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                    1.0f
                ).toLong() and 4294967295L)
            } else {
                // Reached when either half of srcSize is larger than the same half of dstSize, or
                // when a comparison involves NaN. Src (100, 50) against dst (200, 100) instead
                // returns 1.0f in both halves.
                val r = pp.r(srcSize, dstSize)
                (java.lang.Float.floatToRawIntBits(r).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                    r
                ).toLong() and 4294967295L)
            }
        }
    }

    /**
     * Only types 0, 13, 14, 20 and 21 have fixed names; every other type falls back to the
     * inherited toString.
     */
    override fun toString(): String {
        return when (type.toInt()) {
            0 -> "StructuralEqualityPolicy"
            13 -> "Arrangement#Center"
            14 -> "Arrangement#SpaceBetween"
            20 -> "Empty"
            21 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        val CENTER_ARRANGEMENT: LayoutPolicy = LayoutPolicy(0.toByte())
        val FIXED_ARRANGEMENT: LayoutPolicy = LayoutPolicy(1.toByte())
        val SIZE_HELPER: LayoutPolicy = LayoutPolicy(2.toByte())
        val STRUCTURAL_EQUALITY = w42()
        val SPACE_BETWEEN_ARRANGEMENT = an1(2.toByte())
        val ZERO_SPACING = an1(3.toByte())
        val DEFAULT_ARRANGEMENT = LayoutPolicy(4.toByte())

        val EMPTY_SPACING = LayoutPolicy(5.toByte())
        val DEFAULT_SPACING = an1(5.toByte())
        val COMPOSITION_ERROR_CONTEXT = LayoutPolicy(7.toByte())

        /**
         * Matches exact Double values only. So 4.5 gives gq(4.5, 4.5, 7.0, 11.0), while 5.0 or
         * 4.5000001 falls to gq(t, t, 7.0, 21.0).
         */
        fun bandForTemperature(temperatureC: Double): gq {
            return when (temperatureC) {
                1.5 -> gq(1.5, 1.5, 3.0, 5.5)
                3.0 -> gq(3.0, 3.0, 4.5, 7.0)
                4.5 -> gq(4.5, 4.5, 7.0, 11.0)
                6.0 -> gq(6.0, 6.0, 7.0, 11.0)
                7.0 -> gq(7.0, 7.0, 11.0, 21.0)
                9.0 -> gq(9.0, 9.0, 11.0, 21.0)
                11.0 -> gq(11.0, 11.0, 21.0, 21.0)
                21.0 -> gq(21.0, 21.0, 21.0, 21.0)
                else -> gq(temperatureC, temperatureC, 7.0, 21.0)
            }
        }

        /**
         * Starts at humidity and moves one unit per step, down when flex is true and up otherwise.
         * A candidate is kept only when its c beats the best band so far.
         */
        fun findBestOffset(execution: Double, temperatureCelsius: Double, humidity: Double, flex: Boolean): Double {
            var bestOffset = humidity
            var currentBand = pp.x(execution, temperatureCelsius, humidity)
            var challengeOffset = humidity
            // Step the offset until the band reaches the target or leaves 0..100.
            while (currentBand.c < temperatureCelsius && challengeOffset in 0.0..100.0) {
                challengeOffset += if (flex) -1.0 else 1.0
                val candidateBand = pp.x(execution, temperatureCelsius, challengeOffset)
                if (currentBand.c < candidateBand.c) {
                    bestOffset = challengeOffset
                    currentBand = candidateBand
                }
            }
            return bestOffset
        }

        fun targetTemperatureOffset(fa: fa0, i: Boolean): Double {
            val offset = humidityOffsetA(fa)
            return if (i) {
                // With i true, 6.0 applies only from 105 inclusive to 125 exclusive; NaN gets
                // 14.0.
                if (offset >= 105.0 && offset < 125.0) 6.0 else 14.0
            } else {
                18.0
            }
        }

        fun humidityOffsetA(fa: fa0): Double {
            // In both offset helpers, points holds one entry fewer than calibrationRatio.
            val calibrationRatio = doubleArrayOf(0.0, 71.0, 124.0, 253.0, 278.0, 300.0, 360.0)
            val points = doubleArrayOf(10.0, 0.0, 10.0, 0.0, 10.0, 0.0)
            return fq.E(fa, calibrationRatio, points)
        }

        fun humidityOffsetB(fa: fa0): Double {
            val calibrationRatio = doubleArrayOf(0.0, 38.0, 105.0, 140.0, 333.0, 360.0)
            val points = doubleArrayOf(-14.0, 10.0, -14.0, 10.0, -14.0)
            return fq.E(fa, calibrationRatio, points)
        }

        fun isNewerVersion(remote: String, current: String): Boolean {
            val remoteClean = yq1.I(yq1.I(yq1.M(remote).toString(), "v"), "V")
            val currentClean = yq1.I(yq1.I(yq1.M(current).toString(), "v"), "V")
            if (remoteClean == currentClean) return false
            val remoteParts = splitVersion(remoteClean)
            val currentParts = splitVersion(currentClean)
            val maxLen = maxOf(remoteParts.size, currentParts.size)
            for (i in 0 until maxLen) {
                // A position missing from the shorter list, or one where fr1.w yields null, counts
                // as 0. So trailing parts that count as 0 never make either side newer, and full
                // ties return false.
                val remotePart = remoteParts.getOrNull(i)?.let { fr1.w(it) } ?: 0
                val currentPart = currentParts.getOrNull(i)?.let { fr1.w(it) } ?: 0
                if (remotePart != currentPart) {
                    return remotePart > currentPart
                }
            }
            return false
        }

        private fun splitVersion(version: String): List<String> {
            // Splits at each '.', '-' or '+'. For example, "1.2-rc+5" yields ["1", "2", "rc",
            // "5"], adjacent delimiters give empty parts, and a trailing delimiter gives a final
            // empty string.
            val regex = Regex("[.\\-+]")
            val delimiters = regex.findAll(version).toList()
            if (delimiters.isEmpty()) {
                return v52.x(version)
            }
            val result = mutableListOf<String>()
            var start = 0
            for (match in delimiters) {
                result.add(version.substring(start, match.range.first))
                start = match.range.last + 1
            }
            result.add(version.substring(start, version.length))
            return result
        }

        fun clampedPercent(yx: yx1): Double {
            return clampedPercentIn(yx, 0.0, 100.0)
        }

        fun clampedPercentIn(yx: yx1, min: Double, max: Double): Double {
            // Searches downward from 100 with yx.b as the target, then hands the result with min
            // and max to vp.n. clampedValueIn searches upward from 0 instead.
            return vp.n(findBestOffset(yx.a, yx.b * 1.0, 100.0, true), min, max)
        }

        fun clampedValueIn(yx: yx1, min: Double, max: Double): Double {
            return vp.n(findBestOffset(yx.a, yx.b, 0.0, false), min, max)
        }
    }
}
