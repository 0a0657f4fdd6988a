/*
 * Edits filter-rule settings and notification-channel importance, and publishes results through
 * setValue on ControllerState fields. Rule counts and the summary both consider only the rules
 * from RuleManager that are enabled and have at least one pattern. Saving and applying to a
 * selection are handed to SaveTask and ApplyTask, launched on the scope taken from ViewModelHost.
 * applyRules does the channel work itself and reports how many channels changed.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilterRulesController {
    public ViewModelHost scope;
    public ControllerState state;
    public LazyValue nameFlow;
    public LazyValue rulesFlow;
    public RulesStore rulesStore;
    public String customRule;
    public Context context;

    /**
     * Enabling raises only channels at importance 0, setting them to 3. Disabling drops only
     * channels above 0, setting them to 0. Other channels are skipped. The local importance is
     * updated, and the count raised, only when the manager reports a change. Example: importances
     * [0, 2, 0] with enable true make two calls and return 2 if both succeed, leaving the 2
     * untouched.
     */
    public final int applyRules(ArrayList arrayList, boolean enable) {
        LazyValue managerValue = this.rulesFlow;
        Iterator it = arrayList.iterator();
        int count = 0;
        while (true) {
            int current = count;
            if (!it.hasNext()) {
                return current;
            }
            ChannelEntry next = (ChannelEntry) it.next();
            int importance = next.importance.get();
            boolean changed = false;
            if (enable) {
                if (importance == 0) {
                    changed = ((NotificationChannelManager) managerValue.getValue()).setChannelImportance(next.channelId, 3);
                }
            } else if (importance > 0) {
                changed = ((NotificationChannelManager) managerValue.getValue()).setChannelImportance(next.channelId, 0);
            }
            if (changed) {
                if (!enable) {
                    next.importance.set(0);
                } else {
                    next.importance.set(3);
                }
                count = current + 1;
            } else {
                count = current;
            }
        }
    }

    public final void saveRules(boolean z) {
        // The getClass calls throw NullPointerException if the config or customRule is null, so
        // customRule must be set before saving.
        RuleConfig config = (RuleConfig) this.nameFlow.getValue();
        String rule = this.customRule;
        config.getClass();
        rule.getClass();
        config.customRule = rule;
        // The summary and the saved flag are updated on the calling thread; the remaining work
        // runs afterwards in a launched SaveTask.
        String summary = buildRuleSummary();
        this.state.ruleSummary.setValue(summary);
        this.state.saved.setValue(Boolean.TRUE);
        if (z) {
            ModeRegistry.refresh();
        }
        SharedUtils.launchTask(CoroutineHelpers.scopeOf(this.scope), null, new SaveTask(this, null, (byte) 1), 3);
    }

    public final String getSelectedCountText() {
        Context context = this.context;
        RuleManager ruleManager = RuleManager.instance;
        ArrayList allRules = RuleManager.getAllRules();
        int i = 0;
        Iterator it = allRules.iterator();
        while (it.hasNext()) {
            RuleItem item = (RuleItem) it.next();
            // Uses the same filter as buildRuleSummary, so the count equals the number of titles
            // in the summary. The increment sits inside the condition so that a wrap to a negative
            // value throws.
            if (item.enabled && !item.patterns.isEmpty() && (i = i + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        String string = context.getString(R.string.boxer_mode_selected, new Object[]{Integer.valueOf(i)});
        string.getClass();
        return string;
    }

    public final void runIfSelected(boolean enabled) {
        Collection collection;
        Context context = this.context;
        // A null selection counts as empty. In that case nothing is launched, and a short toast
        // reports that nothing is selected.
        List list = (List) this.state.selection.getValue();
        if (list != null) {
            collection = list;
        } else {
            collection = new ArrayList();
        }
        if (collection.isEmpty()) {
            String string = context.getString(R.string.apply_to_selected_not_selected_notice);
            string.getClass();
            Toast toast = Toast.makeText(context, string, 0);
            toast.show();
            return;
        }
        SharedUtils.launchTask(CoroutineHelpers.scopeOf(this.scope), null, new ApplyTask(this, enabled, null, (byte) 0), 3);
    }

    /**
     * Joins the enabled rule titles with " + ", then appends the custom rule with its prefix
     * unless it is blank. When nothing is left to join, it returns the fixed no-rules text.
     * customRule must be non-null. Example: titles A and B plus custom rule x give "A + B +
     * 自定义：x".
     */
    public final String buildRuleSummary() {
        String summary;
        RuleManager ruleManager = RuleManager.instance;
        ArrayList allRules = RuleManager.getAllRules();
        String str = this.customRule;
        str.getClass();
        Collection<RuleItem> enabledRules = new ArrayList();
        for (Object obj : allRules) {
            if (((RuleItem) obj).enabled && !((RuleItem) obj).patterns.isEmpty()) {
                enabledRules.add((RuleItem) obj);
            }
        }
        Collection<String> titles = new ArrayList(CollectionUtils.sizeOrDefault(enabledRules));
        for (RuleItem item : enabledRules) {
            titles.add(item.title);
        }
        ArrayList parts = new ArrayList(titles.size() + 1);
        parts.addAll(titles);
        if (!StringChecks.isBlank(str)) {
            StringBuilder sb = new StringBuilder();
            sb.append("自定义：");
            sb.append(str);
            parts.add(sb.toString());
        }
        if (parts.isEmpty()) {
            summary = "无规则";
        } else {
            summary = JoinUtils.join(parts, " + ", null, null, null, 62);
        }
        return summary;
    }

    public final void resetRules() {
        FilterMode unused = ModeRegistry.current;
        // Publishes the current mode's name, resets the label to the none string and clears the
        // detail text. The stored rules are not touched here.
        FilterMode mode = ModeRegistry.current;
        ControllerState state = this.state;
        String str = mode.name();
        str.getClass();
        state.modeName.setValue(str);
        String string = this.context.getString(R.string.boxer_mode_none);
        string.getClass();
        this.state.modeLabel.setValue(string);
        this.state.modeDetail.setValue("");
    }
}
