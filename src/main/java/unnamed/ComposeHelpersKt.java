/*
 * Static helpers for a Compose-based Android UI: modifier factories, color math for sRGB, CIE
 * Lab/XYZ and packed 64-bit colors, slot-table walks, ViewModel and SavedStateHandle creation from
 * creation extras, and composable screens. Most composables here open a restart group, fold
 * per-parameter change bits into an int, run their body or skip to the group end, then give the
 * restart scope an update object holding the same arguments for a later call. Within a body each
 * rememberedValue call reads the next remembered slot, so remember blocks must keep their order.
 * createSavedStateHandle goes through createSavedStateViewModel, drawBackground through
 * drawInCanvas, and ShowCategoryTree through rememberSharedState.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class ComposeHelpersKt {
  public static ImageVector cachedVector;
  public static final KindTag kindZero = new KindTag((byte)0);
  public static final KindTag kindOne = new KindTag((byte)1);
  /**
   * Rows turn linear RGB on the 0..100 scale of sRgbToLinear into X, Y and Z. The middle row sums
   * to 1, so white (100, 100, 100) gives Y = 100, and the first and last rows sum to 0.95047 and
   * 1.08883, which gives the values held in D65_WHITE_POINT_XYZ.
   */
  public static final double[][] SRGB_TO_XYZ_MATRIX;
  public static final double[] D65_WHITE_POINT_XYZ;
  /**
   * Eight constants built in the static block below, each pairing a fixed group key with its own
   * lambda instance and a false flag.
   */
  public static final ThemeSource springSpecSlow;
  public static final ThemeSource springSpecMedium;
  public static final ThemeSource springSpecFast;
  public static final ThemeSource springSpecDefault;
  public static final ThemeSource springSpecBouncy;
  public static final ThemeSource springSpecSnappy;
  public static final ThemeSource springSpecSoft;
  public static final ThemeSource springSpecStiff;
  public static final Object LOCK;
  public static final WhitePoint WHITE_POINT_D50;
  public static final WhitePoint WHITE_POINT_D55;
  public static final WhitePoint WHITE_POINT_D60;
  public static final WhitePoint WHITE_POINT_D65;
  /**
   * XYZ triple with Y normalized to 1.0.
   */
  public static final float[] WHITE_XYZ_D50;
  public static final DefaultsHolder EMPTY_DEFAULTS;
  /**
   * Shared zero-length array, so callers that need an empty one do not allocate a new one.
   */
  public static final StackTraceElement[] EMPTY_STACK_TRACE;
  /**
   * Map keys for creation extras: createSavedStateViewModel puts the host under both OWNER_KEY and
   * STORE_OWNER_KEY and the intent bundle under SAVED_STATE_KEY, and createSavedStateHandle reads
   * the same three instances back.
   */
  public static final Tagged OWNER_KEY;
  public static final Tagged STORE_OWNER_KEY;
  public static final Tagged SAVED_STATE_KEY;
  public static final long[] EMPTY_LONGS;
  /**
   * Assigned after a store-store fence in the static block, the same publish order the modifier
   * helpers use.
   */
  public static final Placeholder NO_OP_CALLBACK;
  public static final TaggedValue ZERO_DP_SPEC;
  public static final TaggedValue ONE_DP_SPEC;
  public static final TaggedValue HALF_DP_SPEC;

  /**
   * Creates a new element per call, stores the block, fences, then appends the element after mod.
   * The fence keeps the block store ordered before any later store of the element reference, so a
   * thread that reads the element also sees its block. applyLayerMutation, applyPainter and
   * applyFourArgModifier repeat these steps.
   */
  public static final Modifier applyLayerMutationAlt(Modifier mod, ModifierFactory factory) {
    LayerMutationAlt m = new LayerMutationAlt();
    m.block = factory;
    VarHandle.storeStoreFence();
    return mod.then(m);
  }

  /**
   * All four arguments go onto one element before the fence, so none of them can be seen unset
   * once the element is reachable through the chain.
   */
  public static final Modifier applyFourArgModifier(Modifier mod, NodeSource source, NodeState state, NodeOptions options, NodeHandler handler) {
    FourArgModifier m = new FourArgModifier();
    m.source = source;
    m.state = state;
    m.options = options;
    m.handler = handler;
    VarHandle.storeStoreFence();
    return mod.then(m);
  }

  /**
   * Records the chain from startGroup up to the root: for each group it adds key, object key, slot
   * data and the anchor of the group visited just before it, so each entry points back to its
   * child; the first entry gets endGroup in that place. Example: group 7 whose parent is 3, and 3
   * with parent -1, yields (7, …, endGroup) then (3, …, anchor of 7), and the loop ends when -1
   * becomes startGroup.
   */
  public static final ArrayList buildNodeList(SlotTable table, int startGroup, Integer endGroup) {
    Object currentEndGroup = endGroup;
    NodeBuilder builder = new NodeBuilderImpl(table);
    int parentGroup = table.parent(startGroup);
    GroupAnchor parentAnchor = table.anchor(startGroup);
    while (startGroup >= 0) {
      // Groups without an object key contribute the composer's empty marker in place of a key.
      Object data = table.hasObjectKey(startGroup) ? table.objectKey(table.groups, startGroup) : ComposerEmpty.INSTANCE;
      builder.add(table.groupKey(startGroup), data, table.slots.dataAt(startGroup), currentEndGroup);
      if (parentGroup >= 0) {
        GroupAnchor nextParentAnchor = table.anchor(parentGroup);
        int nextParentGroup = table.parent(parentGroup);
        GroupAnchor tempAnchor = parentAnchor;
        parentAnchor = nextParentAnchor;
        startGroup = parentGroup;
        parentGroup = nextParentGroup;
        currentEndGroup = tempAnchor;
      } else {
        startGroup = parentGroup;
        currentEndGroup = parentAnchor;
      }
    }
    return (ArrayList)builder.items;
  }

  static {
    // Two constants use dedicated lambda classes and six share ContentLambda, told apart only by
    // the byte tags 14 to 19; each gets its own fixed group key.
    ContentLambdaSlow slowContent = new ContentLambdaSlow();
    springSpecSlow = new ThemeSource(-1571120048, false, slowContent);

    ContentLambdaMedium mediumContent = new ContentLambdaMedium((byte)0);
    springSpecMedium = new ThemeSource(-1455401925, false, mediumContent);

    ContentLambda fastSpring = new ContentLambda((byte)14);
    springSpecFast = new ThemeSource(850027511, false, fastSpring);

    ContentLambda defaultSpring = new ContentLambda((byte)15);
    springSpecDefault = new ThemeSource(911761639, false, defaultSpring);

    ContentLambda bouncySpring = new ContentLambda((byte)16);
    springSpecBouncy = new ThemeSource(1622818567, false, bouncySpring);

    ContentLambda snappySpring = new ContentLambda((byte)17);
    springSpecSnappy = new ThemeSource(2108860378, false, snappySpring);

    ContentLambda softSpring = new ContentLambda((byte)18);
    springSpecSoft = new ThemeSource(135466248, false, softSpring);

    ContentLambda stiffSpring = new ContentLambda((byte)19);
    springSpecStiff = new ThemeSource(1779875035, false, stiffSpring);

    LOCK = new Object();
    WHITE_POINT_D50 = new WhitePoint(0.31006f, 0.31616f);
    WHITE_POINT_D55 = new WhitePoint(0.34567f, 0.3585f);
    WHITE_POINT_D60 = new WhitePoint(0.32168f, 0.33767f);
    WHITE_POINT_D65 = new WhitePoint(0.31271f, 0.32902f);

    WHITE_XYZ_D50 = new float[] { 0.964212f, 1.0f, 0.825188f };

    EMPTY_DEFAULTS = new DefaultsHolder((byte)3);
    EMPTY_STACK_TRACE = new StackTraceElement[0];
    OWNER_KEY = new Tagged((byte)19);
    STORE_OWNER_KEY = new Tagged((byte)20);
    SAVED_STATE_KEY = new Tagged((byte)21);

    EMPTY_LONGS = new long[0];
    Placeholder placeholder = new Placeholder();
    VarHandle.storeStoreFence();
    NO_OP_CALLBACK = placeholder;

    ZERO_DP_SPEC = new TaggedValue((byte)21);
    ONE_DP_SPEC = new TaggedValue((byte)22);
    HALF_DP_SPEC = new TaggedValue((byte)23);
  }

  /**
   * Builds creation extras for a host and asks a provider over the host's own store for the holder
   * registered under a fixed key. createSavedStateHandle calls this to reach its per-key handle
   * map, so both sides must be given the same host.
   */
  public static final ViewModelKeysHolder createSavedStateViewModel(ComponentHost savedStateRegistryOwner) {
    ViewModelFactory factory = new ViewModelFactory();
    Extras extras = new MutableExtras(ExtrasCompanion.empty);

    Application application = savedStateRegistryOwner.getApplication();
    Map values = extras.map;
    // The application key is added only when the host reports one; both owner keys always get the
    // host itself.
    if (application != null) {
      values.put(AppKeys.applicationKey, savedStateRegistryOwner.getApplication());
    }
    values.put(OWNER_KEY, savedStateRegistryOwner);
    values.put(STORE_OWNER_KEY, savedStateRegistryOwner);
    Intent intent = savedStateRegistryOwner.getIntent();
    Bundle bundle = null;
    // Without an intent, or with an intent carrying no extras, SAVED_STATE_KEY stays absent
    // instead of mapping to null.
    if (intent != null) {
      bundle = intent.getExtras();
    }
    if (bundle != null) {
      values.put(SAVED_STATE_KEY, bundle);
    }

    // The factory and the filled extras travel with the provider; the holder is fetched by its
    // class and the fixed key string, so the same string is needed wherever this holder is read.
    ViewModelProvider provider = new ViewModelProvider(savedStateRegistryOwner.getStore(), factory, extras);
    KClassRef vmClass = ClassReference.of(ViewModelKeysHolder.class);
    return (ViewModelKeysHolder)((ViewModelStoreHolder)provider.target).get(vmClass,
      "androidx.lifecycle.internal.SavedStateHandlesVM");
  }

  /**
   * Forward Lab transfer: cube root above the threshold, a straight line below it. At the
   * threshold both branches give about 0.2069, so the curve has no jump. Example: 0.008 falls
   * below it and gives (0.008 × 903.296 + 16) / 116 ≈ 0.2002, while 1.0 gives 1.0.
   */
  public static double labF(double ratio) {
    if (ratio > 0.008856451679035631) {
      return Math.pow(ratio, 0.3333333333333333);
    }
    return (ratio * 903.2962962962963 + 16.0) / 116.0;
  }

  /**
   * NaN leaves the paint untouched; other values are clamped to 0..1 and scaled to 0..255 with
   * rounding. Example: 0.5 gives round(127.5) = 128, -2 gives 0 and 3 gives 255.
   */
  public static final void setTextPaintAlpha(TextPaint paint, float alpha) {
    if (!Float.isNaN(alpha)) {
      if (alpha < 0.0f) {
        alpha = 0.0f;
      }
      paint.setAlpha(Math.round((alpha > 1.0f ? 1.0f : alpha) * 255.0f));
    }
  }

  /**
   * The color is converted to sRGB first; an sRGB packed color keeps ARGB in its top 32 bits
   * (compare packIntColor), so the unsigned shift returns that ARGB int.
   */
  public static final int packedHigh(long color) {
    float[] cs = ColorSpaces.defaults;
    long packed = Colors.convert(color, ColorSpaces.sRgb);
    return (int)(packed >>> 0x20);
  }

  /**
   * Obtains a canvas holder from the graphics context local of elementContext, runs block on it
   * and releases it in finally, so the holder goes back even when block throws.
   */
  public static final void drawInCanvas(Pane elementContext, ModifierFactory block) {
    ComposerHolder gc = (ComposerHolder)NodeUtils.currentValueOf(elementContext, CompositionLocals.graphicsContext);
    CanvasHolder canvas = gc.obtain();
    try {
      block.invoke(canvas);
    } finally {
      gc.release(canvas);
    }
  }

  /**
   * Inverse of labF, scaled to 0..100. Example: L* 50 gives fy = 66/116 ≈ 0.569, cube ≈ 0.184,
   * result ≈ 18.4; L* 5 gives a cube ≈ 0.0059 under the threshold, so the linear branch yields (21
   * − 16) / 903.296 × 100 ≈ 0.55.
   */
  public static double labInvF(double lstar) {
    double fy = (lstar + 16.0) / 116.0;
    double cubed = fy * fy * fy;
    return (!(cubed > 0.008856451679035631) ? (116.0 * fy - 16.0) / 903.2962962962963 : cubed) * 100.0;
  }

  /**
   * Releases the handle; an exception whose message holds neither fragment checked below
   * propagates unchanged.
   */
  public static final void safeDispose(LayerHandle handle) {
    try {
      handle.release();
      return;
    } catch (Exception e) {
      String message = e.getMessage();
      if (message == null) {
        message = "";
      }
      // Only messages containing one of these two fragments are swallowed; a null message becomes
      // empty, matches neither and is rethrown.
      if (StringUtils.contains(message, "mViewFlags", false) || StringUtils.contains(message, "LayoutNode", false)) {
        return;
      }
      throw e;
    }
  }

  /**
   * Remembers one SharedContent per content value plus a disposer bound to it, and registers that
   * disposer through a disposable effect keyed on the wrapper, so a new wrapper ends the old
   * wrapper's effect before starting its own.
   */
  public static final SharedContent rememberSharedState(ThemeSource content, Composer composer, int $changed) {
    // Reads bits 1 to 3 of $changed for content: value 4 forces a rebuild, 2 and 6 do not, and 0
    // asks composer.changed. Example: 0 ^ 6 = 6 > 4 so the composer is asked; 4 ^ 6 = 2 fails the
    // first test but (4 & 6) == 4 passes the second.
    boolean invalidate = (($changed & 0xE ^ 6) > 4 && composer.changed(content)) || ($changed & 6) == 4;
    Object existing = composer.rememberedValue();
    if (invalidate || existing == ComposerEmpty.INSTANCE) {
      SharedContent wrapper = new SharedContent();
      wrapper.content = content;
      OverrideMap overrides = new OverrideMap();
      wrapper.overrides = overrides;
      SnapshotState stateRef = StateUtil.mutableStateOf(null);
      wrapper.state = stateRef;
      VarHandle.storeStoreFence();
      composer.updateRememberedValue(wrapper);
      existing = wrapper;
    }
    SharedContent wrapper = (SharedContent)existing;
    // The second slot holds the disposer; it is rebuilt when the wrapper instance changes, so it
    // follows the current wrapper.
    boolean needsInit = composer.changed(wrapper);
    Object initExisting = composer.rememberedValue();
    if (needsInit || initExisting == ComposerEmpty.INSTANCE) {
      SharedDisposer initializer = new SharedDisposer((byte)10);
      initializer.shared = wrapper;
      VarHandle.storeStoreFence();
      composer.updateRememberedValue(initializer);
      initExisting = initializer;
    }
    Effects.disposableEffect(wrapper, (ModifierFactory)initExisting, composer);
    return wrapper;
  }

  /**
   * Like buildNodeList but over a PaneNode whose groups array stores five ints per group. It
   * returns an empty list for a closed or empty table; otherwise it climbs from parentGroup
   * through each parent, adding key, object key or empty marker, node and the anchor of the group
   * visited before.
   */
  public static final List findLinkedChildren(PaneNode table, Integer startGroup, int parentGroup, Integer endGroup) {
    Object currentEndGroup = startGroup;
    if (!table.closed && table.size() != 0) {
      int lastChild = 0;
      NodeBuilder builder = new NodeBuilderImpl((byte)0);
      VarHandle.storeStoreFence();
      int nextGroup;
      // nextGroup is the group visited after parentGroup: endGroup when given, else the table's
      // current group, else parentGroup's own parent when the current group is negative.
      if (endGroup != null) {
        nextGroup = endGroup;
      } else {
        nextGroup = table.currentGroup;
        if (nextGroup < 0) {
          nextGroup = table.parentOf(table.groups, parentGroup);
        }
      }
      // With no startGroup the first entry's link is a slot position: the current slot minus the
      // parent's data index, plus the count recorded for the parent in sourceMap when there is
      // one. Example: current slot 12, data index 9 and count 2 give 5.
      if (startGroup == null) {
        int startIndex = table.currentSlot - table.dataIndex(table.groups, table.groupIndex(parentGroup));
        SourceMap anchors = table.sourceMap;
        if (anchors != null) {
          SourceEntry entry = (SourceEntry)anchors.get(parentGroup);
          if (entry != null) {
            lastChild = entry.count;
          }
        }
        startGroup = startIndex + lastChild;
        currentEndGroup = startGroup;
      }
      // Five ints per group, so group index 4 starts at offset 20. When that offset is past the
      // end of groups, parentGroup is replaced by nextGroup and the climb starts one level up.
      int slotOffset = table.groupIndex(parentGroup) * 5;
      int[] groups = table.groups;
      int currentKey;
      if (slotOffset < groups.length) {
        currentKey = table.groupKey(parentGroup);
      } else {
        int grandParent = nextGroup >= 0 ? table.parentOf(groups, nextGroup) : nextGroup;
        currentKey = table.groupKey(nextGroup);
        parentGroup = nextGroup;
        nextGroup = grandParent;
      }
      while (parentGroup >= 0) {
        int groupSlotIndex = table.groupIndex(parentGroup);
        // Bit 0x20000000 of a group's second int marks an object key; without it the empty marker
        // stands in.
        boolean hasAux = (table.groups[groupSlotIndex * 5 + 1] & 0x20000000) != 0;
        builder.add(currentKey, hasAux ? table.objectKey(parentGroup) : ComposerEmpty.INSTANCE, table.nodeAt(parentGroup), currentEndGroup);
        currentEndGroup = table.anchorAt(parentGroup);
        if (nextGroup >= 0) {
          int grandParent = table.parentOf(table.groups, nextGroup);
          currentKey = table.groupKey(nextGroup);
          parentGroup = nextGroup;
          nextGroup = grandParent;
          continue;
        }
        parentGroup = nextGroup;
      }
      return (ArrayList)builder.items;
    }
    return EmptyLists.EMPTY;
  }

  /**
   * Draws block scaled so that content of size y covers the outer draw area, optionally clipped to
   * it and shifted by offset x. Sizes and offsets are two floats packed into a long, first
   * component in the high 32 bits; left and right hold the outer width and height. Each canvas
   * save and translate is undone in a finally block.
   */
  public static final void withScale(DrawingScope outer, long x, long y, boolean alpha, ModifierFactory block) {
    // Cover factor: the larger of the two per-axis ratios, so y scaled by it spans the outer area
    // on both axes. Example: outer 200 × 100 and y 50 × 50 give max(4, 2) = 4, drawing 200 × 200
    // and overflowing vertically.
    float scale = Math.max(
      Float.intBitsToFloat((int)(outer.getSize() >> 0x20)) / Float.intBitsToFloat((int)(y >> 0x20)),
      Float.intBitsToFloat((int)(outer.getSize() & 0xFFFFFFFFL)) / Float.intBitsToFloat((int)(y & 0xFFFFFFFFL))
    );
    float left = Float.intBitsToFloat((int)(outer.getSize() >> 0x20));
    float right = Float.intBitsToFloat((int)(outer.getSize() & 0xFFFFFFFFL));
    DrawContextImpl saveCount = outer.getDrawContext();
    long centerX = saveCount.getSize();
    saveCount.getCanvas().save();
    try {
      // With alpha set, drawing is clipped to the outer size, cutting whatever cover scaling
      // pushes past the edges.
      if (alpha) {
        ViewModelProvider matrix = (ViewModelProvider)saveCount.transform;
        ((DrawContextImpl)matrix.target).getCanvas().clipRect(0.0f, 0.0f, left, right, 1);
      }
      // an unspecified or zero offset skips the translation
      if (((0x7F8000007F800000L ^ x & 0x7F8000007F800000L) - 0x100000001L & 0x8000000080000000L) != 0L
          || Offsets.isEqual(x, 0L)) {
        // This branch scales around the origin with no translation; canvas state and draw size are
        // restored even if block throws.
        DrawContextImpl scaledNoClip = outer.getDrawContext();
        long scaleFactor = scaledNoClip.getSize();
        scaledNoClip.getCanvas().save();
        try {
          ViewModelProvider matrix = (ViewModelProvider)scaledNoClip.transform;
          matrix.scale(scale, scale, 0L);
          block.invoke(outer);
        } finally {
          scaledNoClip.getCanvas().restore();
          scaledNoClip.setSize(scaleFactor);
        }
        return;
      }
      // Offset x unpacks like a size: horizontal part in the high 32 bits, vertical part in the
      // low 32.
      float clipX = Float.intBitsToFloat((int)(x >> 0x20));
      float clipY = Float.intBitsToFloat((int)(x & 0xFFFFFFFFL));
      ViewModelProvider matrix = (ViewModelProvider)outer.getDrawContext().transform;
      matrix.translate(clipX, clipY);
      // The translation sits outside the scaled save, so scaling pivots at the shifted origin
      // rather than at the outer origin.
      try {
        DrawContextImpl scaled = outer.getDrawContext();
        long matrixHandle = scaled.getSize();
        scaled.getCanvas().save();
        try {
          ViewModelProvider scaledMatrix = (ViewModelProvider)scaled.transform;
          scaledMatrix.scale(scale, scale, 0L);
          block.invoke(outer);
        } finally {
          scaled.getCanvas().restore();
          scaled.setSize(matrixHandle);
        }
      } finally {
        // Reverses the translation with the negated offsets even when drawing throws, returning
        // the transform to its state before this call.
        ViewModelProvider restore = (ViewModelProvider)outer.getDrawContext().transform;
        restore.translate(-clipX, -clipY);
      }
    } finally {
      // Runs last on every path; it receives the draw context and the size read before the outer
      // canvas save.
      NodeHelpers.restoreSize(saveCount, centerX);
    }
  }

  /**
   * Picks one of four paths: image plus overlay defers to drawInCanvas with a BackgroundDraw
   * carrying scope, offset, spec and overlay; image alone is drawn at offset, sized to the scope,
   * with the spec's blend mode; overlay alone is drawn with a SolidColor of the spec color passed
   * to drawImage; with neither, a rectangle of the spec color and the given size is drawn.
   */
  public static final void drawBackground(DrawingScope scope, BackgroundSpec spec, Pane elementContext, long offset, long size, ImageSource overlay) {
    ImageSource image = spec.image;
    if (image != null) {
      if (overlay != null) {
        BackgroundDraw draw = new BackgroundDraw((byte)0);
        draw.scope = scope;
        draw.offset = offset;
        draw.spec = spec;
        draw.overlay = overlay;
        VarHandle.storeStoreFence();
        drawInCanvas(elementContext, draw);
        return;
      }
      DrawingScope.drawImage(scope, image, offset, scope.getSize(), 0.0f, null, null, spec.blendMode, 56);
      return;
    }
    if (overlay != null) {
      long scopeSize = scope.getSize();
      long color = spec.color;
      DrawingScope.drawImage(scope, overlay, offset, scopeSize, 0.0f, null, new SolidColor(color, 5), 0, 88);
      return;
    }
    DrawingScope.drawRect(scope, spec.color, size, 0.0f, spec.blendMode, 58);
  }

  /**
   * Records node into a layer sized by size × scale converted to whole pixels and returns that
   * layer; when either pixel dimension is not positive no layer is obtained and null is returned.
   * LayerContent carries node, scale and color into the recording.
   */
  public static final CanvasHolder drawToLayer(LayerHandle handle, DrawNode node, float scale, long size, long color) {
    long layerSize = Saveables.toIntSize(SizeMath.scale(size, scale));
    if ((int)(layerSize >> 32) > 0 && (int)(0xFFFFFFFFL & layerSize) > 0) {
      CanvasHolder layer = ((ComposerHolder)NodeUtils.currentValueOf(node, CompositionLocals.graphicsContext)).obtain();
      LayerContent layerContent = new LayerContent();
      layerContent.node = node;
      layerContent.scale = scale;
      layerContent.color = color;
      VarHandle.storeStoreFence();
      handle.record(layer, layerSize, layerContent);
      return layer;
    }
    return null;
  }

  /**
   * Returns the SavedHandle for the extras' view-model key, creating it at most once per key in
   * the holder's map. The owner, store-owner and view-model-key entries must be present and the
   * owner's registry must expose a HandlesProvider under the fixed name; otherwise the Errors
   * helpers are reached in the order of the checks below.
   */
  public static final SavedHandle createSavedStateHandle(MutableExtras extras) {
    LinkedHashMap values = extras.map;
    SavedStateOwner owner = (SavedStateOwner)values.get(OWNER_KEY);
    Bundle bundle = null;
    if (owner != null) {
      ComponentHost host = (ComponentHost)values.get(STORE_OWNER_KEY);
      if (host != null) {
        Bundle defaults = (Bundle)values.get(SAVED_STATE_KEY);
        String key = (String)values.get(ViewModelProvider.viewModelKey);
        if (key != null) {
          SavedStateEntry entry = owner.getRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
          HandlesProvider provider;
          if (entry instanceof HandlesProvider) {
            provider = (HandlesProvider)entry;
          } else {
            provider = null;
          }
          if (provider != null) {
            // The handle map lives in the holder obtained through createSavedStateViewModel, so a
            // second call with the same key returns the first handle instead of restoring again.
            LinkedHashMap handles = createSavedStateViewModel(host).handles;
            SavedHandle handle = (SavedHandle)handles.get(key);
            if (handle == null) {
              provider.restore();
              Bundle restored = provider.restored;
              // A restored entry is consumed once: it is removed after reading and the whole
              // restored bundle is dropped when it empties, so later lookups for the same key find
              // nothing to restore.
              if (restored != null && restored.containsKey(key)) {
                bundle = restored.getBundle(key);
                if (bundle == null) {
                  // A key restored as null becomes an empty bundle rather than a null one.
                  bundle = Animations.bundleOf(Arrays.copyOf(new KeyValue[0], 0));
                }
                restored.remove(key);
                if (restored.isEmpty()) {
                  provider.restored = null;
                }
              }
              // When nothing was restored, bundle is still null and the handle is built from the
              // defaults under SAVED_STATE_KEY, which may themselves be absent.
              SavedHandle created = Builders.createHandle(bundle, defaults);
              handles.put(key, created);
              return created;
            }
            return handle;
          }
          Errors.throwIllegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
          return null;
        }
        Errors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
        return null;
      }
      Errors.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
      return null;
    }
    Errors.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
    return null;
  }

  /**
   * Same fill, fence and append steps as applyLayerMutationAlt, with a LayerMutation element.
   */
  public static final Modifier applyLayerMutation(Modifier mod, ModifierFactory factory) {
    LayerMutation m = new LayerMutation();
    m.block = factory;
    VarHandle.storeStoreFence();
    return mod.then(m);
  }

  /**
   * Same steps again, with a PainterModifier holding the painter.
   */
  public static final Modifier applyPainter(Modifier mod, RenderFactory painter) {
    PainterModifier pf = new PainterModifier();
    pf.painter = painter;
    VarHandle.storeStoreFence();
    return mod.then(pf);
  }

  /**
   * Draws the default vector icon with a solid brush from the theme's primary color over a
   * drawBehind block that depends on layout direction, on a base padded with the arguments 10 and
   * 16, and lets icon transform the resulting modifier. Each remembered value is rebuilt only when
   * its own inputs change: the two theme colors, the brush, or the direction ordinal.
   */
  public static final void DrawGradientBox(PaintBrush icon, Composer composer, int $changed) {
    composer.startRestartGroup(25999019);
    int currentChanged = $changed;
    // Bits the caller already set are trusted; only a zero field is filled from composer.changed,
    // with 4 for changed and 2 for unchanged in the field's position.
    if (($changed & 6) == 0) {
      currentChanged |= composer.changed(icon) ? 4 : 2;
    }
    if (($changed & 0x30) == 0) {
      currentChanged |= composer.changed(true) ? 32 : 16;
    }
    // 0x13 selects bit 0 and the low bit of both fields, and 18 is both fields unchanged with bit
    // 0 clear. Example: $changed 0 with icon unchanged gives 2 | 16 = 18, so the body is skipped.
    if (composer.shouldExecute(currentChanged & 1, (currentChanged & 0x13) != 18)) {
      LocalKey colorsKey = LocalThemeHolder.colors;
      long startColor = ((ThemeColors)composer.consume(colorsKey)).primary();
      long endColor = ((ThemeColors)composer.consume(colorsKey)).secondary();
      // Both theme colors key the GradientData slot, but only its start color reaches the
      // SolidColor below.
      boolean changed = composer.changed(startColor)|composer.changed(endColor);
      Object gradientData = composer.rememberedValue();
      if (changed || gradientData == ComposerEmpty.INSTANCE) {
        GradientData gb = new GradientData();
        gb.start = startColor;
        gb.end = endColor;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(gb);
        gradientData = gb;
      }
      GradientData brush = (GradientData)gradientData;
      // (currentChanged & 0x70) == 32 means the second field reports changed, which also forces a
      // new SolidColor.
      boolean changed2 = (currentChanged & 0x70) == 32;
      boolean changed2b = composer.changed(brush)|changed2;
      Object solidColor = composer.rememberedValue();
      if (changed2b || solidColor == ComposerEmpty.INSTANCE) {
        SolidColor scb = new SolidColor(brush.start, 5);
        composer.updateRememberedValue(scb);
        solidColor = scb;
      }
      SolidColor solidColorBrush = (SolidColor)solidColor;
      LayoutDirection layoutDirection = (LayoutDirection)composer.consume(CompositionLocals.layoutDirection);
      Modifier baseMod = PaddingModifiers.padding(EmptyModifier.INSTANCE, 10.0f, 16.0f);
      boolean changed3 = composer.changed(layoutDirection.ordinal());
      Object dirHolder = composer.rememberedValue();
      if (changed3 || dirHolder == ComposerEmpty.INSTANCE) {
        Object dh = new DirectionHolder((byte)0);
        ((DirectionHolder)dh).direction = layoutDirection;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(dh);
        dirHolder = dh;
      }
      Modifier gradientModifier = icon.apply(
        NodeUtils.drawBehind(baseMod, (ModifierFactory)dirHolder)
      );
      Surfaces.icon(Widgets.defaultVector(), null, gradientModifier, solidColorBrush, composer, 48);
    } else {
      composer.skipToGroupEnd();
    }
    // A non-null scope gets an update object with icon and the original $changed, so it can call
    // this method again without the caller.
    RecomposeScheduler endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      RecomposeScheduler updateScope = endRestartGroup;
      GradientUpdate scopeContent = new GradientUpdate((byte)0);
      scopeContent.brush = icon;
      scopeContent.changedFlags = $changed;
      VarHandle.storeStoreFence();
      updateScope.block = scopeContent;
    }
  }

  /**
   * Builds a screen with four navigation destinations and a saveable pager state, choosing a
   * bottom-sheet layout on compact windows without search text and a scaffold fed by RailContent
   * otherwise. Remembered states for page index, sheet flags, progress and an effect scope are
   * shared by the effects and lambdas below, and all parameters are bundled into ListBody so one
   * composable lambda draws the main content in either layout.
   */
  public static final void ListScreen(
      ListKind listArrangement,
      boolean hasSearchText,
      boolean isLoading,
      boolean buttonEnabled,
      boolean showProgress,
      boolean showDialog,
      boolean hasError,
      ModifierFactory onBack,
      ModifierFactory onImport,
      ModifierFactory onExport,
      ModifierFactory onSubmit,
      ModifierFactory onSearch,
      ModifierFactory onFilter,
      Producer content,
      Composer composer,
      int $changed) {
    composer.startRestartGroup(-926915331);
    // Each parameter owns three bits, the first at bits 1 to 3, the next at 4 to 6 and so on; 4 <<
    // 3k means changed and 2 << 3k unchanged. Example: isLoading is third, so it adds 256 or 128.
    // Ten fields fill directionA and the last four start over in directionB.
    int changedBase = $changed | (composer.changed(listArrangement.ordinal()) ? 4 : 2)
      | (composer.changed(hasSearchText) ? 32 : 16) | (composer.changed(isLoading) ? 256 : 128);
    int directionA = changedBase | (composer.changed(buttonEnabled) ? 2048 : 1024)
      | (composer.changed(showProgress) ? 16384 : 8192) | (composer.changed(showDialog) ? 131072 : 65536)
      | (composer.changed(hasError) ? 1048576 : 524288) | (composer.changedInstance(onBack) ? 8388608 : 4194304)
      | (composer.changedInstance(onImport) ? 67108864 : 33554432)
      | (composer.changedInstance(onExport) ? 536870912 : 268435456);
    int directionB = (composer.changedInstance(onSubmit) ? 4 : 2) | (composer.changedInstance(onSearch) ? 32 : 16)
      | (composer.changedInstance(onFilter) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
    // 0x12492493 picks bit 0 and the low bit of each of the ten fields, and 306783378 is every
    // field unchanged with bit 0 clear; directionB does the same for four fields with 0x493 and
    // 1170. The body runs if either comparison differs.
    if (composer.shouldExecute(directionA & 1, (directionA & 0x12492493) != 306783378 || (directionB & 0x493) != 1170)) {
      Context context = (Context)composer.consume(AndroidCompositionLocals.context);
      Object activityRef = composer.rememberedValue();
      // Keyless remember: the NavHolder is created on the first composition only and then reused.
      if (activityRef == ComposerEmpty.INSTANCE) {
        activityRef = new NavHolder((byte)10);
        composer.updateRememberedValue(activityRef);
      }
      Producer createViewModel = (Producer)activityRef;
      ListConfig schema = ListDefaults.config;
      Object[] emptyArgs = new Object[0];
      Saver key = PageState.saver;
      // The keys are the constants 0 and 0.0f, so after the first composition the ScaffoldContent
      // slot is rebuilt only when it is empty.
      boolean changed = composer.changed(0) | composer.changed(0.0f);
      Object viewModel = composer.rememberedValue();
      if (changed || viewModel == ComposerEmpty.INSTANCE) {
        ScaffoldContent mb = new ScaffoldContent((byte)4);
        mb.content = createViewModel;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(mb);
        viewModel = mb;
      }
      // PageState is kept with rememberSaveable, PageState.saver and an empty key array; its first
      // value comes from the remembered ScaffoldContent.
      PageState listViewModel = (PageState)Saveables.rememberSaveableWith(emptyArgs, key, (Producer)viewModel, composer, 0);
      // Written on every composition that runs the body, so pageCount holds the current producer.
      listViewModel.pageCount.setValue(createViewModel);
      // Five keyless slots follow in fixed order: page index, sheet expanded flag, sheet
      // selection, progress and an effect scope. PageSync and PageNavigator receive these same
      // objects, so they share state.
      Object drawerState = composer.rememberedValue();
      if (drawerState == ComposerEmpty.INSTANCE) {
        drawerState = new IntState(0);
        composer.updateRememberedValue(drawerState);
      }
      IntState drawerValue = (IntState)drawerState;
      Object sheetState = composer.rememberedValue();
      if (sheetState == ComposerEmpty.INSTANCE) {
        sheetState = StateUtil.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(sheetState);
      }
      StateRef sheetExpanded = (StateRef)sheetState;
      Object sheetActive = composer.rememberedValue();
      if (sheetActive == ComposerEmpty.INSTANCE) {
        sheetActive = StateUtil.mutableStateOf(null);
        composer.updateRememberedValue(sheetActive);
      }
      StateRef sheetVisibility = (StateRef)sheetActive;
      Object animFrame = composer.rememberedValue();
      if (animFrame == ComposerEmpty.INSTANCE) {
        animFrame = new IntState(0);
        composer.updateRememberedValue(animFrame);
      }
      IntState animProgress = (IntState)animFrame;
      Object terminationState = composer.rememberedValue();
      if (terminationState == ComposerEmpty.INSTANCE) {
        terminationState = Effects.rememberScope(composer);
        composer.updateRememberedValue(terminationState);
      }
      EffectScope animPhase = (EffectScope)terminationState;

      // Labels and icons are parallel lists: index 0 pairs with the home vector, 1 with the list
      // vector, then the settings and info icons. Both the sheet and the rail content read these
      // same two lists.
      List navIcons = ListHolder.listOf(new String[] {
        Strings.stringResource(2131296614, composer),
        Strings.stringResource(2131296613, composer),
        Strings.stringResource(2131296615, composer),
        Strings.stringResource(2131296612, composer)
      });

      ImageVector homeIcon = Layouts.homeIcon;
      // Built on first use and stored in a static field, so later compositions reuse it instead of
      // rebuilding the path.
      if (homeIcon == null) {
        ImageVectorBuilder builder = new ImageVectorBuilder("Home.Regular", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        ImageVectorBuilder.addPath(builder, ListHolder.listOf(new PathNode[] {
          new MoveTo(2.243f, 10.404f),
          new CurveTo(2.125f, 10.848f, 2.125f, 11.328f, 2.125f, 12.286f),
          new LineTo(2.125f, 17.205f),
          new CurveTo(2.125f, 18.883f, 2.125f, 19.722f, 2.451f, 20.363f),
          new CurveTo(2.738f, 20.927f, 3.196f, 21.386f, 3.761f, 21.673f),
          new CurveTo(4.402f, 22.0f, 5.241f, 22.0f, 6.919f, 22.0f),
          new LineTo(7.164f, 22.0f),
          new CurveTo(7.836f, 22.0f, 8.171f, 22.0f, 8.428f, 21.869f),
          new CurveTo(8.653f, 21.754f, 8.836f, 21.571f, 8.951f, 21.346f),
          new CurveTo(9.082f, 21.089f, 9.082f, 20.754f, 9.082f, 20.082f),
          new LineTo(9.082f, 17.57f),
          new CurveTo(9.082f, 15.959f, 10.388f, 14.653f, 11.999f, 14.653f),
          new CurveTo(13.609f, 14.653f, 14.915f, 15.959f, 14.915f, 17.57f),
          new LineTo(14.915f, 20.082f),
          new CurveTo(14.915f, 20.754f, 14.915f, 21.089f, 15.047f, 21.346f),
          new CurveTo(15.161f, 21.571f, 15.345f, 21.754f, 15.57f, 21.869f),
          new CurveTo(15.826f, 22.0f, 16.162f, 22.0f, 16.833f, 22.0f),
          new LineTo(17.08f, 22.0f),
          new CurveTo(18.758f, 22.0f, 19.597f, 22.0f, 20.238f, 21.673f),
          new CurveTo(20.802f, 21.386f, 21.261f, 20.927f, 21.548f, 20.363f),
          new CurveTo(21.875f, 19.722f, 21.875f, 18.883f, 21.875f, 17.205f),
          new LineTo(21.875f, 12.286f),
          new CurveTo(21.875f, 11.327f, 21.875f, 10.848f, 21.756f, 10.404f),
          new CurveTo(21.65f, 10.01f, 21.476f, 9.638f, 21.243f, 9.303f),
          new CurveTo(20.979f, 8.926f, 20.611f, 8.619f, 19.877f, 8.002f),
          new LineTo(14.055f, 3.114f),
          new CurveTo(13.324f, 2.501f, 12.959f, 2.194f, 12.55f, 2.078f),
          new CurveTo(12.19f, 1.974f, 11.808f, 1.974f, 11.449f, 2.078f),
          new CurveTo(11.04f, 2.194f, 10.675f, 2.501f, 9.944f, 3.114f),
          new LineTo(4.122f, 8.002f),
          new CurveTo(3.387f, 8.619f, 3.02f, 8.926f, 2.756f, 9.303f),
          new CurveTo(2.523f, 9.638f, 2.349f, 10.01f, 2.243f, 10.404f),
          ClosePath.c
        }), 0, new SolidColorBrush(Colors.black), 1.0f, null, 0.0f, 0.0f, 0, 0.0f, 16356);
        homeIcon = builder.build();
        Layouts.homeIcon = homeIcon;
      }

      ImageVector listIcon = BitmapUtils.listViewIcon;
      // Same lazy caching for the list icon, drawn at 24 by 24 with a 1140 by 1140 viewport.
      if (listIcon == null) {
        ImageVectorBuilder builder2 = new ImageVectorBuilder("ListView.Regular", 24.0f, 24.0f, 1140.0f, 1140.0f,
          0L, 0, false, 224);
        int fillType = PathDefaults.fillType;
        // The group scales y by -1 and shifts it by 1140, so a path point at y 161.4 lands at 1140
        // - 161.4 = 978.6 in the viewport; clearGroup below closes this group before build.
        builder2.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1140.0f, EmptyLists.EMPTY);
        ImageVectorBuilder.addPath(builder2, ListHolder.listOf(new PathNode[] {
          new MoveTo(1015.6f, 898.4f),
          new HorizontalTo(925.4f),
          new QuadTo(1015.6f, 940.7f, 1006.7f, 947.7f),
          new QuadTo(997.8f, 954.6f, 983.6f, 954.6f),
          new VerticalTo(382.1f),
          new QuadTo(368.7f, 954.6f, 359.5f, 947.2f),
          new QuadTo(350.3f, 939.8f, 350.3f, 926.3f),
          new HorizontalTo(899.3f),
          new QuadTo(350.3f, 884.0f, 359.2f, 876.6f),
          new QuadTo(368.0f, 869.2f, 382.1f, 869.2f),
          new VerticalTo(983.6f),
          new QuadTo(997.8f, 869.2f, 1006.7f, 876.1f),
          new QuadTo(1015.6f, 883.1f, 1015.6f, 898.4f),
          ClosePath.c,
          new MoveTo(234.8f, 161.4f),
          new QuadTo(252.7f, 169.5f, 260.8f, 187.4f),
          new QuadTo(262.9f, 193.5f, 263.4f, 203.5f),
          new QuadTo(263.9f, 213.5f, 263.9f, 227.7f),
          new QuadTo(263.9f, 260.0f, 260.8f, 267.9f),
          new QuadTo(253.0f, 286.0f, 234.8f, 293.0f),
          new QuadTo(228.8f, 295.8f, 218.8f, 296.3f),
          new QuadTo(208.8f, 296.9f, 194.6f, 296.9f),
          new QuadTo(180.4f, 296.9f, 169.9f, 296.3f),
          new QuadTo(159.5f, 295.8f, 153.4f, 293.0f),
          new QuadTo(136.2f, 286.5f, 128.6f, 268.1f),
          new QuadTo(125.5f, 262.8f, 125.0f, 252.4f),
          new QuadTo(124.4f, 241.9f, 124.4f, 227.7f),
          new QuadTo(124.4f, 213.5f, 125.0f, 203.4f),
          new QuadTo(125.5f, 193.2f, 128.6f, 187.2f),
          new QuadTo(136.2f, 169.5f, 153.4f, 161.4f),
          new QuadTo(159.5f, 159.3f, 169.9f, 158.9f),
          new QuadTo(180.4f, 158.4f, 194.6f, 158.4f),
          new QuadTo(208.8f, 158.4f, 218.8f, 158.9f),
          new QuadTo(228.8f, 159.3f, 234.8f, 161.4f),
          ClosePath.c,
          new MoveTo(234.8f, 504.2f),
          new QuadTo(252.7f, 512.6f, 260.8f, 531.2f),
          new QuadTo(262.9f, 537.0f, 263.4f, 546.7f),
          new QuadTo(263.9f, 556.5f, 263.9f, 570.5f),
          new QuadTo(263.9f, 600.1f, 260.8f, 609.8f),
          new QuadTo(252.5f, 627.9f, 235.1f, 635.6f),
          new QuadTo(229.0f, 638.6f, 218.9f, 639.2f),
          new QuadTo(208.8f, 639.7f, 194.6f, 639.7f),
          new QuadTo(180.4f, 639.7f, 169.8f, 639.2f),
          new QuadTo(159.2f, 638.6f, 153.2f, 635.6f),
          new QuadTo(136.2f, 627.7f, 128.6f, 610.0f),
          new QuadTo(125.5f, 604.0f, 125.0f, 594.0f),
          new QuadTo(124.4f, 584.0f, 124.4f, 570.5f),
          new QuadTo(124.4f, 556.3f, 125.0f, 546.6f),
          new QuadTo(125.5f, 537.0f, 128.6f, 531.0f),
          new QuadTo(136.2f, 512.4f, 153.4f, 504.2f),
          new QuadTo(159.5f, 502.1f, 169.9f, 501.7f),
          new QuadTo(180.4f, 501.2f, 194.6f, 501.2f),
          new QuadTo(208.8f, 501.2f, 218.8f, 501.7f),
          new QuadTo(228.8f, 502.1f, 234.8f, 504.2f),
          ClosePath.c,
          new MoveTo(1015.6f, 214.6f),
          new HorizontalTo(241.6f),
          new QuadTo(1015.6f, 257.0f, 1006.7f, 263.9f),
          new QuadTo(997.8f, 270.8f, 983.6f, 270.8f),
          new VerticalTo(382.1f),
          new QuadTo(368.7f, 270.8f, 359.5f, 263.5f),
          new QuadTo(350.3f, 256.0f, 350.3f, 242.6f),
          new HorizontalTo(215.6f),
          new QuadTo(350.3f, 200.3f, 359.2f, 192.8f),
          new QuadTo(368.0f, 185.4f, 382.1f, 185.4f),
          new VerticalTo(983.6f),
          new QuadTo(997.8f, 185.4f, 1006.7f, 192.4f),
          new QuadTo(1015.6f, 199.3f, 1015.6f, 214.6f),
          ClosePath.c,
          new MoveTo(234.8f, 846.1f),
          new QuadTo(253.7f, 854.7f, 260.8f, 872.1f),
          new QuadTo(263.9f, 880.0f, 263.9f, 912.4f),
          new QuadTo(263.9f, 926.6f, 263.4f, 936.6f),
          new QuadTo(262.9f, 946.5f, 260.8f, 952.6f),
          new QuadTo(252.7f, 970.5f, 234.8f, 978.6f),
          new QuadTo(228.8f, 980.7f, 218.8f, 981.1f),
          new QuadTo(208.8f, 981.6f, 194.6f, 981.6f),
          new QuadTo(180.4f, 981.6f, 169.9f, 981.1f),
          new QuadTo(159.5f, 980.7f, 153.4f, 978.6f),
          new QuadTo(136.2f, 970.5f, 128.6f, 952.8f),
          new QuadTo(125.5f, 946.8f, 125.0f, 936.7f),
          new QuadTo(124.4f, 926.6f, 124.4f, 912.4f),
          new QuadTo(124.4f, 898.2f, 125.0f, 887.7f),
          new QuadTo(125.5f, 877.2f, 128.6f, 871.9f),
          new QuadTo(136.2f, 854.5f, 153.4f, 846.1f),
          new QuadTo(159.5f, 844.0f, 169.9f, 843.5f),
          new QuadTo(180.4f, 843.1f, 194.6f, 843.1f),
          new QuadTo(208.8f, 843.1f, 218.8f, 843.5f),
          new QuadTo(228.8f, 844.0f, 234.8f, 846.1f),
          ClosePath.c,
          new MoveTo(1015.6f, 556.5f),
          new HorizontalTo(583.5f),
          new QuadTo(1015.6f, 598.8f, 1006.7f, 605.8f),
          new QuadTo(997.8f, 612.7f, 983.6f, 612.7f),
          new VerticalTo(382.1f),
          new QuadTo(368.7f, 612.7f, 359.5f, 605.3f),
          new QuadTo(350.3f, 597.9f, 350.3f, 584.5f),
          new HorizontalTo(557.4f),
          new QuadTo(350.3f, 542.1f, 359.2f, 534.7f),
          new QuadTo(368.0f, 527.3f, 382.1f, 527.3f),
          new VerticalTo(983.6f),
          new QuadTo(997.8f, 527.3f, 1006.7f, 534.2f),
          new QuadTo(1015.6f, 541.2f, 1015.6f, 556.5f),
          ClosePath.c
        }), 0, new SolidColorBrush(Colors.black), 1.0f, null, 0.0f, 0.0f, 0, 0.0f, 16356);
        builder2.clearGroup();
        listIcon = builder2.build();
        BitmapUtils.listViewIcon = listIcon;
      }

      List iconVectors = ListHolder.listOf(new ImageVector[] { homeIcon, listIcon, Builders.settingsIcon(), InfoIcons.infoIcon() });

      // PageSync runs as a launched effect keyed on the current page, so it restarts on each page
      // change; its slot is rebuilt when the PageState instance changes.
      Integer currentPage = listViewModel.position.page.getIntValue();
      boolean changed2 = composer.changed(listViewModel);
      Object effectRunner = composer.rememberedValue();
      if (changed2 || effectRunner == ComposerEmpty.INSTANCE) {
        effectRunner = new PageSync(listViewModel, sheetExpanded, drawerValue, animProgress, null);
        composer.updateRememberedValue(effectRunner);
      }
      Effects.launchedEffect((ImageProvider)effectRunner, composer, currentPage);

      LocalKey colorsKey = LocalThemeHolder.colors;
      long bgColor = ((ThemeColors)composer.consume(colorsKey)).background();
      boolean changedBg = composer.changed(bgColor);
      Object animatedModifier = composer.rememberedValue();
      if (changedBg || animatedModifier == ComposerEmpty.INSTANCE) {
        ColorHolder holder = new ColorHolder((byte)8);
        holder.color = bgColor;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(holder);
        animatedModifier = holder;
      }
      // The background color keys the ColorHolder; the resulting effect drives the shadow and is
      // passed into the content lambdas.
      ShapeState transitionSpecA = Animations.rememberEffect((ModifierFactory)animatedModifier, composer, 1);

      // 0: no search text, 1: search text while idle, 2: search text while loading
      int layoutMode;
      if (!hasSearchText) {
        layoutMode = 0;
      } else if (!isLoading) {
        layoutMode = 1;
      } else {
        layoutMode = 2;
      }
      // The sheet layout is used only on a compact window with layoutMode 0; any search text sends
      // the screen to the scaffold branch.
      boolean combinedEffect = ScaffoldDefaults.isCompact(composer) && layoutMode == 0;

      SheetSpec sheetSpec = Sheets.spec;
      SheetValue collapsed = SheetValue.Collapsed;
      Object[] sheetArgs = new Object[0];
      Saver sheetKey = SheetState.saver;
      boolean bottomChanged = composer.changed(0);
      Object sheetInit = composer.rememberedValue();
      if (bottomChanged || sheetInit == ComposerEmpty.INSTANCE) {
        DialogHolder iconH = new DialogHolder((byte)1);
        iconH.value = collapsed;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(iconH);
        sheetInit = iconH;
      }
      // Saveable sheet state starts Collapsed; with the constant key 0 the initializer is rebuilt
      // only for an empty slot.
      SheetState bsv = (SheetState)Saveables.rememberSaveableWith(sheetArgs, sheetKey, (Producer)sheetInit, composer, 0);
      WindowInfo windowSize = (WindowInfo)composer.consume(CompositionLocals.windowInfo);
      Density density = (Density)composer.consume(CompositionLocals.density);
      long packedSize = ((WindowInfoImpl)windowSize).containerSize();
      // Width sits in the high 32 bits of the container size. Example: 2400 px at density 2 gives
      // 1200 dp and counts as wide, while 2398 px gives 1199 dp and does not.
      boolean rememberSheet = DpUtil.compare(density.toDp((int)(packedSize >> 0x20)), 1200.0f) >= 0;
      Boolean wideKey = rememberSheet;
      boolean changedB = composer.changed(rememberSheet)|composer.changed(bsv);
      Object bsvScope = composer.rememberedValue();
      if (changedB || bsvScope == ComposerEmpty.INSTANCE) {
        bsvScope = new SheetSync(rememberSheet, bsv, null);
        composer.updateRememberedValue(bsvScope);
      }
      // SheetSync is relaunched whenever the wide flag flips and rebuilt when the flag or the
      // sheet state changes.
      Effects.launchedEffect((ImageProvider)bsvScope, composer, wideKey);

      // PageNavigator is rebuilt only when the effect scope instance or the PageState changes; the
      // other four fields are keyless slots that keep their identity.
      boolean hasFillBtn = composer.changedInstance(animPhase)|composer.changed(listViewModel);
      Object bsvEffectRunner = composer.rememberedValue();
      if (hasFillBtn || bsvEffectRunner == ComposerEmpty.INSTANCE) {
        PageNavigator bsvEffect = new PageNavigator((byte)2);
        bsvEffect.scope = animPhase;
        bsvEffect.pageIndex = drawerValue;
        bsvEffect.progress = animProgress;
        bsvEffect.selection = sheetVisibility;
        bsvEffect.expanded = sheetExpanded;
        bsvEffect.pager = listViewModel;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(bsvEffect);
        bsvEffectRunner = bsvEffect;
      }
      ModifierFactory bsvFactory = (ModifierFactory)bsvEffectRunner;

      // ListBody gathers every input the main content needs; the fence before composableLambda
      // orders these stores before the object is handed over.
      ListBody data = new ListBody();
      data.effect = transitionSpecA;
      data.background = bgColor;
      data.pager = listViewModel;
      data.buttonEnabled = buttonEnabled;
      data.navigator = bsvFactory;
      data.kind = listArrangement;
      data.onBack = onBack;
      data.hasSearchText = hasSearchText;
      data.onImport = onImport;
      data.isLoading = isLoading;
      data.onExport = onExport;
      data.onSubmit = onSubmit;
      data.showDialog = showDialog;
      data.onFilter = onFilter;
      data.showProgress = showProgress;
      data.onSearch = onSearch;
      data.content = content;
      data.hasError = hasError;
      data.context = context;
      data.progress = animProgress;
      VarHandle.storeStoreFence();

      ThemeSource contentLambda = Composables.composableLambda(838419296, data, composer);
      // The two branches open groups with different keys, so switching layout replaces one subtree
      // instead of reusing slots laid out by the other.
      if (combinedEffect) {
        composer.startReplaceableGroup(-1384197163);
        WeakHashMap insetsCache = Theme.instances;
        // The status-bar top inset goes to the content as dp, and the value SizeTracker stores,
        // converted from px to dp, becomes the first padding value passed with it.
        float insetRaw = Composables.resolve(ThemeHolder.current(composer).statusBars, composer).top();
        Density insetDensity = (Density)composer.consume(CompositionLocals.density);
        Object insetState = composer.rememberedValue();
        if (insetState == ComposerEmpty.INSTANCE) {
          insetState = new IntState(0);
          composer.updateRememberedValue(insetState);
        }
        IntState layoutWidthState = (IntState)insetState;
        float boxWidthPx = insetDensity.toDp(layoutWidthState.getIntValue());

        Modifier fillModifier = PaddingModifiers.fillSize;
        BoxAlignment topStart = ComposeNodes.topStart;
        Measure outerMeasure = BoxPolicies.boxPolicy(topStart, false);
        int outerKey = Long.hashCode(composer.compoundKeyHash);
        CompositionContext outerContext = composer.currentCompositionContext();
        Modifier outerModifier = Effects.materialize(composer, fillModifier);
        NodeFactory.companion.getClass();
        // Outer box node filling the screen; this startNode is closed by the first of the two end
        // calls at the close of the branch, and the setters run in this order on creation and
        // reuse alike.
        composer.startNode();
        if (composer.inserting) {
          composer.createNode();
        } else {
          composer.useNode();
        }
        Nodes setMeasurePolicy = ComposeNodes.setMeasurePolicy;
        Updater.set(setMeasurePolicy, composer, outerMeasure);
        Nodes setLocalMap = ComposeNodes.setLocalMap;
        Updater.set(setLocalMap, composer, outerContext);
        Integer outerKeyValue = outerKey;
        Nodes setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
        Updater.set(setCompositeKeyHash, composer, outerKeyValue);
        Updater.updateHash(composer);
        Nodes setModifier = ComposeNodes.setModifier;
        Updater.set(setModifier, composer, outerModifier);

        // Inner box padded by navigation-bar and safe-drawing insets narrowed with only(…, 9); the
        // content lambda runs inside it, and the endReplaceableGroup(true) after it closes this
        // inner node.
        EffectContext insets = Composables.only(Composables.union(ThemeHolder.current(composer).navigationBars, ThemeHolder.current(composer).safeDrawing), 9);
        InsetsPadding insetsPadding = new InsetsPadding();
        insetsPadding.insets = insets;
        VarHandle.storeStoreFence();
        Modifier paddedModifier = fillModifier.then(insetsPadding);
        Measure innerMeasure = BoxPolicies.boxPolicy(topStart, false);
        int innerKey = Long.hashCode(composer.compoundKeyHash);
        CompositionContext innerContext = composer.currentCompositionContext();
        Modifier innerModifier = Effects.materialize(composer, paddedModifier);
        composer.startNode();
        if (composer.inserting) {
          composer.createNode();
        } else {
          composer.useNode();
        }
        Updater.set(setMeasurePolicy, composer, innerMeasure);
        Updater.set(setLocalMap, composer, innerContext);
        NodeHelpers.setHash(innerKey, composer, setCompositeKeyHash, composer);
        Updater.set(setModifier, composer, innerModifier);
        contentLambda.invoke(DpUtil.dp(insetRaw), Modifiers.paddingValues(boxWidthPx, 0.0f, 0.0f, 0.0f, 14), composer, 384);
        composer.endReplaceableGroup(true);

        // SizeTracker writes the sheet's measured size into layoutWidthState, which feeds the
        // padding computed above on the next composition.
        Object sizeTracker = composer.rememberedValue();
        if (sizeTracker == ComposerEmpty.INSTANCE) {
          SizeTracker tracker = new SizeTracker((byte)1);
          tracker.state = layoutWidthState;
          VarHandle.storeStoreFence();
          composer.updateRememberedValue(tracker);
          sizeTracker = tracker;
        }
        ModifierFactory onSized = (ModifierFactory)sizeTracker;
        Modifier shadowModifier = EmptyModifier.INSTANCE;
        Modifier sizedModifier = Widgets.onSizeChanged(shadowModifier, onSized);
        // With buttonEnabled the sheet gets a shadow brushed with the background at half alpha and
        // a transparent color; without it there is no shadow and the background is opaque. Empty
        // groups in the other branch keep the group structure matched.
        if (buttonEnabled) {
          composer.startReplaceableGroup(-915071160);
          shadowModifier = StateUtil.shadow(transitionSpecA, ListHolder.rectangle, 25.0f, 0.0f,
            ListHolder.brush(ListHolder.listOfOne(new ColorStop(Colors.copyAlpha(((ThemeColors)composer.consume(colorsKey)).background(), 0.5f), 3)), 0.0f, 0.0f, 0.0f, composer, 14),
            null, 232);
          composer.endReplaceableGroup(false);
        } else {
          composer.startReplaceableGroup(-914513532);
          composer.endReplaceableGroup(false);
        }
        Modifier sheetModifier = sizedModifier.then(shadowModifier);
        long sheetColor;
        if (buttonEnabled) {
          composer.startReplaceableGroup(-1553516855);
          composer.endReplaceableGroup(false);
          sheetColor = Colors.transparent;
        } else {
          composer.startReplaceableGroup(-1553515579);
          sheetColor = ((ThemeColors)composer.consume(colorsKey)).background();
          composer.endReplaceableGroup(false);
        }
        SheetContent sheetContent = new SheetContent((byte)2);
        sheetContent.labels = navIcons;
        sheetContent.navigator = bsvFactory;
        sheetContent.icons = iconVectors;
        sheetContent.pageIndex = drawerValue;
        VarHandle.storeStoreFence();
        // SheetContent hands the sheet the labels, icons, page index and navigator, so both
        // layouts move between pages through the same PageNavigator.
        Sheets.sheet(bsv, sheetModifier, sheetColor, false, false, 0.0f, 0.0f, null, null, null,
          Composables.composableLambda(-1624872775, sheetContent, composer), composer, 0);
        // The first call closes the outer box node, the second the replaceable group opened at the
        // start of this branch.
        composer.endReplaceableGroup(true);
        composer.endReplaceableGroup(false);
      } else {
        // Scaffold branch: RailContent receives the layout mode plus the same navigation data, and
        // BodyContent wraps the main content lambda.
        composer.startReplaceableGroup(-1382128440);

        RailContent dialogContent = new RailContent((byte)1);
        dialogContent.mode = layoutMode;
        dialogContent.labels = navIcons;
        dialogContent.icons = iconVectors;
        dialogContent.effect = transitionSpecA;
        dialogContent.buttonEnabled = buttonEnabled;
        dialogContent.navigator = bsvFactory;
        dialogContent.pageIndex = drawerValue;
        VarHandle.storeStoreFence();

        ThemeSource dialogBody = Composables.composableLambda(832626086, dialogContent, composer);
        ThemeSource adaptiveEffect = NodeUtils.defaultBar;

        BodyContent diagnostic = new BodyContent((byte)0);
        diagnostic.content = contentLambda;
        VarHandle.storeStoreFence();

        Layouts.scaffold(null, null, dialogBody, null, 0, null, 0, null, adaptiveEffect, 0L, null,
          Composables.composableLambda(-1601037479, diagnostic, composer), composer, 100663680, 1787);
        composer.endReplaceableGroup(false);
      }
    } else {
      composer.skipToGroupEnd();
    }
    // The update object keeps all fourteen inputs so the scope can call ListScreen again with
    // them.
    RecomposeScheduler endArr = composer.endRestartGroup();
    if (endArr != null) {
      RecomposeScheduler scope2 = endArr;
      ListScreenUpdate updateScope2 = new ListScreenUpdate();
      updateScope2.kind = listArrangement;
      updateScope2.hasSearchText = hasSearchText;
      updateScope2.isLoading = isLoading;
      updateScope2.buttonEnabled = buttonEnabled;
      updateScope2.showProgress = showProgress;
      updateScope2.showDialog = showDialog;
      updateScope2.hasError = hasError;
      updateScope2.onBack = onBack;
      updateScope2.onImport = onImport;
      updateScope2.onExport = onExport;
      updateScope2.onSubmit = onSubmit;
      updateScope2.onSearch = onSearch;
      updateScope2.onFilter = onFilter;
      updateScope2.content = content;
      VarHandle.storeStoreFence();
      scope2.block = updateScope2;
    }
  }

  /**
   * Multiplies one row of a row-major 4 by 4 matrix by one column of another 4 by 4 array whose
   * column entries sit 4 apart; row and column must be 0..3. Example: row 1, column 2 sums
   * matrix[4..7] times vector[2], vector[6], vector[10] and vector[14].
   */
  public static final float dotProductRow(float[] matrix, int row, float[] vector, int column) {
    int start = row * 4;
    float v0 = matrix[start] * vector[column];
    float v1 = v0 + matrix[start + 1] * vector[4 + column];
    float v2 = v1 + matrix[start + 2] * vector[8 + column];
    return v2 + matrix[start + 3] * vector[12 + column];
  }

  static {
    double[][] m = new double[3][3];
    m[0] = new double[] { 0.41233895, 0.35762064, 0.18051042 };
    m[1] = new double[] { 0.2126, 0.7152, 0.0722 };
    m[2] = new double[] { 0.01932141, 0.11916382, 0.95034478 };
    SRGB_TO_XYZ_MATRIX = m;
    D65_WHITE_POINT_XYZ = new double[] { 95.047, 100.0, 108.883 };
  }

  /**
   * Maps linear light on a 0..100 scale to an 8-bit sRGB channel: linear segment under 0.0031308,
   * 1/2.4 power curve above, then rounding to nearest even and clamping to 0..255. Example: 50
   * gives 1.055 × 0.5^(1/2.4) − 0.055 ≈ 0.7354, times 255 ≈ 187.5, which rounds to 188; 150 clamps
   * to 255.
   */
  public static int linearToSRgb(double linear) {
    double normalized = linear / 100.0;
    double encoded = normalized <= 0.0031308
      ? normalized * 12.92
      : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
    double scaled = encoded * 255.0;
    int rounded = (int)MathUtils.clamp(Math.rint(scaled), 0.0, 255.0);
    return rounded;
  }

  /**
   * Shows a text field with message and an optional second string, opening no restart group of its
   * own. Bit 8 of $changed replaces the second string with null.
   */
  public static final void ShowDialogText(String message, String virtualKeyboardHidden, Producer action, Composer composer, int $changed) {
    TextStyleHolder visualTransformation = TextStyles.colors(composer);
    String secondaryMessage = ($changed & 8) != 0 ? null : virtualKeyboardHidden;
    TextStyleHolder options = TextStyles.defaults(composer);
    ScaffoldState onEnter = TextStyles.defaultShape;
    ContentLambdaMedium bodyContent = new ContentLambdaMedium((byte)2);
    VarHandle.storeStoreFence();
    ThemeSource preview = Composables.composableLambda(290238320, bodyContent, composer);
    Widgets.textField(EmptyModifier.INSTANCE, message, visualTransformation, secondaryMessage, options, null, preview, onEnter, action, null, false, true, null, composer, 1572864, 0, 19456);
  }

  /**
   * Sets up a full-size scaffold whose content lambda gets ScaffoldParams: header and footer
   * surfaces padded by safe-drawing insets, a light or dark palette with overlay stops, five float
   * states, a width state, the app icon bitmap, the version name and a title string. The
   * background effect from rememberEffect is applied to the scaffold modifier when it is non-null.
   */
  public static final void AppScaffold(
      ScaffoldState animationScope,
      ScaffoldSpec configPanel,
      ScaffoldHelper decorator,
      Producer leadingIcon,
      Producer trailingIcon,
      Composer composer,
      int $changed) {
    composer.startRestartGroup(-245015939);
    // leadingIcon adds no change bits of its own; the skip test covers the other four parameters.
    int currentChanged = $changed | (composer.changed(animationScope) ? 4 : 2) | (composer.changed(configPanel) ? 32 : 16)
      | (composer.changed(decorator) ? 256 : 128) | (composer.changedInstance(trailingIcon) ? 16384 : 8192);
    // 0x2493 picks bit 0 and the low bit of fields 0, 1, 2 and 4, and 9362 is those four unchanged
    // with bit 0 clear.
    if (composer.shouldExecute(currentChanged & 1, (currentChanged & 0x2493) != 9362)) {
      Configuration config = (Configuration)composer.consume(CompositionLocals.configuration);
      LocalKey defaults = ScaffoldDefaults.localKey;
      composer.startReplaceableGroup(1481383572);
      long colorValue = ((ThemeColors)composer.consume(LocalThemeHolder.colors)).background();
      boolean bgChanged = composer.changed(colorValue);
      Object bgModifier = composer.rememberedValue();
      if (bgChanged || bgModifier == ComposerEmpty.INSTANCE) {
        ColorHolder colorBox = new ColorHolder((byte)1);
        colorBox.color = colorValue;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(colorBox);
        bgModifier = colorBox;
      }
      ShapeState bgModifierState = Animations.rememberEffect((ModifierFactory)bgModifier, composer, 1);
      composer.endReplaceableGroup(false);

      Object dpRemember = composer.rememberedValue();
      if (dpRemember == ComposerEmpty.INSTANCE) {
        // Keyless float states with starting values 60, 0.0045, 0, 1 and 1, each created once and
        // handed to ScaffoldParams.
        dpRemember = new FloatState(60.0f);
        composer.updateRememberedValue(dpRemember);
      }
      FloatState dpState = (FloatState)dpRemember;

      Object loadRemember = composer.rememberedValue();
      if (loadRemember == ComposerEmpty.INSTANCE) {
        loadRemember = new FloatState(0.0045f);
        composer.updateRememberedValue(loadRemember);
      }
      FloatState speedVal = (FloatState)loadRemember;

      Object resumeRemember = composer.rememberedValue();
      if (resumeRemember == ComposerEmpty.INSTANCE) {
        resumeRemember = new FloatState(0.0f);
        composer.updateRememberedValue(resumeRemember);
      }
      FloatState resumeDelay = (FloatState)resumeRemember;

      Object rotationRemember = composer.rememberedValue();
      if (rotationRemember == ComposerEmpty.INSTANCE) {
        rotationRemember = new FloatState(1.0f);
        composer.updateRememberedValue(rotationRemember);
      }
      FloatState xScaleState = (FloatState)rotationRemember;

      Object shapeRemember = composer.rememberedValue();
      if (shapeRemember == ComposerEmpty.INSTANCE) {
        shapeRemember = new FloatState(1.0f);
        composer.updateRememberedValue(shapeRemember);
      }
      FloatState yScaleState = (FloatState)shapeRemember;

      WeakHashMap activePalettes = Theme.instances;
      ThemeTokens layout = Composables.resolve(ThemeHolder.current(composer).safeDrawing, composer);
      LayoutDirection dir1 = LayoutDirection.Ltr;
      // Insets are read for left-to-right only, so these left and right values do not swap under a
      // right-to-left layout.
      float paddingStart = layout.left(dir1);
      float paddingEnd = Composables.resolve(ThemeHolder.current(composer).safeDrawing, composer).right(dir1);
      int stateFlags = currentChanged & 0xE;
      int specFlags = currentChanged << 3 & 0x70;
      // animationScope fills two fields: stateFlags keeps field 0 and specFlags copies it into
      // field 1. Header and footer differ only in the insets reads, the extra flag bits and the
      // last argument.
      ScaffoldSurface headerSurface = ScaffoldDefaults.surface(animationScope, animationScope, paddingStart, paddingEnd, composer,
        stateFlags | 0x180 | specFlags, 72);
      ScaffoldSurface footerSurface = ScaffoldDefaults.surface(animationScope, animationScope,
        Composables.resolve(ThemeHolder.current(composer).safeDrawing, composer).left(dir1),
        Composables.resolve(ThemeHolder.current(composer).safeDrawing, composer).right(dir1), composer,
        stateFlags | 0xD80 | specFlags, 64);
      boolean isDarkTheme = ScaffoldDefaults.isDarkTheme(composer);
      List palette = isDarkTheme ? Palettes.dark : Palettes.light;
      boolean paletteChanged = composer.changed(isDarkTheme);
      Object bgBrush = composer.rememberedValue();
      // The overlay stops are rebuilt only when the dark flag changes, choosing one of two fixed
      // three-stop lists.
      if (paletteChanged || bgBrush == ComposerEmpty.INSTANCE) {
        if (isDarkTheme) {
          bgBrush = ListHolder.listOf(new ColorStop[] { new ColorStop(packLongColor(3869352353L), 18),
            new ColorStop(packIntColor(1306978022), 100), new ColorStop(packLongColor(4279956736L), 106) });
        } else {
          bgBrush = ListHolder.listOf(new ColorStop[] { new ColorStop(packLongColor(3427420746L), 19),
            new ColorStop(packLongColor(4283387727L), 100), new ColorStop(packLongColor(4279955968L), 106) });
        }
        composer.updateRememberedValue(bgBrush);
      }
      List overlayStops = (List)bgBrush;

      Density inch = (Density)composer.consume(CompositionLocals.density);
      Object showLogState = composer.rememberedValue();
      if (showLogState == ComposerEmpty.INSTANCE) {
        showLogState = StateUtil.mutableStateOf(DpUtil.dp(300.0f));
        composer.updateRememberedValue(showLogState);
      }
      StateRef toDpCached = (StateRef)showLogState;
      String composeVersion = Strings.stringResource(2131296273, composer);

      Context context = (Context)composer.consume(AndroidCompositionLocals.context);
      boolean inchChanged = composer.changed(context) | composer.changed(inch);
      Object dpTransform = composer.rememberedValue();
      // The launcher icon becomes a square bitmap 100 dp wide in pixels, rebuilt only when context
      // or density changes. Example: density 2.75 gives 275 by 275.
      if (inchChanged || dpTransform == ComposerEmpty.INSTANCE) {
        int iconSize = inch.roundToPx(100.0f);
        Drawable iconDrawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        Bitmap iconBitmap = BitmapUtils.toBitmap(iconDrawable, iconSize, iconSize);
        dpTransform = new ImageBitmapHolder(iconBitmap);
        composer.updateRememberedValue(dpTransform);
      }
      ImageBitmapHolder appIcon = (ImageBitmapHolder)dpTransform;

      String versionName;
      // A null versionName or any exception from the package manager falls back to 1.0.
      try {
        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        if (versionName == null) {
          versionName = "1.0";
        }
      } catch (Exception e) {
        versionName = "1.0";
      }

      FillModifier fillModifier = PaddingModifiers.fillSize;
      Modifier scaffoldModifier = EmptyModifier.INSTANCE;
      if (bgModifierState != null) {
        scaffoldModifier = Composables.withEffect(scaffoldModifier, bgModifierState);
      }
      Object override = composer.rememberedValue();
      if (override == ComposerEmpty.INSTANCE) {
        ScaffoldContent leadingContent = new ScaffoldContent((byte)0);
        leadingContent.content = leadingIcon;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(leadingContent);
        override = leadingContent;
      }
      Producer drawerContent = (Producer)override;

      ScaffoldParams params = new ScaffoldParams();
      params.footer = footerSurface;
      params.density = inch;
      params.spec = configPanel;
      params.header = headerSurface;
      params.helper = decorator;
      params.background = bgModifierState;
      params.palette = palette;
      params.config = config;
      params.trailing = trailingIcon;
      params.width = toDpCached;
      params.leading = leadingIcon;
      params.overlay = overlayStops;
      params.title = composeVersion;
      params.version = versionName;
      params.icon = appIcon;
      params.speed = speedVal;
      params.rate = dpState;
      params.delay = resumeDelay;
      params.scaleX = xScaleState;
      params.scaleY = yScaleState;
      VarHandle.storeStoreFence();

      Composables.scaffold(fillModifier, scaffoldModifier, true, false, false, drawerContent,
        Composables.composableLambda(-1733872276, params, composer), composer, 12586038);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScheduler endState = composer.endRestartGroup();
    if (endState != null) {
      RecomposeScheduler scope = endState;
      ScaffoldUpdate updateScope = new ScaffoldUpdate((byte)3);
      updateScope.state = animationScope;
      updateScope.spec = configPanel;
      updateScope.helper = decorator;
      updateScope.content = leadingIcon;
      updateScope.extra = trailingIcon;
      VarHandle.storeStoreFence();
      scope.block = updateScope;
    }
  }

  /**
   * Maps an 8-bit sRGB channel to linear light on a 0..100 scale, the input expected by
   * SRGB_TO_XYZ_MATRIX. Example: 128 gives ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.2159, so about 21.59;
   * 10 is under the threshold and gives 10 / 255 / 12.92 × 100 ≈ 0.30.
   */
  public static double sRgbToLinear(int channel) {
    double normalized = channel / 255.0;
    double decoded = normalized <= 0.040449936
      ? normalized / 12.92
      : Math.pow((normalized + 0.055) / 1.055, 2.4);
    return decoded * 100.0;
  }

  /**
   * Loads a drawable whose resource id is passed as size, converts it to a 96 by 96 bitmap and
   * shows it in a 36 dp circle; when loading yields nothing or throws, an outline-colored box
   * fills the same clipped area instead.
   */
  public static final void DrawAppIcon(int size, Composer composer, int $changed) {
    composer.startRestartGroup(730069235);
    int currentChanged = $changed | (composer.changed(size) ? 4 : 2);
    if (composer.shouldExecute(currentChanged & 1, (currentChanged & 3) != 2)) {
      Context context = (Context)composer.consume(AndroidCompositionLocals.context);
      // (currentChanged & 0xE) == 4 means the id changed, which reloads the bitmap.
      boolean changed = (currentChanged & 0xE) == 4;
      Object icon = composer.rememberedValue();
      if (changed || icon == ComposerEmpty.INSTANCE) {
        Object result;
        try {
          Drawable drawable = context.getDrawable(size);
          if (drawable != null) {
            Bitmap converted = BitmapUtils.toBitmap(drawable, 96, 96);
            result = new ImageBitmapHolder(converted);
          } else {
            result = null;
          }
        } catch (Throwable tr) {
          result = Results.failure(tr);
        }
        // A Failure from the catch and a null drawable both end as a null holder, which stays
        // remembered until the id changes.
        icon = (ImageBitmapHolder)(!(result instanceof Failure) ? result : null);
        composer.updateRememberedValue(icon);
      }
      ImageBitmapHolder bitmapHolder = (ImageBitmapHolder)icon;
      Modifier iconModifier = Effects.clip(PaddingModifiers.size(EmptyModifier.INSTANCE, 36.0f), Shapes.circle);
      if (bitmapHolder != null) {
        composer.startReplaceableGroup(-221451766);
        Surfaces.image(bitmapHolder, iconModifier, composer, 48);
        composer.endReplaceableGroup(false);
      } else {
        composer.startReplaceableGroup(-221315025);
        long iconColor = ((ThemeColors)composer.consume(LocalThemeHolder.colors)).outline();
        Modifier backgroundModifier = Modifiers.background(iconModifier, iconColor, ListHolder.rectangle);
        BoxPolicies.box(backgroundModifier, composer, 0);
        composer.endReplaceableGroup(false);
      }
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScheduler endIcon = composer.endRestartGroup();
    if (endIcon != null) {
      RecomposeScheduler scope = endIcon;
      IconUpdate updateScope = new IconUpdate();
      updateScope.resId = size;
      VarHandle.storeStoreFence();
      scope.block = updateScope;
    }
  }

  /**
   * Draws one of three bars chosen by indicatorType: 1 a rounded card, 2 a full-width tab row, any
   * other value a clickable box around a surface. In the card and box forms progressInitialized
   * picks a transparent color with a shadow driven by appIcon, or an opaque theme color without
   * one. cornerStart and cornerEnd are passed on as items and icons, progressPx as the selected
   * index and move as the handler.
   */
  public static final void LoadingIndicator(
      int indicatorType,
      List cornerStart,
      List cornerEnd,
      int progressPx,
      ShapeState appIcon,
      boolean progressInitialized,
      ModifierFactory move,
      Composer composer,
      int $changed) {
    Nodes setModifier = ComposeNodes.setModifier;
    Nodes setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
    Nodes setLocalMap = ComposeNodes.setLocalMap;
    Nodes setMeasurePolicy = ComposeNodes.setMeasurePolicy;
    RectShape rectangle = ListHolder.rectangle;
    BoxAlignment topStart = ComposeNodes.topStart;
    composer.startRestartGroup(1186597345);
    int currentChanged = $changed | (composer.changed(indicatorType) ? 4 : 2) | (composer.changed(cornerStart) ? 32 : 16)
      | (composer.changed(cornerEnd) ? 256 : 128) | (composer.changed(progressPx) ? 2048 : 1024)
      | (composer.changed(appIcon) ? 16384 : 8192) | (composer.changed(progressInitialized) ? 131072 : 65536)
      | (composer.changedInstance(move) ? 1048576 : 524288);
    // 0x92493 selects bit 0 and the low bit of all seven fields; 599186 is all seven unchanged
    // with bit 0 clear.
    if (composer.shouldExecute(currentChanged & 1, (0x92493 & currentChanged) != 599186)) {
      Modifier progressModifier = EmptyModifier.INSTANCE;
      if (indicatorType != 1) {
        if (indicatorType != 2) {
          composer.startReplaceableGroup(-1950170568);
          long surfaceColor;
          // Color and shadow are chosen in separate groups, each branch with its own key and an
          // empty group where nothing is composed, so both values leave the same group structure.
          if (progressInitialized) {
            composer.startReplaceableGroup(-2141118772);
            composer.endReplaceableGroup(false);
            surfaceColor = Colors.transparent;
          } else {
            composer.startReplaceableGroup(-2141117496);
            surfaceColor = ((ThemeColors)composer.consume(LocalThemeHolder.colors)).background();
            composer.endReplaceableGroup(false);
          }
          if (progressInitialized) {
            composer.startReplaceableGroup(-1949988443);
            progressModifier = StateUtil.shadow(appIcon, rectangle, 25.0f, 0.0f,
              ListHolder.brush(ListHolder.listOfOne(new ColorStop(Colors.copyAlpha(((ThemeColors)composer.consume(LocalThemeHolder.colors)).background(), 0.5f), 3)), 0.0f, 0.0f, 0.0f, composer, 14),
              null, 232);
            composer.endReplaceableGroup(false);
          } else {
            composer.startReplaceableGroup(-1949430815);
            composer.endReplaceableGroup(false);
          }
          Modifier contentModifier = Modifiers.background(progressModifier, surfaceColor, rectangle);
          Object interactionState = composer.rememberedValue();
          if (interactionState == ComposerEmpty.INSTANCE) {
            interactionState = Layouts.interactionSource();
            composer.updateRememberedValue(interactionState);
          }
          InteractionState interactions = (InteractionState)interactionState;
          Object hapticState = composer.rememberedValue();
          if (hapticState == ComposerEmpty.INSTANCE) {
            hapticState = new NavHolder((byte)11);
            composer.updateRememberedValue(hapticState);
          }
          // The click target uses a remembered interaction source and a keyless NavHolder as its
          // action, both created once.
          Modifier clickableModifier = Animations.clickable(contentModifier, interactions, null, false, (Producer)hapticState, 28);
          Measure boxMeasurePolicy = BoxPolicies.boxPolicy(topStart, false);
          int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
          CompositionContext boxCompositionContext = composer.currentCompositionContext();
          Modifier boxModifier = Effects.materialize(composer, clickableModifier);
          NodeFactory.companion.getClass();
          composer.startNode();
          if (composer.inserting) {
            composer.createNode();
          } else {
            composer.useNode();
          }
          Updater.set(setMeasurePolicy, composer, boxMeasurePolicy);
          Updater.set(setLocalMap, composer, boxCompositionContext);
          Updater.set(setCompositeKeyHash, composer, boxKeyHash);
          Updater.updateHash(composer);
          Updater.set(setModifier, composer, boxModifier);

          IndicatorContent indicatorContent = new IndicatorContent();
          indicatorContent.items = cornerStart;
          indicatorContent.selected = progressPx;
          indicatorContent.onSelect = move;
          indicatorContent.icons = cornerEnd;
          VarHandle.storeStoreFence();

          Progress.surface(null, surfaceColor, false, false, null,
            Composables.composableLambda(-1714286605, indicatorContent, composer), composer, 196608);
          composer.endReplaceableGroup(true);
          composer.endReplaceableGroup(false);
        } else {
          composer.startReplaceableGroup(-1953962209);
          WeakHashMap insetsCache = Theme.instances;
          float topInset = Composables.resolve(ThemeHolder.current(composer).statusBars, composer).top();
          // Bottom padding is 8 plus the status-bar top inset, or 28 when that inset is zero.
          // Example: an inset of 24 gives 32.
          float bottomPadding = !DpUtil.sameDp(topInset, 0.0f) ? 8.0f + topInset : 28.0f;
          FillModifier fillWidth = PaddingModifiers.fillWidth;
          Measure rowMeasure = BoxPolicies.boxPolicy(topStart, false);
          int rowKey = Long.hashCode(composer.compoundKeyHash);
          CompositionContext rowContext = composer.currentCompositionContext();
          Modifier rowModifier = Effects.materialize(composer, fillWidth);
          NodeFactory.companion.getClass();
          composer.startNode();
          if (composer.inserting) {
            composer.createNode();
          } else {
            composer.useNode();
          }
          Updater.set(setMeasurePolicy, composer, rowMeasure);
          Updater.set(setLocalMap, composer, rowContext);
          Updater.set(setCompositeKeyHash, composer, rowKey);
          Updater.updateHash(composer);
          Updater.set(setModifier, composer, rowModifier);
          Modifier alignedModifier = AlignModifiers.align(progressModifier, ComposeNodes.center);
          // The handler object is remembered once and installed with the unit key, so the pointer
          // input is not restarted by key changes.
          Object handlerState = composer.rememberedValue();
          if (handlerState == ComposerEmpty.INSTANCE) {
            handlerState = PointerHandlers.consumeAll;
            composer.updateRememberedValue(handlerState);
          }
          PointerInputEventHandler handler = (PointerInputEventHandler)handlerState;
          Modifier barModifier = Modifiers.paddingOf(PointerModifiers.pointerInput(alignedModifier, PointerKeys.unit, handler), 28.0f, 0.0f, 28.0f, bottomPadding, 2);
          int itemCount = cornerStart.size();
          TabContent tabContent = new TabContent();
          tabContent.items = cornerStart;
          tabContent.selected = progressPx;
          tabContent.icons = cornerEnd;
          VarHandle.storeStoreFence();
          // The last argument moves this method's change bits into the callee's fields. Example:
          // progressPx sits at bits 10 to 12, and >> 6 & 0x70 moves it to bits 4 to 6, the
          // callee's second field; move goes from 19-21 to 7-9, appIcon from 13-15 to 10-12, and
          // progressInitialized stays at 16-18 as the sixth field.
          TabRows.row(barModifier, progressPx, move, appIcon, itemCount, progressInitialized, 0L, 0L, 0L,
            Composables.composableLambda(-691474279, tabContent, composer), composer,
            currentChanged >> 6 & 0x70 | 0x30000000 | currentChanged >> 12 & 0x380 | currentChanged >> 3 & 0x1c00 | 0x70000 & currentChanged);
          composer.endReplaceableGroup(true);
          composer.endReplaceableGroup(false);
        }
      } else {
        composer.startReplaceableGroup(-1951745213);
        long cardColor;
        if (progressInitialized) {
          composer.startReplaceableGroup(-2141169172);
          composer.endReplaceableGroup(false);
          cardColor = Colors.transparent;
        } else {
          composer.startReplaceableGroup(-2141167887);
          cardColor = ((ThemeColors)composer.consume(LocalThemeHolder.colors)).surfaceVariant();
          composer.endReplaceableGroup(false);
        }
        RoundedShape cardShape = Shapes.rounded(50.0f);
        boolean isDark = ScaffoldDefaults.isDarkTheme(composer);
        boolean darkChanged = composer.changed(isDark);
        Object shadowState = composer.rememberedValue();
        // The shadow style follows the dark flag and is chosen again only when that flag changes.
        if (darkChanged || shadowState == ComposerEmpty.INSTANCE) {
          shadowState = isDark ? ShadowStyle.dark : ShadowStyle.light;
          composer.updateRememberedValue(shadowState);
        }
        ShadowStyle shadowStyle = (ShadowStyle)shadowState;
        if (progressInitialized) {
          composer.startReplaceableGroup(-1951286661);
          // The card shadow brushes the surface variant at 0.4 alpha with the remembered style,
          // unlike the 0.5 background brush of the box form.
          progressModifier = StateUtil.shadow(appIcon, cardShape, 25.0f, 0.0f,
            ListHolder.brush(ListHolder.listOfOne(new ColorStop(Colors.copyAlpha(((ThemeColors)composer.consume(LocalThemeHolder.colors)).surfaceVariant(), 0.4f), 3)), 0.0f, 0.0f, 0.0f, composer, 14),
            shadowStyle, 200);
          composer.endReplaceableGroup(false);
        } else {
          composer.startReplaceableGroup(-1950750671);
          composer.endReplaceableGroup(false);
        }
        CardContent cardContent = new CardContent((byte)9);
        cardContent.target = cornerStart;
        cardContent.flags = progressPx;
        cardContent.handler = move;
        cardContent.payload = cornerEnd;
        VarHandle.storeStoreFence();
        Progress.card(progressModifier, cardColor, 0.0f, null, 0.0f, 0.0f, false,
          Composables.composableLambda(328649690, cardContent, composer), composer, 100663296);
        composer.endReplaceableGroup(false);
      }
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScheduler endRestart = composer.endRestartGroup();
    if (endRestart != null) {
      RecomposeScheduler scopeNode = endRestart;
      LoadingUpdate updateScope = new LoadingUpdate();
      updateScope.type = indicatorType;
      updateScope.start = cornerStart;
      updateScope.end = cornerEnd;
      updateScope.progress = progressPx;
      updateScope.icon = appIcon;
      updateScope.initialized = progressInitialized;
      updateScope.onMove = move;
      VarHandle.storeStoreFence();
      scopeNode.block = updateScope;
    }
  }

  // Half-float channels with a 10-bit alpha for non-sRGB color spaces
  public static final long packColor(float red, float green, float blue, float alpha, ColorModel colorSpace) {
    // sRGB input is clamped per channel to 0..1 and packed as 8-bit ARGB in the top 32 bits,
    // leaving the low 32 bits zero. Any other space clamps each channel to that space's component
    // range and stores red, green and blue as half floats at bits 48, 32 and 16, alpha as a
    // rounded 10-bit value at bit 6 and the space id in the low 6 bits.
    boolean isSrgb = colorSpace.isSrgb();
    float one = 1.0f;
    float clamped = 0.0f;
    if (isSrgb) {
      if (alpha < 0.0f) {
        alpha = 0.0f;
      }
      // Example: alpha 1, red 1, green 0.5 and blue 0 give 255, 255, (int)(127.5 + 0.5) = 128 and
      // 0, so 0xFFFF8000 ends up in the high word.
      int argb = (int)((alpha > 1.0f ? 1.0f : alpha) * 255.0f + 0.5f) << 24;
      if (red < 0.0f) {
        red = 0.0f;
      }
      int withRed = argb | (int)((red > 1.0f ? 1.0f : red) * 255.0f + 0.5f) << 16;
      if (green < 0.0f) {
        green = 0.0f;
      }
      int withGreen = withRed | (int)((green > 1.0f ? 1.0f : green) * 255.0f + 0.5f) << 8;
      if (!(blue < 0.0f)) {
        clamped = blue;
      }
      long packed = (long)(withGreen | (int)((!(clamped > 1.0f) ? clamped : one) * 255.0f + 0.5f)) << 32;
      int seed = Colors.hashSeed;
      return packed;
    }
    int id = colorSpace.id;
    // Per the message, -1 marks a space outside the known set, and the Checks.fail path is taken
    // for it.
    if (id == -1) {
      Checks.fail("Unknown color space, please use a color space in ColorSpaces");
    }
    int blueField = 0;
    float min0 = colorSpace.minValue(0);
    float max0 = colorSpace.maxValue(0);
    if (!(red < min0)) {
      min0 = red;
    }
    // Half-float conversion: the float exponent is rebiased from 127 to 15 by subtracting 112 and
    // the mantissa keeps its top 10 bits. Example: 1.0f is 0x3F800000, exponent 127 becomes 15 and
    // the half is 15 << 10 = 0x3C00.
    int redBits = Float.floatToRawIntBits(!(min0 > max0) ? min0 : max0);
    int redSign = redBits >>> 31;
    int redExp = redBits >>> 23 & 0xff;
    int redMantissa = redBits & 0x7fffff;
    int redOut;
    int redHalf;
    // Infinity and NaN take exponent 31; a NaN keeps a nonzero mantissa of 512 so it stays NaN.
    if (redExp == 255) {
      redOut = redMantissa != 0 ? 512 : 0;
      redExp = 31;
      redHalf = redOut | (redSign << 15 | redExp << 10);
    } else {
      redExp -= 112;
      if (redExp >= 31) {
        redOut = 0;
        redExp = 49;
        redHalf = redOut | (redSign << 15 | redExp << 10);
      } else if (redExp <= 0) {
        if (redExp >= -10) {
          int shifted = (redMantissa | 0x800000) >> 1 - redExp;
          redOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
          redExp = 0;
        } else {
          redOut = 0;
          redExp = 0;
        }
        redHalf = redOut | (redSign << 15 | redExp << 10);
      } else {
        // Normal range rounds half up on bit 12 by adding 1 to the combined exponent and mantissa,
        // so a carry out of the mantissa bumps the exponent instead of being lost.
        redOut = redMantissa >> 13;
        if ((redBits & 0x1000) != 0) {
          redHalf = (redExp << 10 | redOut) + 1 | redSign << 15;
        } else {
          redHalf = redOut | (redSign << 15 | redExp << 10);
        }
      }
    }
    short redShort = (short)redHalf;
    // Green and blue below repeat the red steps, each with its own component range from the color
    // space.
    float min1 = colorSpace.minValue(1);
    float max1 = colorSpace.maxValue(1);
    if (!(green < min1)) {
      min1 = green;
    }
    int greenBits = Float.floatToRawIntBits(!(min1 > max1) ? min1 : max1);
    int greenSign = greenBits >>> 31;
    int greenExp = greenBits >>> 23 & 0xff;
    int greenMantissa = greenBits & 0x7fffff;
    int greenOut;
    int greenHalf;
    if (greenExp == 255) {
      greenOut = greenMantissa != 0 ? 512 : 0;
      greenExp = 31;
      greenHalf = greenOut | (greenSign << 15 | greenExp << 10);
    } else {
      greenExp -= 112;
      if (greenExp >= 31) {
        greenOut = 0;
        greenExp = 49;
        greenHalf = greenOut | (greenSign << 15 | greenExp << 10);
      } else if (greenExp <= 0) {
        if (greenExp >= -10) {
          int shifted = (greenMantissa | 0x800000) >> 1 - greenExp;
          greenOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
          greenExp = 0;
        } else {
          greenOut = 0;
          greenExp = 0;
        }
        greenHalf = greenOut | (greenSign << 15 | greenExp << 10);
      } else {
        greenOut = greenMantissa >> 13;
        if ((greenBits & 0x1000) != 0) {
          greenHalf = (greenExp << 10 | greenOut) + 1 | greenSign << 15;
        } else {
          greenHalf = greenOut | (greenSign << 15 | greenExp << 10);
        }
      }
    }
    short greenShort = (short)greenHalf;
    float min2 = colorSpace.minValue(2);
    float max2 = colorSpace.maxValue(2);
    if (!(blue < min2)) {
      min2 = blue;
    }
    int blueBits = Float.floatToRawIntBits(!(min2 > max2) ? min2 : max2);
    int blueSign = blueBits >>> 31;
    int blueExp = blueBits >>> 23 & 0xff;
    int blueMantissa = 0x7fffff & blueBits;
    int blueOut;
    int blueHalf;
    if (blueExp == 255) {
      if (blueMantissa != 0) {
        blueField = 512;
      }
      blueOut = blueField;
      blueField = 31;
      blueHalf = blueOut | (blueSign << 15 | blueField << 10);
    } else {
      blueExp -= 112;
      if (blueExp >= 31) {
        blueOut = 0;
        blueField = 49;
        blueHalf = blueOut | (blueSign << 15 | blueField << 10);
      } else if (blueExp <= 0) {
        if (blueExp >= -10) {
          int shifted = (blueMantissa | 0x800000) >> 1 - blueExp;
          blueOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
        } else {
          blueOut = 0;
        }
        blueHalf = blueOut | (blueSign << 15 | blueField << 10);
      } else {
        blueOut = blueMantissa >> 13;
        if ((blueBits & 0x1000) != 0) {
          blueHalf = (blueExp << 10 | blueOut) + 1 | blueSign << 15;
        } else {
          blueField = blueExp;
          blueHalf = blueOut | (blueSign << 15 | blueField << 10);
        }
      }
    }
    short blueShort = (short)blueHalf;
    // clamped still holds its initial 0 on this path, so a negative alpha packs as 0.
    if (!(alpha < 0.0f)) {
      clamped = alpha;
    }
    // Alpha 1 packs 1023 into bits 6 to 15, and alpha 0.5 packs (int)(511.5 + 0.5) = 512. Masking
    // each short to 16 bits keeps its sign extension from spilling into the fields above it.
    long packed = id & 0x3fL | ((redShort & 0xffffL) << 48 | (greenShort & 0xffffL) << 32 | (0xffffL & blueShort) << 16
        | ((int)((!(clamped > 1.0f) ? clamped : one) * 1023.0f + 0.5f) & 0x3ffL) << 6);
    int seed = Colors.hashSeed;
    return packed;
  }

  /**
   * The cast sign-extends a negative argb only into the top 32 bits, which the shift pushes out,
   * so the result is argb in the high word and zero below. Example: 0xFF000000 gives
   * 0xFF00000000000000.
   */
  public static final long packIntColor(int argb) {
    int seed = Colors.hashSeed;
    return (long)argb << 32;
  }

  /**
   * Only the low 32 bits of argb survive the shift, landing in the high word; bits above 31 are
   * shifted out.
   */
  public static final long packLongColor(long argb) {
    int seed = Colors.hashSeed;
    return argb << 32;
  }

  /**
   * Lays out a scaffold whose header and body lambdas share three derived states: one from the
   * helper, one derived from that, and one from the anchor flag plus the first, the last rebuilt
   * when preferences or anchor change. The scaffold is padded by navigation-bar and safe-drawing
   * insets limited to the horizontal sides.
   */
  public static final void ModalContent(Producer content, boolean anchor, Composer composer, int $changed) {
    composer.startRestartGroup(-880844573);
    int currentChanged = $changed | (composer.changedInstance(content) ? 4 : 2) | (composer.changed(anchor) ? 32 : 16);
    if (composer.shouldExecute(currentChanged & 1, (currentChanged & 0x13) != 18)) {
      ScaffoldSpec config = ThemeHolder.spec(composer);
      ScaffoldHelper imageKey = HelperProvider.current(composer);
      Object stateRef = composer.rememberedValue();
      if (stateRef == ComposerEmpty.INSTANCE) {
        StateHolderF stateBody = new StateHolderF((byte)0);
        stateBody.helper = imageKey;
        VarHandle.storeStoreFence();
        stateRef = StateFactory.derivedStateOf(stateBody);
        composer.updateRememberedValue(stateRef);
      }
      DerivedState fqState = (DerivedState)stateRef;

      Preferences preferencesKey = ScaffoldDefaults.rememberPreferences(composer);
      Object stateRef2 = composer.rememberedValue();
      if (stateRef2 == ComposerEmpty.INSTANCE) {
        StateHolderG stateBody = new StateHolderG((byte)0);
        stateBody.source = fqState;
        VarHandle.storeStoreFence();
        stateRef2 = StateFactory.derivedStateOf(stateBody);
        composer.updateRememberedValue(stateRef2);
      }
      DerivedState fqState2 = (DerivedState)stateRef2;

      // (currentChanged & 0x70) == 32 is anchor reported as changed, by this call or by the
      // caller's bits.
      boolean changed = composer.changed(preferencesKey) | ((currentChanged & 0x70) == 32);
      Object stateRef3 = composer.rememberedValue();
      if (changed || stateRef3 == ComposerEmpty.INSTANCE) {
        StateHolderH stateBody = new StateHolderH((byte)0);
        stateBody.expanded = anchor;
        stateBody.source = fqState;
        VarHandle.storeStoreFence();
        stateRef3 = StateFactory.derivedStateOf(stateBody);
        composer.updateRememberedValue(stateRef3);
      }
      DerivedState fqState3 = (DerivedState)stateRef3;

      ScaffoldUpdate header = new ScaffoldUpdate((byte)2);
      header.state = preferencesKey;
      header.spec = fqState3;
      header.helper = fqState2;
      header.content = fqState;
      header.extra = config;
      VarHandle.storeStoreFence();

      ThemeSource headerContent = Composables.composableLambda(440523423, header, composer);
      WeakHashMap paletteCodes = Theme.instances;
      EffectContext resolvedEffect = Composables.only(
        Composables.union(ThemeHolder.current(composer).navigationBars, ThemeHolder.current(composer).safeDrawing),
        ViewTrees.horizontalSides);

      ModalBody body = new ModalBody();
      body.expanded = anchor;
      body.preferences = preferencesKey;
      body.spec = config;
      body.helper = imageKey;
      body.content = content;
      body.state = fqState;
      VarHandle.storeStoreFence();

      ThemeSource bodyContent = Composables.composableLambda(-1052726485, body, composer);
      Layouts.scaffold(null, headerContent, null, null, 0, null, 0, null, null, 0L, resolvedEffect, bodyContent, composer, 48, 1021);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScheduler endModal = composer.endRestartGroup();
    if (endModal != null) {
      RecomposeScheduler scopeBase = endModal;
      ModalUpdate updateScope = new ModalUpdate((byte)0);
      updateScope.content = content;
      updateScope.expanded = anchor;
      VarHandle.storeStoreFence();
      scopeBase.block = updateScope;
    }
  }

  /**
   * A scale of exactly 1 returns mod itself, so no graphics layer is added; otherwise a layer with
   * that scale and fixed remaining arguments is appended.
   */
  public static final Modifier scaleModifier(Modifier mod, float scale) {
    return scale == 1.0f ? mod : NodeUtils.graphicsLayer(mod, scale, 0.0f, null, true, 1044475);
  }

  /**
   * Emits one layout node with a remembered empty measure policy and mod as its materialized
   * modifier, then composes child inside it; the node setters run in the same order on creation
   * and reuse.
   */
  public static final void ComposeWrapper(Modifier mod, ImageProvider child, Composer composer, int $changed) {
    composer.startRestartGroup(1090521195);
    int currentChanged = $changed | (composer.changed(mod) ? 4 : 2) | (composer.changedInstance(child) ? 32 : 16);
    if (composer.shouldExecute(currentChanged & 1, (currentChanged & 0x13) != 18)) {
      Object measurePolicy = composer.rememberedValue();
      if (measurePolicy == ComposerEmpty.INSTANCE) {
        Object policy = Policies.empty;
        measurePolicy = policy;
        composer.updateRememberedValue(policy);
      }
      Measure measure = (Measure)measurePolicy;
      int hash = Long.hashCode(composer.compoundKeyHash);
      CompositionContext localContext = composer.currentCompositionContext();
      Modifier combined = Effects.materialize(composer, mod);
      NodeFactory.companion.getClass();
      // These steps hand child its own change bits in the first field. Example: child's field at
      // bits 4 to 6 of currentChanged moves to bits 1 to 3 in baseFlags, survives into slotFlags,
      // goes to bits 7 to 9 in emitFlags and comes back as emitFlags >> 6 & 0xE.
      int baseFlags = (currentChanged >> 3) & 0xE | 0x180;
      int slotFlags = (currentChanged << 3) & 0x70 | baseFlags;
      int emitFlags = (slotFlags << 6) & 0x380 | 6;
      composer.startNode();
      if (composer.inserting) {
        composer.createNode();
      } else {
        composer.useNode();
      }
      Updater.set(ComposeNodes.setMeasurePolicy, composer, measure);
      Updater.set(ComposeNodes.setLocalMap, composer, localContext);
      Integer hashValue = hash;
      Updater.set(ComposeNodes.setCompositeKeyHash, composer, hashValue);
      Updater.updateHash(composer);
      Updater.set(ComposeNodes.setModifier, composer, combined);
      child.invoke(composer, emitFlags >> 6 & 0xE);
      composer.endReplaceableGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScheduler endCompose = composer.endRestartGroup();
    if (endCompose != null) {
      RecomposeScheduler scope = endCompose;
      WrapperUpdate updateScope = new WrapperUpdate((byte)0);
      updateScope.modifier = mod;
      updateScope.child = child;
      VarHandle.storeStoreFence();
      scope.block = updateScope;
    }
  }

  /**
   * Creates a dialog once per owner view and density, hosts a compose view in its window and keeps
   * it in sync: a disposable effect keyed on the dialog, and a side effect that pushes onDismiss,
   * properties and layout direction whenever one of them or the dialog changes. content is read
   * through an updated-state holder, so new content reaches the dialog without recreating it.
   */
  public static final void ShowDialogWindow(Producer onDismiss, ZoneValue properties, ThemeSource content, Composer composer, int $changed) {
    composer.startRestartGroup(826668973);
    int currentChanged = $changed | (composer.changedInstance(onDismiss) ? 4 : 2) | (composer.changed(properties) ? 32 : 16);
    // 0x93 tests bit 0 and the fields of onDismiss, properties and content; content's field comes
    // only from the caller's bits.
    if (composer.shouldExecute(currentChanged & 1, (currentChanged & 0x93) != 146)) {
      View ownerView = (View)composer.consume(AndroidCompositionLocals.view);
      Density density = (Density)composer.consume(CompositionLocals.density);
      LayoutDirection hostLayoutDirection = (LayoutDirection)composer.consume(CompositionLocals.layoutDirection);
      ParentContext compositionContext = ListHolder.rememberParentContext(composer);
      StateRef contentSlot = StateUtil.rememberUpdated(content, composer);
      Object[] emptyKey = new Object[0];
      Object keyCreator = composer.rememberedValue();
      if (keyCreator == ComposerEmpty.INSTANCE) {
        keyCreator = new ScopeHolder((byte)7);
        composer.updateRememberedValue(keyCreator);
      }
      // The UUID comes from ScopeHolder and is kept with rememberSaveable, so the view tag set
      // below stays stable across state restoration.
      UUID dialogUuid = (UUID)Saveables.rememberSaveable(emptyKey, (Producer)keyCreator, composer);
      // The keys also include the constants 2 and null, so only the owner view and density can
      // trigger a new dialog.
      boolean changedView = composer.changed(ownerView) | composer.changed(density) | composer.changed(2) | composer.changed(null);
      Object dialogInstance = composer.rememberedValue();
      if (changedView || dialogInstance == ComposerEmpty.INSTANCE) {
        Context viewContext = ownerView.getContext();
        // properties.floating selects one of two theme resources for the dialog's context.
        int themeRes = properties.floating ? 2131361792 : 2131361795;
        ContextThemeWrapper themedContext = new ContextThemeWrapper(viewContext, themeRes);
        DialogWrapper dialog = new DialogWrapper(themedContext, 0);
        dialogInstance = dialog;

        DialogHolder dialogHolder = new DialogHolder((byte)11);
        dialogHolder.value = dialogInstance;
        VarHandle.storeStoreFence();
        // The registry owned by the dialog is linked into a two-step saver chain, restoreStep then
        // saveStep, stored as dialog.saveHandle.
        StateRegistry registry = new StateRegistry();
        registry.owner = dialog;
        registry.onAttach = dialogHolder;
        registry.keys = new Tagged((byte)27);
        registry.entries = new LinkedHashMap<>();
        registry.enabled = true;
        VarHandle.storeStoreFence();
        Saver restoreStep = new Saver((byte)26);
        restoreStep.target = registry;
        Saver saveStep = new Saver((byte)25);
        saveStep.target = registry;
        VarHandle.storeStoreFence();
        restoreStep.next = saveStep;
        VarHandle.storeStoreFence();
        dialog.saveHandle = restoreStep;

        LazyInit sharedListener = new LazyInit((byte)0);
        sharedListener.owner = dialog;
        VarHandle.storeStoreFence();
        dialog.firstLazy = new LazyValue(sharedListener);

        LazyInit stateListener = new LazyInit((byte)1);
        stateListener.owner = dialog;
        VarHandle.storeStoreFence();
        dialog.secondLazy = new LazyValue(stateListener);

        dialog.onDismiss = onDismiss;
        dialog.properties = properties;
        dialog.ownerView = ownerView;

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
          Errors.throwIllegalState("Dialog has no window");
          return;
        }

        Window typeWindow = dialog.getWindow();
        if (typeWindow != null) {
          WindowManager.LayoutParams params = typeWindow.getAttributes();
          params.type = 2;
          typeWindow.setAttributes(params);
        }

        // requestFeature has to come before setContentView further down, because Android rejects
        // feature requests once content is added.
        dialogWindow.requestFeature(1);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowUtils.applyFitsSystemWindows(dialogWindow, dialog.properties.floating);
        dialogWindow.setGravity(17);
        // A non-floating dialog adds window flags, applies the cutout helper and clears fit-insets
        // types and sides on the same attributes before setting them back.
        if (!dialog.properties.floating) {
          dialogWindow.addFlags(65792);
          WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
          CutoutHelper.instance.apply(attributes);
          LayoutParamsHelper windowUtils = LayoutParamsHelper.instance;
          windowUtils.setFitInsetsTypes(attributes, 0);
          windowUtils.setFitInsetsSides(attributes, 0);
          dialogWindow.setAttributes(attributes);
        }

        Context hostInsetsContext = dialog.getContext();
        DialogLayout composeView = new DialogLayout(hostInsetsContext);
        composeView.window = dialogWindow;
        // The compose view starts with empty content; real content is set only after the parent
        // composition context is attached below.
        SnapshotState contentState = composeView.contentState = StateUtil.mutableStateOf(Effects.emptyContent);
        int treeMarker = ViewTreeInit.marker;
        ViewTreeOwners.attach(composeView, composeView);
        ViewCompatHelper.setDelegate(composeView, new DialogLayoutDelegate(composeView));
        VarHandle.storeStoreFence();

        dialog.setTitle("");
        // Tagging the view with the saved UUID gives each dialog its own stable tag.
        composeView.setTag(2131034163, "Dialog:" + dialogUuid);
        composeView.setClipChildren(false);
        composeView.setElevation(density.toPx(8.0f));
        composeView.setOutlineProvider(new DialogOutline((byte)0));
        dialog.contentView = composeView;

        // Only a ViewGroup decor has its clipping disabled; any other decor is left as it is.
        View decorView = dialogWindow.getDecorView();
        ViewGroup decorGroup;
        if (decorView instanceof ViewGroup) {
          decorGroup = (ViewGroup)decorView;
        } else {
          decorGroup = null;
        }
        if (decorGroup != null) {
          DialogWrapper.disableClipping(decorGroup);
        }
        dialog.setContentView(composeView);
        // The owner view's lifecycle owner, store owner and saved-state owner are copied onto the
        // dialog view as tags after setContentView.
        composeView.setTag(2131034216, Strings.findLifecycleOwner(ownerView));
        composeView.setTag(2131034220, ViewTrees.findStoreOwner(ownerView));
        composeView.setTag(2131034219, ThemeHolder.findSavedState(ownerView));
        dialog.updateParameters(dialog.onDismiss, dialog.properties, hostLayoutDirection);

        BackDispatcher dispatcher = dialog.getBackDispatcher();
        BackAction backDispatcher = new BackAction((byte)1);
        backDispatcher.dialog = dialog;
        VarHandle.storeStoreFence();
        BackCallbackList backCallback = new BackCallbackList(backDispatcher);
        LifecycleNode lifecycle = dialog.getLifecycleRegistry();
        // The back entry is registered only while the dialog lifecycle is not destroyed; its
        // lifecycle observer and a disposer for it are attached together.
        if (lifecycle.state != LifecycleState.DESTROYED) {
          BackHandlerOwner backContext = new BackHandlerOwner(backCallback, dialog);
          boolean enabled = backCallback.enabled;
          BackEntry entry = new BackEntry(backContext, enabled);
          entry.list = backCallback;
          entry.active = true;
          VarHandle.storeStoreFence();
          backCallback.callbacks.add(entry);
          entry.setEnabled(false);
          ViewModelStoreHolder.register(dispatcher.getRegistry(), entry);
          LifecycleWatcher lifecycleObserver = new LifecycleWatcher((byte)2);
          lifecycleObserver.entry = entry;
          lifecycleObserver.lifecycle = lifecycle;
          VarHandle.storeStoreFence();
          lifecycle.addObserver(lifecycleObserver);
          Disposer disposeHandle = new Disposer();
          disposeHandle.lifecycle = lifecycle;
          disposeHandle.observer = lifecycleObserver;
          VarHandle.storeStoreFence();
          backCallback.disposers.add(disposeHandle);
        }

        VarHandle.storeStoreFence();
        ContentForwarder forwarder = new ContentForwarder((byte)2);
        forwarder.state = contentSlot;
        VarHandle.storeStoreFence();
        // ContentForwarder reads contentSlot, the updated-state holder, so later content values
        // reach the dialog through this one lambda.
        ThemeSource overlayContent = new ThemeSource(-1338939603, true, forwarder);
        composeView.setParentCompositionContext(compositionContext);
        contentState.setValue(overlayContent);
        composeView.shouldCreate = true;
        composeView.createComposition();
        // Only the dialog is stored in the slot; the compose view and registry are reached through
        // it.
        composer.updateRememberedValue(dialogInstance);
      }
      DialogWrapper dialog = (DialogWrapper)dialogInstance;

      boolean changedC = composer.changedInstance(dialog);
      Object layoutDirectionHolder = composer.rememberedValue();
      if (changedC || layoutDirectionHolder == ComposerEmpty.INSTANCE) {
        BackAction dpToPx = new BackAction((byte)0);
        dpToPx.dialog = dialog;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(dpToPx);
        layoutDirectionHolder = dpToPx;
      }
      Effects.disposableEffect(dialog, (ModifierFactory)layoutDirectionHolder, composer);

      // The updater is rebuilt when the dialog, onDismiss (field 0 reports 4), properties (field 1
      // reports 32) or the layout direction changes; the side effect applies it after each
      // composition that reaches this point.
      boolean changed2 = composer.changedInstance(dialog) | (currentChanged & 0xE) == 4 | (currentChanged & 0x70) == 32
        | composer.changed(hostLayoutDirection.ordinal());
      Object densityHolder = composer.rememberedValue();
      if (changed2 || densityHolder == ComposerEmpty.INSTANCE) {
        DialogUpdater dpHolder = new DialogUpdater((byte)0);
        dpHolder.dialog = dialog;
        dpHolder.onDismiss = onDismiss;
        dpHolder.properties = properties;
        dpHolder.direction = hostLayoutDirection;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(dpHolder);
        densityHolder = dpHolder;
      }
      Effects.sideEffect((Producer)densityHolder, composer);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScheduler endWindow = composer.endRestartGroup();
    if (endWindow != null) {
      RecomposeScheduler scope = endWindow;
      DialogUpdate updateScope = new DialogUpdate((byte)0);
      updateScope.onDismiss = onDismiss;
      updateScope.properties = properties;
      updateScope.content = content;
      VarHandle.storeStoreFence();
      scope.block = updateScope;
    }
  }

  /**
   * Draws a full-width canvas whose height is the stroke width, painted with the theme's onSurface
   * color by a remembered ZoneWrapper; defaultsMask bit 1 replaces mod with an empty modifier and
   * bit 2 picks 0.75 over 1.5.
   */
  public static final void ShowProgress(Modifier mod, Composer composer, int $changed, int defaultsMask) {
    Modifier modifier = (defaultsMask & 1) != 0 ? EmptyModifier.INSTANCE : mod;
    float strokeWidth = (defaultsMask & 2) != 0 ? 0.75f : 1.5f;
    long contentColor = ((ThemeColors)composer.consume(LocalThemeHolder.colors)).onSurface();
    Modifier wrapperModifier = PaddingModifiers.height(modifier.then(PaddingModifiers.fillWidth), strokeWidth);
    // Same test as rememberSharedState applied to the second field: 0 asks composer.changed, 32
    // forces a rebuild, 16 and 48 do not; a color change also forces one.
    boolean changed = (($changed & 0x70 ^ 0x30) > 32 && composer.changed(strokeWidth) || ($changed & 0x30) == 32)
      | composer.changed(contentColor);
    Object cachedModifier = composer.rememberedValue();
    if (changed || cachedModifier == ComposerEmpty.INSTANCE) {
      ZoneWrapper strokeModifier = new ZoneWrapper();
      strokeModifier.width = strokeWidth;
      strokeModifier.color = contentColor;
      VarHandle.storeStoreFence();
      composer.updateRememberedValue(strokeModifier);
      cachedModifier = strokeModifier;
    }
    Widgets.canvas(wrapperModifier, (ModifierFactory)cachedModifier, composer, 0);
  }

  /**
   * Scans sibling groups from startGroup up to endGroup and returns the first group with a mark,
   * key 206 and the movableContent object key whose slot 0 holds a RememberedHolder wrapping a
   * ContextHolder owned by tag. A subtree is searched recursively only when it contains a mark and
   * is otherwise skipped whole; null means no match in the range.
   */
  public static final Integer findNodeIndex(SlotTable table, Tag tag, int startGroup, int endGroup) {
    int[] groups = table.groups;
    int group = startGroup;
    while (true) {
      if (group >= endGroup) {
        return null;
      }
      // Group size counts the groups in the subtree, so group plus size is the next sibling.
      // Example: group 4 of size 3 spans 4 to 6 and the next sibling is 7.
      int endSubtree = SlotArrays.groupSize(groups, group) + group;
      if (table.hasMark(group) && table.groupKey(group) == 206
          && NodeUtils.areEqual(table.objectKey(groups, group), ReferenceKeys.movableContent)) {
        Object aux = table.groupGet(group, 0);
        RememberedHolder wrapper = aux instanceof RememberedHolder ? (RememberedHolder)aux : null;
        Observed node = wrapper != null ? wrapper.value : null;
        ContextHolder linkedNode = node instanceof ContextHolder ? (ContextHolder)node : null;
        // The owner is compared by identity, not by equals.
        if (linkedNode != null && linkedNode.owner == tag) {
          return group;
        }
      }
      if (table.containsMark(group)) {
        Integer inner = findNodeIndex(table, tag, group + 1, endSubtree);
        if (inner != null) {
          return inner.intValue();
        }
      }
      group = endSubtree;
    }
  }

  /**
   * Composes content under a provider that node builds from a shared state over the default
   * trailing content, with a remembered selection state and the modifier handed to the tree
   * lambda. trailingContent is fixed here, so its change bits are computed in this method rather
   * than by the caller.
   */
  public static final void ShowCategoryTree(Modifier mod, CategoryNode node, ThemeSource content, Composer composer, int $changed) {
    ThemeSource trailingContent = Widgets.defaultTrailing;
    composer.startRestartGroup(-714464401);
    int currentChanged = $changed;
    // Caller bits are trusted; only zero fields are filled from composer.changed or
    // changedInstance.
    if (($changed & 6) == 0) {
      currentChanged |= composer.changed(mod) ? 4 : 2;
    }
    if (($changed & 0x30) == 0) {
      currentChanged |= composer.changed(node) ? 0x20 : 0x10;
    }
    if (($changed & 0x180) == 0) {
      currentChanged |= composer.changedInstance(trailingContent) ? 0x100 : 0x80;
    }
    if (($changed & 0xC00) == 0) {
      currentChanged |= composer.changedInstance(content) ? 0x800 : 0x400;
    }
    // 0x493 tests bit 0 and the low bit of all four fields; 1170 is all four unchanged with bit 0
    // clear.
    if (composer.shouldExecute(currentChanged & 1, (currentChanged & 0x493) != 1170)) {
      Object selectionState = composer.rememberedValue();
      if (selectionState == ComposerEmpty.INSTANCE) {
        ComposeNodes policy = ComposeNodes.policy;
        SnapshotState selection = new SnapshotState(null, policy);
        composer.updateRememberedValue(selection);
        selectionState = selection;
      }
      StateRef selectedIds = (StateRef)selectionState;

      // Shifting by 6 moves trailingContent's field at bits 7 to 9 into bits 1 to 3, where
      // rememberSharedState reads it. Example: 0x100 (changed) becomes 4, which forces a rebuild
      // without asking the composer.
      SharedContent shared = rememberSharedState(trailingContent, composer, (currentChanged >> 6) & 0xE);
      ProvidedTree rootProvider = node.provide(shared);
      TreeContent composedRoot = new TreeContent((byte)0);
      composedRoot.modifier = mod;
      composedRoot.selection = selectedIds;
      composedRoot.content = content;
      composedRoot.shared = shared;
      VarHandle.storeStoreFence();
      Animations.provide(rootProvider, Composables.composableLambda(274270255, composedRoot, composer), composer, 56);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScheduler endTree = composer.endRestartGroup();
    if (endTree != null) {
      RecomposeScheduler scope = endTree;
      CardContent updateScope = new CardContent((byte)2);
      updateScope.target = mod;
      updateScope.handler = node;
      updateScope.payload = content;
      // The update stores the original $changed in flags so the next call sees the caller's bits,
      // not the ones computed here.
      updateScope.flags = $changed;
      VarHandle.storeStoreFence();
      scope.block = updateScope;
    }
  }
}
