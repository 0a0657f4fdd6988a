/*
 * Emits one box-like layout node whose modifier stacks semantics and a container (using style's
 * shape and scale) on the captured content modifier. The renderer then draws the node's children.
 * The node is created on insertion or reused otherwise, and its measure policy, locals, key hash
 * and modifier are set through NodeUpdater before the children run. When the composer reports
 * nothing to execute, the whole group is skipped.
 */
package unnamed;

public final class ContentRenderer implements ContentFunction {
   public NodeModifier content;
   public ContainerStyle style;
   public float scale;
   public ThemeSource renderer;

   @Override
   public Object invoke(Object p1, Object p2) {
      NodeModifier content = this.content;
      ContainerStyle style = this.style;
      float scale = this.scale;
      ThemeSource renderer = this.renderer;
      UiComposer composer = (UiComposer) p1;
      int changed = (Integer) p2;

      // Both arguments come from the low bits of changed. For example, changed = 2 gives changed &
      // 1 = 0 and (2 & 3) != 2 is false, while changed = 3 gives 1 and true.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         Object semantics = composer.rememberedValue();
         // The semantics factory is created only the first time, while the remembered slot still
         // holds the empty marker. Later passes reuse the stored instance instead of allocating a
         // new one.
         if (semantics == EmptyMarker.VALUE) {
            semantics = new IndexedLambda((byte) 20);
            composer.updateRememberedValue(semantics);
         }

         NodeModifier modifier = ContainerHelpers.applyContainer(SemanticsHelpers.applySemantics(content, false, (ModifierFactory) semantics), style.shape, scale, composer, 0);
         LayoutPolicy policy = BoxLayouts.measurePolicy(SharedInstances.TOP_START, true);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionValues locals = composer.currentLocals();
         NodeModifier materialized = RuntimeSupport.materialize(composer, modifier);
         // startReusableNode must come before choosing between creating and reusing. The property
         // setters below then act on that node, and endNode(true) closes it after the renderer has
         // added its children.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode();
         } else {
            composer.useNode();
         }

         NodeUpdater.set(SharedInstances.SET_MEASURE_POLICY, composer, policy);
         NodeUpdater.set(SharedInstances.SET_LOCALS, composer, locals);
         Integer boxedKeyHash = keyHash;
         NodeUpdater.set(SharedInstances.SET_KEY_HASH, composer, boxedKeyHash);
         NodeUpdater.prepare(composer);
         NodeUpdater.set(SharedInstances.SET_MODIFIER, composer, materialized);
         // The renderer runs between the node setup and endNode, so anything it emits becomes a
         // child of this node. It is passed 0 as its changed flags.
         renderer.invoke(composer, 0);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
