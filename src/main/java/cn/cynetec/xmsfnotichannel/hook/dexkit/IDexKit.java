/*
 * Finds one member through a DexKitBridge; passed with a key to DexKit.findMember.
 */
package cn.cynetec.xmsfnotichannel.hook.dexkit;

import org.luckypray.dexkit.DexKitBridge;

import unnamed.MemberResult;

public interface IDexKit {
    MemberResult dexkit(DexKitBridge bridge);
}
