/*
 * Implements one three-argument function whose behaviour is picked by kind, with first and second
 * holding the values that kind needs. Most kinds are composable bodies that take a scope, the
 * composer and change flags, emit layout nodes, text or settings rows, and return Unit, or call
 * skipToGroupEnd when the composer lets them skip. Kind 6 instead computes a page snap target from
 * a fling velocity and two bounds. Kind 8 and the default build a Modifier inside their own group,
 * and kind 11 puts a resolved typeface span on a Spannable. Callbacks are cached in composer slots
 * and rebuilt only when the inputs they capture change.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentLambda3 implements Function3 {
   /**
    * Captured inputs whose types depend on kind, for example a title String for kind 0, a
    * ChecklistGroup for kind 1 and a Spannable for kind 11; invoke casts them without checking, so
    * a value that does not match the kind throws ClassCastException.
    */
   public Object first;
   public Object second;
   public final byte kind;

   /**
    * Sets only the kind; first and second are not set here and must match that kind before invoke
    * runs, since every branch except the default reads both as its first step.
    */
   public ContentLambda3(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      byte kind = this.kind;
      // These locals are shared defaults: kind 6 sets target and uses choice for its velocity
      // class, kind 3 ORs in defaultFlag when the scope is unchanged, kind 7 reads choice while it
      // is still 0, and kinds 9 and 11 use the 0 in choice as a fallback index or style value.
      float target = 0.0F;
      int defaultFlag = 2;
      EmptyModifier modifier = EmptyModifier.INSTANCE;
      Integer selectedIndex = null;
      // Marker that rememberedValue returns for a slot that has not been filled yet; every cache
      // step below compares against it by identity.
      EmptyMarker empty = ComposerConstants.EMPTY;
      Unit unit = Unit.INSTANCE;
      boolean enabled = true;
      int choice = 0;
      switch (kind) {
         case 0: {
            // Kind 0: a full-width column with the title at 15sp medium in primaryText above the
            // subtitle at 26sp bold in accentText.
            String title = (String) this.first;
            String subtitle = (String) this.second;
            ContentScope scope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            scope.getClass();
            // The composer decides from flags & 1 and from whether the 0x11 bits equal 16 (the
            // only case where skipping is offered) whether to run the body; when it skips,
            // skipToGroupEnd keeps the earlier output.
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               FillModifier fill = Sizing.FILL_WIDTH;
               HorizontalAlign start = ComposeNodes.START;
               ColumnPolicy policy = Columns.measurePolicy(Arrangements.TOP, start, composer, 48);
               int hash = Long.hashCode(composer.compoundKey);
               LocalMap locals = composer.currentLocals();
               Modifier materialized = ComposeUtils.materialize(composer, fill);
               NodeFactory.INSTANCE.getClass();
               // Node emission: a new node is created while the composer is inserting and the
               // existing one is reused otherwise; the Updater.set calls that follow apply measure
               // policy, locals, compound-key hash and modifier to it, and endGroup(true) closes
               // it.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode();
               } else {
                  composer.useNode();
               }
               Updater.set(ComposeNodes.SET_MEASURE_POLICY, composer, policy);
               Updater.set(ComposeNodes.SET_LOCAL_MAP, composer, locals);
               Integer boxedHash = hash;
               Updater.set(ComposeNodes.SET_HASH, composer, boxedHash);
               Updater.updateHash(composer);
               Updater.set(ComposeNodes.SET_MODIFIER, composer, materialized);
               FontWeightValue medium = FontWeightValue.MEDIUM;
               long titleSize = TextUnits.sp(15);
               LocalKey colors = ThemeLocals.COLORS;
               Texts.text(title, fill, ((ThemeColors) composer.consume(colors)).primaryText(), titleSize, medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                     262056);
               long subtitleSize = TextUnits.sp(26);
               FontWeightValue bold = FontWeightValue.BOLD;
               Texts.text(subtitle, fill, ((ThemeColors) composer.consume(colors)).accentText(), subtitleSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                     262056);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            // Kind 1: a vertically centred row of badge, 14-wide spacer, text column, 10-wide
            // spacer and checked control.
            ChecklistGroup group = (ChecklistGroup) this.first;
            ModifierFactory onToggle = (ModifierFactory) this.second;
            ContentScope scope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            scope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               Modifier padded = Padding.padding(Sizing.FILL_WIDTH, 0.0F, 10.0F, 1);
               VerticalAlign centerVertically = ComposeNodes.CENTER_VERTICALLY;
               RowPolicy rowPolicy = RememberHelper.rowPolicy(Arrangements.START, centerVertically, composer, 48);
               int hash = Long.hashCode(composer.compoundKey);
               LocalMap locals = composer.currentLocals();
               Modifier materialized = ComposeUtils.materialize(composer, padded);
               NodeFactory.INSTANCE.getClass();
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode();
               } else {
                  composer.useNode();
               }
               NodeUpdater setPolicy = ComposeNodes.SET_MEASURE_POLICY;
               Updater.set(setPolicy, composer, rowPolicy);
               NodeUpdater setLocals = ComposeNodes.SET_LOCAL_MAP;
               Updater.set(setLocals, composer, locals);
               Integer boxedHash = hash;
               NodeUpdater setHash = ComposeNodes.SET_HASH;
               Updater.set(setHash, composer, boxedHash);
               Updater.updateHash(composer);
               NodeUpdater setModifier = ComposeNodes.SET_MODIFIER;
               Updater.set(setModifier, composer, materialized);
               GroupBadge.show(group, composer, 0);
               Updater.spacer(composer, Sizing.width(modifier, 14.0F));
               // Weight 1 with fill true gives the text column all of the row width left over
               // after the badge, the spacers and the control.
               WeightModifier weight = new WeightModifier(1.0F, true);
               ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, ComposeNodes.START, composer, 0);
               int columnHash = Long.hashCode(composer.compoundKey);
               LocalMap columnLocals = composer.currentLocals();
               Modifier columnModifier = ComposeUtils.materialize(composer, weight);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode();
               } else {
                  composer.useNode();
               }
               Updater.set(setPolicy, composer, columnPolicy);
               Updater.set(setLocals, composer, columnLocals);
               Helpers.setHash(columnHash, composer, setHash, composer);
               Updater.set(setModifier, composer, columnModifier);
               String title = group.title;
               Object[] formatArgs = new Object[3];
               ArrayList items = group.items;
               long titleSize = TextUnits.sp(15);
               FontWeightValue medium = FontWeightValue.MEDIUM;
               LocalKey colors = ThemeLocals.COLORS;
               Texts.text(title, null, ((ThemeColors) composer.consume(colors)).bodyText(), titleSize, medium, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597440,
                     24576, 245674);
               Updater.spacer(composer, Sizing.height(modifier, 2.0F));
               // completed, total, remaining
               formatArgs[0] = group.completedCount();
               formatArgs[1] = items.size();
               // Example: a group of 5 items with 3 completed gets the format arguments 3, 5 and
               // 2.
               formatArgs[2] = items.size() - group.completedCount();
               String summary = Strings.format(2131296415, formatArgs, composer);
               long summarySize = TextUnits.sp(12);
               Texts.text(summary, null, ((ColorUtils) ((ThemeColors) composer.consume(colors)).secondaryText.getValue()).value, summarySize, null, 0L, null, 0L, 0, false, 0, 0,
                     null, composer, 24576, 0, 262122);
               // Closes the inner text column; the outer row is closed by the second
               // endGroup(true) after the control.
               composer.endGroup(true);
               Updater.spacer(composer, Sizing.width(modifier, 10.0F));
               // Checked only when the group has items and each of them is completed, so an empty
               // group shows unchecked even though its completed count equals its size of 0;
               // toggling is handed to onToggle.
               ComposeUtils.checkedControl(!items.isEmpty() && group.completedCount() == items.size(), onToggle, null, null, false, composer, 0, 28);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            // Kind 2: two settings rows, the first running an action tied to model and the second
            // running onBack.
            SettingsModel model = (SettingsModel) this.first;
            Producer onBack = (Producer) this.second;
            ContentScope scope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            scope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               String title = Strings.resource(2131296423, composer);
               String summary = Strings.resource(2131296424, composer);
               // The first row's action captures model, so it is rebuilt when the composer reports
               // model changed and is reused across recompositions otherwise.
               boolean changed = composer.changed(model);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  CapturedAction action = new CapturedAction((byte) 0);
                  remembered = action;
                  action.first = model;
                  // The fence orders the write to action.first before the action is stored in the
                  // slot, so whoever reads the cached action sees first already set; the same step
                  // appears before each later updateRememberedValue of a filled-in object.
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(remembered);
               }
               SettingsItems.item(title, summary, (Producer) remembered, composer, 3574);
               // The second row has no summary and runs onBack directly, so no cached wrapper is
               // needed for it.
               SettingsItems.item(Strings.resource(2131296258, composer), null, onBack, composer, 3582);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            ItemRenderer renderer = (ItemRenderer) this.first;
            Entry entry = (Entry) this.second;
            ItemScope itemScope = (ItemScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            itemScope.getClass();
            // When the caller left the scope's change bits (mask 6) unset, they are filled in by
            // asking the composer: 4 if the itemScope instance changed, otherwise 2.
            if ((flags & 6) == 0) {
               flags |= composer.changedInstance(itemScope) ? 4 : defaultFlag;
            }
            // Skipping is offered only when the 0x13 bits equal 18; for example flags 18 (scope
            // unchanged, bit 16 set) may skip, while flags 20 (scope changed) must run.
            if (composer.shouldExecute(flags & 1, (flags & 0x13) == 18 ? false : enabled)) {
               // The scope's bits are shifted left by 3 into mask 0x70, the slot for render's
               // second argument, which is where itemScope is passed; for example 4 becomes 32.
               renderer.render(entry.data, itemScope, composer, flags << 3 & 0x70);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            ModifierFactory builder = (ModifierFactory) this.first;
            RenderScope renderScope = (RenderScope) this.second;
            ContentScope scope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               Object remembered = composer.rememberedValue();
               // The collector is cached without keys, so one instance and its ItemList live as
               // long as this group does.
               if (remembered == empty) {
                  ItemCollector created = new ItemCollector();
                  remembered = created;
                  created.items = new ItemList();
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(remembered);
               }
               ItemCollector collector = (ItemCollector) remembered;
               // Cleared before builder runs so each pass starts from an empty list; without this,
               // items added in earlier passes would pile up and be rendered again.
               collector.items.clear();
               builder.invoke(collector);
               // Renders only what builder added during this pass, into renderScope.
               collector.render(renderScope, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            String query = (String) this.first;
            List results = (List) this.second;
            ListScope listScope = (ListScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            listScope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               String header;
               // Each branch runs in its own group with a distinct key, so the composer keeps the
               // slots of the empty-query header apart from those of the search header; the first
               // format gets only the result count, the second gets the count and the query.
               if (query.length() == 0) {
                  composer.startGroup(-442867158);
                  header = Strings.format(2131296585, new Object[]{results.size()}, composer);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-442728495);
                  header = Strings.format(2131296586, new Object[]{results.size(), query}, composer);
                  composer.endGroup(false);
               }
               UiSupport.sectionHeader(header, composer);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            PageState state = (PageState) this.first;
            LayoutDirection direction = (LayoutDirection) this.second;
            // Kind 6 takes the velocity and the lower and upper bounds as boxed Floats and returns
            // the chosen bound boxed the same way.
            float velocity = (Float) arg1;
            float lowerBound = (Float) arg2;
            float upperBound = (Float) arg3;
            boolean forward = UiSupport.isForward(state, velocity);
            // For horizontal paging in a layout that is not left-to-right, the forward sense is
            // flipped, so the same fling picks the opposite bound.
            if (state.layoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
               if (!forward) {
                  forward = true;
               } else {
                  forward = false;
               }
            }
            int pageSize = state.layoutInfo().pageSize;
            float offset;
            // A zero page size would divide by zero, so the offset is taken as 0 and no partial
            // page remains.
            if (pageSize == 0) {
               offset = 0.0F;
            } else {
               offset = UiSupport.currentOffset(state) / pageSize;
            }
            // Fractional page part: offset 2.7 gives 0.7, and because the int cast truncates
            // toward zero, -1.3 gives -0.3; the Math.abs below covers the sign.
            float fraction = offset - (int) offset;
            Density density = state.density;
            // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
            if (!(Math.abs(velocity) < density.toPx(400.0F))) {
               if (velocity > 0.0F) {
                  choice = 1;
               } else {
                  choice = 2;
               }
            }
            if (choice == 0) {
               // Below fling speed, an offset more than half a page past a boundary is settled by
               // direction: forward picks upperBound, otherwise lowerBound.
               if (Math.abs(fraction) > 0.5F) {
                  if (!forward) {
                     target = lowerBound;
                  } else {
                     target = upperBound;
                  }
               } else {
                  float absOffset = Math.abs(offset);
                  Density pageDensity = state.density;
                  SnapPosition snap = SnapDefaults.INSTANCE;
                  // The threshold is the smaller of 56 converted to pixels and half a page,
                  // divided by the page size with spacing; for example a 1000 px page at density 2
                  // gives min(112, 500) / 1000 = 0.112. Once |offset| reaches it, forward picks
                  // lowerBound and backward picks upperBound; below it, the bound with the smaller
                  // magnitude wins.
                  if (absOffset >= Math.abs(Math.min(pageDensity.toPx(56.0F), state.pageSizeWithSpacing() / 2.0F) / state.pageSizeWithSpacing()) ? forward
                        : Math.abs(lowerBound) < Math.abs(upperBound)) {
                     target = lowerBound;
                  } else {
                     target = upperBound;
                  }
               }
            } else if (choice != 1) {
               if (choice == 2) {
                  target = lowerBound;
               }
            } else {
               target = upperBound;
            }
            return target;
         }
         case 7: {
            DialogState dialog = (DialogState) this.first;
            StateRef2 visible = (StateRef2) this.second;
            ButtonScope buttonScope = (ButtonScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            buttonScope.getClass();
            // choice is still 0 at this point, so this test behaves like the other kinds: skipping
            // is offered only when the 0x11 bits equal 16.
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : choice != 0)) {
               boolean changed = composer.changed(dialog);
               Object remembered = composer.rememberedValue();
               // The button action captures both dialog and visible but is keyed on dialog alone,
               // so a new visible reference is picked up only when dialog also changes or the slot
               // is empty.
               if (changed || remembered == empty) {
                  ButtonAction action = new ButtonAction((byte) 1);
                  remembered = action;
                  action.first = dialog;
                  action.second = visible;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(remembered);
               }
               Buttons.textButton((Producer) remembered, null, false, 0L, 0.0F, 0.0F, 0.0F, ButtonContents.DEFAULT, composer, 100663296, 254);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 8: {
            Producer initial = (Producer) this.first;
            ModifierFactory applyOffset = (ModifierFactory) this.second;
            Modifier base = (Modifier) arg1;
            Composer composer = (Composer) arg2;
            ((Integer) arg3).getClass();
            // Kind 8 runs in its own group and returns the Modifier built by applyOffset instead
            // of Unit.
            composer.startGroup(759876635);
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               // The state is seeded from initial once; later passes reuse the same state object.
               remembered = StateFactory.stateOf(initial);
               composer.updateRememberedValue(remembered);
            }
            StateRef offsetState = (StateRef) remembered;
            Object rememberedAnimation = composer.rememberedValue();
            // Created once: the animation starts from the state's current packed offset and uses
            // the offset converter with the boxed visibility threshold.
            if (rememberedAnimation == empty) {
               PackedOffset start = PackedOffset.box(((PackedOffset) offsetState.getValue()).packed);
               Converter converter = Converters.OFFSET;
               PackedOffset threshold = PackedOffset.box(Converters.VISIBILITY_THRESHOLD);
               rememberedAnimation = new AnimatedValue(start, converter, threshold, 8);
               composer.updateRememberedValue(rememberedAnimation);
            }
            AnimatedValue animated = (AnimatedValue) rememberedAnimation;
            boolean animationChanged = composer.changed(animated);
            Object rememberedEffect = composer.rememberedValue();
            // The effect block pairs offsetState with the animation and is rebuilt when the
            // composer reports the animation changed.
            if (animationChanged || rememberedEffect == empty) {
               rememberedEffect = new EffectBlock(offsetState, animated, null, (byte) 17);
               composer.updateRememberedValue(rememberedEffect);
            }
            ComposeUtils.launchEffect((SuspendBlock) rememberedEffect, composer, unit);
            ValueHolder current = animated.state;
            boolean stateChanged = composer.changedInstance(current);
            Object rememberedProducer = composer.rememberedValue();
            // The producer reads from animated.state and is rebuilt whenever that holder is a
            // different instance, so applyOffset receives one tied to the current holder.
            if (stateChanged || rememberedProducer == empty) {
               OffsetProducer producer = new OffsetProducer((byte) 0);
               rememberedProducer = producer;
               producer.first = current;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(rememberedProducer);
            }
            Modifier result = (Modifier) applyOffset.invoke((Producer) rememberedProducer);
            // endGroup(false) closes the group opened by startGroup, which emitted no node.
            composer.endGroup(false);
            return result;
         }
         case 9: {
            Context context = (Context) this.first;
            Activity activity = (Activity) this.second;
            ContentScope scope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            scope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // labels and languages line up by index (SYSTEM, ZH_CN, EN), so one index picks
               // both the label shown and the language handed to the select callback.
               List labels = Lists.listOf(new String[]{Strings.resource(2131296420, composer), Strings.resource(2131296422, composer),
                     Strings.resource(2131296421, composer)});
               List languages = Lists.listOf(new AppLanguage[]{AppLanguage.SYSTEM, AppLanguage.ZH_CN, AppLanguage.EN});
               context.getClass();
               // Mode 0 is the private mode; a missing key returns the empty default, and a null
               // result also leaves code as the empty string before the lookup.
               SharedPreferences prefs = context.getSharedPreferences("app_prefs", 0);
               String code = "";
               String stored = prefs.getString("language_code", "");
               if (stored != null) {
                  code = stored;
               }
               // Linear search of ENTRIES for the entry whose code equals the stored one; found is
               // null when none match.
               Iterator iterator = AppLanguage.ENTRIES.iterator();
               Object found;
               do {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }
                  found = iterator.next();
               } while (!((AppLanguage) found).code.equals(code));
               AppLanguage language = (AppLanguage) found;
               // Preselect the stored language, falling back to the first entry
               int indexOf = languages.indexOf(language == null ? AppLanguage.SYSTEM : language);
               Integer boxedIndex = indexOf;
               // indexOf gives -1 when the language is not in languages, which leaves choice at 0;
               // for example a stored code matching EN gives index 2, and labels.get(2) becomes
               // the current label.
               if (indexOf >= 0) {
                  selectedIndex = boxedIndex;
               }
               if (selectedIndex != null) {
                  choice = selectedIndex;
               }
               String label = Strings.resource(2131296596, composer);
               String current = (String) labels.get(choice);
               Object remembered = composer.rememberedValue();
               // The dismiss callback captures nothing, so it is created once and never rebuilt.
               if (remembered == empty) {
                  remembered = new SimpleCallback((byte) 5);
                  composer.updateRememberedValue(remembered);
               }
               ModifierFactory onDismiss = (ModifierFactory) remembered;
               // The select callback captures context, languages and activity and is rebuilt when
               // the composer reports that context or activity changed.
               boolean changed = composer.changed(context) | composer.changed(activity);
               Object rememberedSelect = composer.rememberedValue();
               if (changed || rememberedSelect == empty) {
                  LanguageChoiceCallback callback = new LanguageChoiceCallback((byte) 16);
                  rememberedSelect = callback;
                  callback.first = context;
                  callback.second = languages;
                  callback.third = activity;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(rememberedSelect);
               }
               Selectors.dropdown(labels, choice, label, null, null, current, null, null, null, false, false, onDismiss, (ModifierFactory) rememberedSelect, composer, 0);
               return unit;
            }
            composer.skipToGroupEnd();
            return unit;
         }
         case 10: {
            OptionState firstOption = (OptionState) this.first;
            OptionState secondOption = (OptionState) this.second;
            ContentScope scope = (ContentScope) arg1;
            Composer composer = (Composer) arg2;
            int flags = (Integer) arg3;
            scope.getClass();
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // Kind 10: a column of two settings rows, each running a ToggleAction that captures
               // its own option state and is rebuilt only when that state changes; the two actions
               // differ only in the kind byte passed to ToggleAction.
               ColumnPolicy policy = Columns.measurePolicy(Arrangements.TOP, ComposeNodes.START, composer, 0);
               int hash = Long.hashCode(composer.compoundKey);
               LocalMap locals = composer.currentLocals();
               Modifier materialized = ComposeUtils.materialize(composer, modifier);
               NodeFactory.INSTANCE.getClass();
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode();
               } else {
                  composer.useNode();
               }
               Updater.set(ComposeNodes.SET_MEASURE_POLICY, composer, policy);
               Updater.set(ComposeNodes.SET_LOCAL_MAP, composer, locals);
               Integer boxedHash = hash;
               Updater.set(ComposeNodes.SET_HASH, composer, boxedHash);
               Updater.updateHash(composer);
               Updater.set(ComposeNodes.SET_MODIFIER, composer, materialized);
               String title = Strings.resource(2131296353, composer);
               String summary = Strings.resource(2131296354, composer);
               boolean changed = composer.changed(firstOption);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  ToggleAction action = new ToggleAction((byte) 0);
                  remembered = action;
                  action.first = firstOption;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(remembered);
               }
               SettingsItems.item(title, summary, (Producer) remembered, composer, 3574);
               String secondTitle = Strings.resource(2131296410, composer);
               String secondSummary = Strings.resource(2131296411, composer);
               boolean secondChanged = composer.changed(secondOption);
               Object secondRemembered = composer.rememberedValue();
               if (secondChanged || secondRemembered == empty) {
                  ToggleAction action = new ToggleAction((byte) 1);
                  secondRemembered = action;
                  action.first = secondOption;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(secondRemembered);
               }
               SettingsItems.item(secondTitle, secondSummary, (Producer) secondRemembered, composer, 3574);
               // Closes the column node opened above, after both rows.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            Spannable text = (Spannable) this.first;
            FontResolver resolver = (FontResolver) this.second;
            SpanStyleSpec style = (SpanStyleSpec) arg1;
            int start = (Integer) arg2;
            int end = (Integer) arg3;
            // Resolve the typeface for this style and span it over [start, end)
            FontFamilyRef family = style.fontFamily;
            FontWeightValue weight = style.fontWeight;
            // Missing style parts get defaults before the font is resolved: weight NORMAL, style
            // value 0 (from choice) and synthesis value 65535.
            FontWeightValue resolvedWeight = weight == null ? FontWeightValue.NORMAL : weight;
            FontStyleValue fontStyle = style.fontStyle;
            FontStyleValue resolvedStyle = FontStyleValue.of(fontStyle != null ? fontStyle.value : choice);
            FontSynthesisValue synthesis = style.fontSynthesis;
            Typeface typeface = (Typeface) resolver.resolve(family, resolvedWeight, resolvedStyle, FontSynthesisValue.of(synthesis != null ? synthesis.value : 65535));
            CustomTypefaceSpan span = new CustomTypefaceSpan((byte) 1);
            span.first = typeface;
            VarHandle.storeStoreFence();
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
            // range does not take on the typeface.
            text.setSpan(span, start, end, 33);
            return unit;
         }
         default: {
            DragCallbacks callbacks = (DragCallbacks) this.first;
            InteractionTracker tracker = (InteractionTracker) this.second;
            Modifier base = (Modifier) arg1;
            Composer composer = (Composer) arg2;
            ((Integer) arg3).getClass();
            // The default kind builds a pointer-input Modifier in its own group; the slots below
            // are read in a fixed order, so reordering the steps would hand each one another
            // step's cached value.
            composer.startGroup(-102778667);
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               // Created once; the pointer handler below captures it and is rebuilt if the
               // composer reports it changed.
               remembered = ComposeUtils.rememberScope(composer);
               composer.updateRememberedValue(remembered);
            }
            Animatable scope = (Animatable) remembered;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
               // activeState starts out null and is shared by the dispose callback and the pointer
               // handler.
               rememberedState = StateUtil.mutableStateOf(null);
               composer.updateRememberedValue(rememberedState);
            }
            StateRef2 activeState = (StateRef2) rememberedState;
            // rememberUpdated returns a state whose value follows the latest callbacks, so the
            // handler can reach new callbacks through it.
            StateRef2 latestCallbacks = StateUtil.rememberUpdated(callbacks, composer);
            boolean trackerChanged = composer.changedInstance(tracker);
            Object rememberedDispose = composer.rememberedValue();
            // The dispose callback captures activeState and tracker and is rebuilt when the
            // tracker instance changes; disposableEffect is also given tracker.
            if (trackerChanged || rememberedDispose == empty) {
               StateUpdateCallback callback = new StateUpdateCallback((byte) 1);
               rememberedDispose = callback;
               callback.first = activeState;
               callback.second = tracker;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(rememberedDispose);
            }
            ComposeUtils.disposableEffect(tracker, (ModifierFactory) rememberedDispose, composer);
            // The handler is rebuilt when the scope, the tracker or the latestCallbacks instance
            // changes, and all four of its fields are set before the fence and the slot update.
            boolean changed = composer.changed(scope) | composer.changedInstance(tracker) | composer.changedInstance(latestCallbacks);
            Object rememberedHandler = composer.rememberedValue();
            if (changed || rememberedHandler == empty) {
               PointerHandler handler = new PointerHandler();
               rememberedHandler = handler;
               handler.scope = scope;
               handler.activeState = activeState;
               handler.tracker = tracker;
               handler.callbacks = latestCallbacks;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(rememberedHandler);
            }
            Modifier result = PointerInput.pointerInput(modifier, tracker, (PointerInputEventHandler) rememberedHandler);
            composer.endGroup(false);
            return result;
         }
      }
   }
}
