/*
 * Finds a list of members through a DexKitBridge; passed to DexKit.findMemberList.
 */
package cn.cynetec.xmsfnotichannel.hook.dexkit;

import java.util.List;

import org.luckypray.dexkit.DexKitBridge;

public interface IDexKitList {
    List<?> dexkit(DexKitBridge bridge);
}
