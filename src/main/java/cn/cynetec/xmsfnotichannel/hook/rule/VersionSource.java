/*
 * Where a version rule reads its version from; getEntries exposes a list built once from values().
 */
package cn.cynetec.xmsfnotichannel.hook.rule;

import unnamed.EnumEntriesUtils;
import unnamed.EnumEntryList;

/** 版本号来源 */
public enum VersionSource {
    ANDROID,
    HYPER_OS,
    MIUI,
    APP;

    private static final EnumEntryList $ENTRIES = EnumEntriesUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
