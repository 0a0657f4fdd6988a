/*
 * Evaluates a list of VersionRule objects against a VersionContext, requiring all of them under
 * ALL and at least one otherwise; an empty list always matches.
 */
package cn.cynetec.xmsfnotichannel.hook.rule;

import java.util.List;

import unnamed.IterableUtils;

/** 一组 [VersionRule] 与 [MatchMode] 的组合。 */
public final class HookVersionGate {

    private final List<VersionRule> rules;
    private final MatchMode     mode;

    public HookVersionGate(List<VersionRule> rules, MatchMode mode) {
        this.rules = rules;
        this.mode  = mode;
    }
    public HookVersionGate(List<VersionRule> rules) {
        this(rules, MatchMode.ALL);
    }

    public MatchMode getMode() {
        return mode;
    }

    public List<VersionRule> getRules() {
        return rules;
    }

    public boolean matches(VersionContext ctx) {
        // Checked first so an empty list matches in both modes, including ANY, which would
        // otherwise return false.
        if (rules.isEmpty()) return true;

        if (mode == MatchMode.ALL) {
            for (VersionRule rule : rules) {
                if (!rule.matches$hook(ctx)) return false;
            }
            return true;
        }

        // Any mode other than ALL reaches here; for example, rules evaluating to [false, true]
        // give true at the second rule.
        for (VersionRule rule : rules) {
            if (rule.matches$hook(ctx)) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        if (rules.isEmpty()) return "always";
        return IterableUtils.joinToString(
                rules,
                (mode == MatchMode.ALL) ? " && " : " || ",
                null, null, null, 62
        );
    }
}
