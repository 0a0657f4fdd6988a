/*
 * Lets registration code create VersionRule objects by naming only the operator and its operands.
 * Each call builds one rule with the bound source and package name and hands it straight to the
 * sink, in call order.
 */
package cn.cynetec.xmsfnotichannel.hook.rule;

import unnamed.ModifierFactory;

/** DSL 注册上下文：把比较方法预绑定 source + packageName，调用方只需给操作数。 */
public final class VersionRuleScope {
    private final VersionSource source;
    private final String packageName;
    private final ModifierFactory sink;

    public VersionRuleScope(VersionSource source, String packageName, ModifierFactory sink) {
        this.source      = source;
        this.packageName = packageName;
        this.sink        = sink;
    }

    private void emit(CompareOp op, String valueOrStart, String end) {
        // Single-value operators pass null as the end; for example, range("1.0", "2.0") emits a
        // RANGE rule with start 1.0 and end 2.0.
        sink.accept(new VersionRule(source, op, valueOrStart, end, packageName));
    }

    public void gt(String v) { emit(CompareOp.GT, v, null); }
    public void ge(String v) { emit(CompareOp.GE, v, null); }
    public void lt(String v) { emit(CompareOp.LT, v, null); }
    public void le(String v) { emit(CompareOp.LE, v, null); }
    public void eq(String v) { emit(CompareOp.EQ, v, null); }
    public void ne(String v) { emit(CompareOp.NE, v, null); }

    /** 区间匹配 [from, to]。 */
    public void range(String from, String to) {
        emit(CompareOp.RANGE, from, to);
    }
}
