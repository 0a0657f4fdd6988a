/*
 * Chooses how HookVersionGate combines its rules; getEntries returns a list built once from
 * values().
 */
package cn.cynetec.xmsfnotichannel.hook.rule;

import unnamed.EnumEntriesUtils;
import unnamed.EnumEntryList;

public enum MatchMode {
    /** 所有规则需满足（AND）—— 默认 */
    ALL,
    /** 任一规则满足即可（OR） */
    ANY;

    private static final EnumEntryList $ENTRIES = EnumEntriesUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
