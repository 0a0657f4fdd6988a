/*
 * Unchecked exception whose message says why a hook was skipped.
 */
package cn.cynetec.xmsfnotichannel.hook.rule;

/** 表示 hook 被跳过的异常。 */
public final class HookSkippedException extends RuntimeException {
    public HookSkippedException(String message) {
        super(message);
    }
}
