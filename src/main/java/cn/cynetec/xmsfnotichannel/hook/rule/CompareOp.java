/*
 * Comparison operators for version rules; RANGE is the only one given both a start and an end
 * value by VersionRuleScope.
 */
package cn.cynetec.xmsfnotichannel.hook.rule;

import unnamed.EnumEntriesUtils;
import unnamed.EnumEntryList;

/** 比较操作 */
public enum CompareOp {
    GT,
    GE,
    LT,
    LE,
    EQ,
    NE,
    RANGE;

    private static final EnumEntryList $ENTRIES = EnumEntriesUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
