/*
 * Turns a version string into alternating number and text tokens and orders versions token by
 * token; equality also goes through that ordering.
 */
package cn.cynetec.xmsfnotichannel.hook.rule

/**
 * 一个版本字符串的可比较表示，由交替出现的数字/文本 token 序列构成。
 * 数字 token 数值比较，文本 token 按不区分大小写的字母序比较；较短的序列视作更小。
 */
class Version private constructor(val raw: String) : Comparable<Version> {
    private val tokens = tokenize(raw)

    /**
     * A number always sorts before text at the same position, so 1.2.3 is less than 1.2.beta.
     */
    sealed interface Token : Comparable<Token> {
        data class Num(val value: Long) : Token {
            override fun compareTo(other: Token) = when (other) {
                is Num -> value.compareTo(other.value)
                is Text -> -1
            }

            override fun toString() = value.toString()
        }

        data class Text(val value: String) : Token {
            override fun compareTo(other: Token) = when (other) {
                is Num -> 1
                is Text -> value.compareTo(other.value, ignoreCase = true)
            }

            override fun toString() = value
        }
    }

    /**
     * A missing token makes the shorter version smaller, so 1.2 is less than, and not equal to,
     * 1.2.0.
     */
    override fun compareTo(other: Version): Int {
        val count = maxOf(tokens.size, other.tokens.size)
        for (i in 0 until count) {
            val a = tokens.getOrNull(i) ?: return -1
            val b = other.tokens.getOrNull(i) ?: return 1
            val c = a.compareTo(b)
            if (c != 0) return c
        }
        return 0
    }

    override fun equals(other: Any?) = other is Version && compareTo(other) == 0

    override fun hashCode() = tokens.hashCode()

    override fun toString() = raw

    companion object {
        private val PATTERN = "([0-9]+)|([^0-9]+)".toRegex()
        private val SEPARATORS = charArrayOf('.', '-', '_', '+', '/', ':', ' ')

        /**
         * Separators are trimmed from text tokens and empty tokens are dropped, so 1.10-rc gives
         * 1, 10, rc; digit runs too long for a Long become 0.
         */
        private fun tokenize(s: String): List<Token> =
            PATTERN.findAll(s)
                .map { m ->
                    m.groups[1]?.value?.let { Token.Num(it.toLongOrNull() ?: 0L) }
                        ?: Token.Text(m.groups[2]?.value.orEmpty().trim(*SEPARATORS))
                }
                .filterNot { it is Token.Text && it.value.isEmpty() }
                .toList()

        /** 从版本字符串构建 [Version]。 */
        fun of(s: String?) = Version(s.orEmpty())

        /** 从版本号数字构建 [Version]。 */
        fun of(i: Int) = of(i.toString())

        /** 从版本号数字构建 [Version]。 */
        fun of(l: Long) = of(l.toString())
    }
}
